/*
 * Stand-in in stubs/: the app's backend server, which can't be had here. A small HTTP server on
 * this machine that keeps its state in memory, loaded from the plain data files in stubs/server/data,
 * and answers each request from that state and the request, in the JSON shapes the app's beans parse.
 * The SMS gateway is not rebuilt: a code "sent" to a mobile is printed on the console.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class BackendServer {

    /** A request: its path, its query and form fields, and the signed-in user, if any. */
    static class Request {
        String path;
        String base;
        Map<String, String> params = new HashMap<>();
        /** Files of a multipart form, in order: each its name and content. */
        List<Map.Entry<String, byte[]>> files = new ArrayList<>();
        String sessionId;
        JsonObject user;

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }
    }

    /** An answer that is not JSON: a page or a file. */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    interface Route {
        Object handle(Request request) throws IOException;
    }

    static final String LOGIN_PAGE = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>登录</title></head>"
            + "<body><form method=\"post\" action=\"/a/login\">请先登录</form></body></html>";

    private static BackendServer sRunning;

    final File dataDir;
    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Messages messages = new Messages(this);
    private final Home home = new Home(this);
    private final Info info = new Info(this);
    private final Products products = new Products(this);
    final Cases cases = new Cases(this);
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> userRoutes = new HashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** Files uploaded under /static/, by path. */
    final Map<String, byte[]> uploads = new HashMap<>();

    /**
     * Starts the server at the port of the system property wqds.baseurl (the app's setting), or
     * gives the running one back with its state loaded afresh.
     */
    public static synchronized BackendServer start() throws IOException {
        if (sRunning == null) {
            URI base = URI.create(System.getProperty("wqds.baseurl", "http://127.0.0.1:8866"));
            sRunning = new BackendServer(new File(System.getProperty("wqds.data", "stubs/server/data")), base.getPort());
        }
        sRunning.load();
        return sRunning;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend stand-in running at " + System.getProperty("wqds.baseurl", "http://127.0.0.1:8866"));
    }

    private BackendServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        new Accounts(this).register();
        messages.register();
        home.register();
        info.register();
        products.register();
        cases.register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
    }

    /** Loads the data files, ending every session and code. */
    public synchronized void load() throws IOException {
        users.clear();
        for (JsonElement user : readJson("users.json").getAsJsonArray()) {
            users.put(user.getAsJsonObject().get("id").getAsString(), user.getAsJsonObject());
        }
        messages.load();
        home.load();
        info.load();
        products.load();
        cases.load();
        sessions.clear();
        codes.clear();
        uploads.clear();
    }

    /** The last code sent to the mobile, as its owner reads it on the phone. */
    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route that needs a signed-in user; without one the login page answers. */
    void userRoute(String path, Route route) {
        userRoutes.put(path, route);
    }

    JsonElement readJson(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    static JsonObject answer(int status, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("msg", msg);
        return json;
    }

    static JsonObject answer(int status, String msg, JsonElement data) {
        JsonObject json = answer(status, msg);
        json.add("data", data);
        return json;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject user : users.values()) {
            if (mobile.equals(user.get("mobile").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** The user as the app sees it: every field but the password. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    String newSession(JsonObject user) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, user.get("id").getAsString());
        return id;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = parse(exchange);
            Object result;
            synchronized (this) {
                String userId = request.sessionId == null ? null : sessions.get(request.sessionId);
                request.user = userId == null ? null : users.get(userId);
                Route route = routes.get(request.path);
                Route userRoute = userRoutes.get(request.path);
                if (userRoute != null) {
                    result = request.user == null ? new Raw("text/html", LOGIN_PAGE.getBytes(StandardCharsets.UTF_8))
                            : userRoute.handle(request);
                } else if (route != null) {
                    result = route.handle(request);
                } else {
                    result = staticFile(request.path);
                }
            }
            if (result == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (result instanceof Raw) {
                send(exchange, 200, ((Raw) result).type, ((Raw) result).body);
            } else {
                send(exchange, 200, "application/json;charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Pages under /f/ and files under /static/, from the data folder. */
    private Raw staticFile(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return new Raw("image/jpeg", uploads.get(path));
        }
        File file = path.startsWith("/f/") ? new File(dataDir, "pages/" + path.substring(3))
                : path.startsWith("/static/") ? new File(dataDir, path.substring(1)) : null;
        if (file == null || path.contains("..") || !file.isFile()) {
            return null;
        }
        String name = file.getName();
        String type = name.endsWith(".html") ? "text/html;charset=utf-8" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        return new Raw(type, Files.readAllBytes(file.toPath()));
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        URI uri = exchange.getRequestURI();
        request.path = uri.getPath();
        request.base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        decodeInto(uri.getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            decodeInto(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        }
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("JSESSIONID")) {
                    request.sessionId = pair[1];
                }
            }
        }
        return request;
    }

    /** The parts of a multipart form: files into request.files, fields into request.params. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                return;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                request.files.add(new AbstractMap.SimpleEntry<>(fileName, content));
            } else if (name != null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        return at < 0 ? null : headers.substring(at + key.length() + 3, headers.indexOf('"', at + key.length() + 3));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void decodeInto(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
