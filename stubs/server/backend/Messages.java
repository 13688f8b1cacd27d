/*
 * Stand-in in stubs/ (part of the backend server): the users' messages.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import static backend.BackendServer.answer;

class Messages {

    private final BackendServer server;
    private JsonArray messages;

    Messages(BackendServer server) {
        this.server = server;
    }

    void load() throws IOException {
        messages = server.readJson("messages.json").getAsJsonArray();
    }

    void register() {
        server.userRoute("/a/message/count", r -> {
            int unread = 0;
            for (JsonElement m : messages) {
                JsonObject message = m.getAsJsonObject();
                if (isOwn(r, message) && "0".equals(message.get("state").getAsString())) {
                    unread++;
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("gridType", "message");
            count.addProperty("cnt", unread);
            JsonArray data = new JsonArray();
            data.add(count);
            return answer(1, "", data);
        });
    }

    private static boolean isOwn(BackendServer.Request r, JsonObject message) {
        return r.user.get("id").getAsString().equals(message.get("userId").getAsString());
    }
}
