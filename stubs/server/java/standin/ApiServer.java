package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in of the app's API server (the real one can't be had here): a small HTTP server on this
 * machine that keeps the shop's data in memory, starting from a seed file (stubs/server/seed.json,
 * or the file named by the system property {@code standin.seed}), and answers the paths that the
 * app's jobs call with replies computed from that data and the request. Replies use the app's
 * envelope: {@code returnCode} "0000" on success, {@code returnMessage}, {@code returnData}.
 */
public class ApiServer {
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** One request: its path, the query and form fields, a JSON body if it had one, the headers. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonElement json;
        public final Map<String, String> headers = new HashMap<>();
        public byte[] raw;

        public String param(String name) {
            String v = params.get(name);
            if (v == null && json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = json.getAsJsonObject().get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A handler of a signed-in request, given the account of its session. */
    public interface AccountHandler {
        Object handle(Req req, JsonObject account) throws Exception;
    }

    /** A reply sent with an HTTP status other than 200. */
    public static class Status {
        final int code;
        final Object body;

        Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, Handler> routes = new HashMap<>();
    public final Store store;
    private HttpServer http;

    public ApiServer(String seedPath) throws IOException {
        store = new Store(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)),
                StandardCharsets.UTF_8)).getAsJsonObject());
        Routes.register(this);
    }

    /** Starts on the loopback address; port 0 picks a free one. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(System.getProperty("standin.seed", DEFAULT_SEED));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** A path for signed-in requests only: without a valid session it answers HTTP 401. */
    void onSignedIn(String path, AccountHandler h) {
        on(path, req -> {
            JsonObject account = store.account(req);
            return account == null ? relogin() : h.handle(req, account);
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        req.raw = readAll(ex.getRequestBody());
        String type = req.header("Content-Type") == null ? "" : req.header("Content-Type");
        String body = new String(req.raw, StandardCharsets.UTF_8);
        if (type.contains("json")) {
            // the client appends "&token=…&orgId=…" to every POST body, JSON ones too: read the
            // JSON value at the front and the form fields of the tail
            JsonReader reader = new JsonReader(new StringReader(body));
            reader.setLenient(true);
            req.json = JsonParser.parseReader(reader);
            int tail = body.indexOf("&source=android");
            int token = body.indexOf("&token=");
            if (token >= 0 && (tail < 0 || token < tail)) tail = token;
            if (tail >= 0) parseForm(body.substring(tail + 1), req.params);
        } else if (type.contains("form-urlencoded") || (!type.contains("multipart") && body.contains("="))) {
            parseForm(body, req.params);
        }
        Object reply;
        int status = 200;
        Handler h = routes.get(req.path);
        try {
            reply = h == null ? null : h.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail("9999", "stand-in error: " + e);
        }
        if (h == null) {
            status = 404;
            reply = fail("404", "no such path: " + req.path);
            System.out.println("[stand-in] 404 " + req.method + " " + req.path);
        }
        if (reply instanceof Status) {
            status = ((Status) reply).code;
            reply = ((Status) reply).body;
        }
        byte[] out = (reply instanceof byte[]) ? (byte[]) reply : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", reply instanceof byte[] ? "image/png" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                k = URLDecoder.decode(k, "UTF-8");
                v = URLDecoder.decode(v, "UTF-8");
            } catch (Exception ignored) {
                // the client appends some values without encoding them: keep them as they are
            }
            into.putIfAbsent(k, v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    public static Map<String, Object> ok(Object returnData) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("returnCode", "0000");
        m.put("returnMessage", "成功");
        m.put("returnData", returnData);
        return m;
    }

    public static Map<String, Object> fail(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("returnCode", code);
        m.put("returnMessage", message);
        m.put("errorMsg", message);
        return m;
    }

    /** The app's answer to an expired or missing session: HTTP 401, which sends it to sign-in. */
    public static Status relogin() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "401");
        m.put("message", "请重新登录");
        return new Status(401, m);
    }

    /** Runs the server alone: {@code java standin.ApiServer [port]}. */
    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stand-in] API server at " + s.url());
    }
}
