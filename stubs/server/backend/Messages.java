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
        server.userRoute("/a/message/list", r -> {
            JsonArray list = new JsonArray();
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject message = messages.get(i).getAsJsonObject();
                if (isOwn(r, message)) {
                    list.add(view(message));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", list.size());
            data.add("list", list);
            return answer(1, "", data);
        });
        server.userRoute("/a/message/detail", r -> {
            for (JsonElement m : messages) {
                JsonObject message = m.getAsJsonObject();
                if (isOwn(r, message) && message.get("id").getAsString().equals(r.get("id"))) {
                    message.addProperty("state", "1");
                    return answer(1, "", view(message));
                }
            }
            return answer(0, "消息不存在");
        });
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

    /** The message as the app reads it, newest first in lists; state 0 is unread. */
    private static JsonObject view(JsonObject message) {
        JsonObject copy = message.deepCopy();
        copy.remove("userId");
        copy.addProperty("stateText", "0".equals(message.get("state").getAsString()) ? "未读" : "已读");
        return copy;
    }

    private static boolean isOwn(BackendServer.Request r, JsonObject message) {
        return r.user.get("id").getAsString().equals(message.get("userId").getAsString());
    }
}
