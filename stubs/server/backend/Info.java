/*
 * Stand-in in stubs/ (part of the backend server): the info articles and case examples, and their
 * pages.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static backend.BackendServer.answer;

class Info {

    private final BackendServer server;
    private JsonArray articles;

    Info(BackendServer server) {
        this.server = server;
    }

    void load() throws IOException {
        articles = server.readJson("articles.json").getAsJsonArray();
    }

    void register() {
        server.route("/a/info/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : articles) {
                JsonObject article = e.getAsJsonObject();
                if (article.get("category").getAsString().equals(r.get("category"))) {
                    JsonObject item = article.deepCopy();
                    item.remove("content");
                    item.addProperty("url", "/f/article.html?id=" + article.get("id").getAsString());
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", list.size());
            data.add("list", list);
            return answer(1, "", data);
        });
        server.route("/f/article.html", r -> {
            for (JsonElement e : articles) {
                JsonObject article = e.getAsJsonObject();
                if (article.get("id").getAsString().equals(r.get("id"))) {
                    article.addProperty("hits", article.get("hits").getAsInt() + 1);
                    String html = "<!doctype html>\n<html><head><meta charset=\"utf-8\"><title>" + article.get("title").getAsString()
                            + "</title></head><body><h3>" + article.get("title").getAsString() + "</h3><p>"
                            + article.get("content").getAsString() + "</p></body></html>";
                    return new BackendServer.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
            return null;
        });
    }
}
