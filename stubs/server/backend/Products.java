/*
 * Stand-in in stubs/ (part of the backend server): products by barcode, and their anti-fake
 * documents.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static backend.BackendServer.answer;

class Products {

    private final BackendServer server;
    private JsonArray products;

    Products(BackendServer server) {
        this.server = server;
    }

    void load() throws IOException {
        products = server.readJson("products.json").getAsJsonArray();
    }

    private JsonObject find(String barcode) {
        for (JsonElement e : products) {
            if (e.getAsJsonObject().get("barcode").getAsString().equals(barcode)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    void register() {
        server.route("/a/product/barcode", r -> {
            JsonObject product = find(r.get("barcode"));
            if (product == null) {
                return answer(0, "未查询到该商品信息");
            }
            JsonObject item = product.deepCopy();
            item.addProperty("antifakeDocUrl", "/f/antifake.html?barcode=" + r.get("barcode"));
            JsonArray data = new JsonArray();
            data.add(item);
            return answer(1, "", data);
        });
        server.route("/f/antifake.html", r -> {
            JsonObject product = find(r.get("barcode"));
            if (product == null) {
                return null;
            }
            String html = "<!doctype html>\n<html><head><meta charset=\"utf-8\"><title>防伪说明</title></head><body><h3>"
                    + product.get("name").getAsString() + "</h3><p>" + product.get("antifakeDoc").getAsString() + "</p></body></html>";
            return new BackendServer.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
