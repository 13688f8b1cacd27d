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
import java.nio.charset.StandardCharsets;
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
        server.userRoute("/a/case/save", this::save);
        server.userRoute("/a/case/upload", this::upload);
        server.userRoute("/a/case/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : cases.values()) {
                if (isOwn(r, c)) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "name", "state", "stateText", "createDate", "updateDate"}) {
                        item.add(key, c.get(key));
                    }
                    item.addProperty("caseCode", "WQ" + c.get("id").getAsString().toUpperCase());
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", list.size());
            data.add("list", list);
            return answer(1, "", data);
        });
        server.userRoute("/a/case/process", r -> {
            JsonObject c = own(r);
            if (c == null) {
                return answer(0, "案件不存在");
            }
            JsonObject data = new JsonObject();
            data.add("detailList", c.get("steps"));
            return answer(1, "", data);
        });
        server.userRoute("/a/case/papers", r -> {
            JsonObject c = own(r);
            return c == null ? answer(0, "案件不存在") : answer(1, "", c.get("papers"));
        });
        server.userRoute("/f/protectbook.html", r -> {
            JsonObject c = own(r);
            if (c == null) {
                return null;
            }
            String html = "<!doctype html>\n<html><head><meta charset=\"utf-8\"><title>维权告知书</title></head><body>"
                    + "<h3>维权告知书</h3><p>投诉人: " + r.user.get("name").getAsString() + "</p><p>案件: " + c.get("name").getAsString()
                    + "</p><p>被投诉商家: " + c.get("merchant").getAsString() + "</p><p>所在地区: " + c.get("areaText").getAsString()
                    + "</p><p>投诉内容: " + c.get("content").getAsString() + "</p><p>日期: " + c.get("createDate").getAsString()
                    + "</p></body></html>";
            return new BackendServer.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The signed-in user's case named by caseId, or null. */
    private JsonObject own(BackendServer.Request r) {
        JsonObject c = cases.get(r.get("caseId"));
        return c != null && isOwn(r, c) ? c : null;
    }

    /** A new case from the text complaint form; its id is the answer's data.id. */
    private Object save(BackendServer.Request r) {
        for (String key : new String[]{"merchant", "area", "content"}) {
            if (r.get(key).isEmpty()) {
                return answer(0, "请完整填写投诉信息");
            }
        }
        JsonObject c = new JsonObject();
        String id = "c" + (cases.size() + 1);
        c.addProperty("id", id);
        c.add("userId", r.user.get("id"));
        c.addProperty("name", r.get("content").length() > 12 ? r.get("content").substring(0, 12) : r.get("content"));
        c.addProperty("merchant", r.get("merchant"));
        c.addProperty("area", r.get("area"));
        c.addProperty("areaText", r.get("areaText"));
        c.addProperty("content", r.get("content"));
        c.addProperty("createDate", now());
        c.addProperty("state", "submit");
        c.addProperty("stateText", nodes.get("submit").getAsString());
        c.add("papers", new JsonArray());
        c.add("steps", new JsonArray());
        addStep(c, "提交投诉", "", r.user.get("name").getAsString());
        cases.put(id, c);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return answer(1, "提交成功", data);
    }

    /** The pictures of a multipart upload become the case's papers. */
    private Object upload(BackendServer.Request r) {
        JsonObject c = own(r);
        if (c == null) {
            return answer(0, "案件不存在");
        }
        if (r.files.isEmpty()) {
            return answer(0, "请先添加图片");
        }
        JsonArray papers = c.getAsJsonArray("papers");
        for (Map.Entry<String, byte[]> file : r.files) {
            String path = "/static/papers/" + c.get("id").getAsString() + "-" + (papers.size() + 1) + ".jpg";
            server.uploads.put(path, file.getValue());
            papers.add(path);
        }
        addStep(c, "上传证据", r.files.size() + " 张图片", r.user.get("name").getAsString());
        return answer(1, "上传成功");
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
