/*
 * Stand-in for the app's server (Url.BASE_URL, a made-up host that can't be had here): a small
 * working replacement on the JDK's HttpServer and Gson, listening on 127.0.0.1. The app reaches it
 * unchanged through the JVM's http.proxyHost/http.proxyPort, so requests arrive as
 * POST http://<host>/<path>.html. Only the endpoints the app calls, each answering from the
 * request and the in-memory state, which is seeded at start from data.json beside this file.
 * Files under files/ beside it are served at /files/<name>. The sign parameter is not checked.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    /** One endpoint: computes the answer (turned into JSON) from the request and the store. */
    public interface Api {
        Object answer(Request request) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final String DIR = System.getProperty("server.dir", "stubs/server");

    public final Store store;
    private final Map<String, Api> routes = new HashMap<>();
    /** Files the app uploaded, served at /files/up/<name>. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer http;

    public StubServer() throws IOException {
        store = Store.load(new File(DIR, "data.json"));
        StartApi.register(this);
        QuestionApi.register(this);
        MineApi.register(this);
        ShopApi.register(this);
        CourseApi.register(this);
    }

    public void route(String name, Api api) {
        routes.put("/" + name, api);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            if (path.startsWith("/files/up/")) {
                body = uploads.get(path.substring(10));
                type = "application/octet-stream";
            } else if (path.startsWith("/files/")) {
                File file = new File(DIR, path.substring(1));
                body = Files.readAllBytes(file.toPath());
                type = "application/octet-stream";
            } else {
                Api api = routes.get(path);
                if (api == null) {
                    code = 404;
                    body = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
                } else {
                    Request request = Request.parse(exchange);
                    Object answer;
                    synchronized (store) {
                        answer = api.answer(request);
                    }
                    body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Uploaded images sent as a JSON array "photos" of data URIs, kept and listed by URL. */
    public JsonArray photos(Request r) {
        JsonArray urls = new JsonArray();
        if (r.has("photos")) {
            for (JsonElement photo : JsonParser.parseString(r.s("photos")).getAsJsonArray()) {
                String data = photo.getAsString();
                urls.add(upload(Base64.getDecoder().decode(data.substring(data.indexOf(',') + 1)), "png"));
            }
        }
        return urls;
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    public String upload(byte[] bytes, String extension) {
        String name = (uploads.size() + 1) + "." + extension;
        uploads.put(name, bytes);
        return url("files/up/" + name);
    }

    /** An address on the app's server, as the app's own URLs are formed. */
    public static String url(String path) {
        return "http://api.school.example/" + path;
    }

    /** status 1 with data (left out when null). */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "成功");
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        return o;
    }

    public static JsonObject ok(String msg, Object data) {
        JsonObject o = ok(data);
        o.addProperty("msg", msg);
        return o;
    }

    /** status 0 with the message. */
    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        return o;
    }

    /** Starts the server on the port given (default 18089) until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        start(port);
        System.out.println("stand-in server on 127.0.0.1:" + port);
    }
}
