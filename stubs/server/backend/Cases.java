/*
 * Stand-in in stubs/ (part of the backend server): the consumers' complaint cases, their steps and
 * the decisions that wait for the consumer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.BackendServer.answer;

class Cases {

    private final BackendServer server;
    final Map<String, JsonObject> cases = new LinkedHashMap<>();
    private JsonObject nodes;

    Cases(BackendServer server) {
        this.server = server;
    }

    void load() throws IOException {
        cases.clear();
        for (JsonElement e : server.readJson("cases.json").getAsJsonArray()) {
            cases.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        nodes = server.readJson("nodes.json").getAsJsonObject();
    }

    void register() {
        server.userRoute("/a/case/pending", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : cases.values()) {
                if (isOwn(r, c) && c.has("pending")) {
                    JsonObject item = c.getAsJsonObject("pending").deepCopy();
                    item.addProperty("caseId", c.get("id").getAsString());
                    item.addProperty("caseName", c.get("name").getAsString());
                    item.addProperty("caseCreateDate", c.get("createDate").getAsString());
                    item.addProperty("companyName", c.get("merchant").getAsString());
                    item.addProperty("buttons", item.get("buttons").toString());
                    data.add(item);
                }
            }
            return answer(1, "", data);
        });
        server.userRoute("/a/case/commit", this::commit);
    }

    static boolean isOwn(BackendServer.Request r, JsonObject c) {
        return r.user.get("id").getAsString().equals(c.get("userId").getAsString());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Adds a step to the case's history. */
    static void addStep(JsonObject c, String content, String comment, String by) {
        JsonObject step = new JsonObject();
        step.addProperty("processContent", content);
        step.addProperty("comment", comment);
        step.addProperty("submitDate", now());
        step.addProperty("submitBy", by);
        c.getAsJsonArray("steps").add(step);
        c.addProperty("updateDate", step.get("submitDate").getAsString());
    }

    /** The user's decision on a waiting step: the case moves to nextNodeCode and the step is recorded. */
    private Object commit(BackendServer.Request r) {
        JsonObject decision = JsonParser.parseString(r.get("processJsonStr")).getAsJsonObject();
        String processId = decision.has("id") ? decision.get("id").getAsString() : "";
        for (JsonObject c : cases.values()) {
            JsonObject pending = c.getAsJsonObject("pending");
            if (isOwn(r, c) && pending != null && processId.equals(pending.get("caseProcessId").getAsString())) {
                String node = decision.get("nextNodeCode").getAsString();
                if (!nodes.has(node)) {
                    return answer(0, "未知的处理环节");
                }
                String label = pending.get("nodeState").getAsString();
                for (JsonElement b : pending.getAsJsonArray("buttons")) {
                    if (b.getAsJsonObject().get("name").getAsString().equals(decision.get("clickedButton").getAsString())) {
                        label = label + ": " + b.getAsJsonObject().get("label").getAsString();
                    }
                }
                String comment = decision.has("comment") ? decision.get("comment").getAsString() : "";
                addStep(c, label, comment, r.user.get("name").getAsString());
                c.addProperty("state", node);
                c.addProperty("stateText", nodes.get(node).getAsString());
                c.remove("pending");
                return answer(1, "提交成功");
            }
        }
        return answer(0, "该待办已处理或不存在");
    }
}
