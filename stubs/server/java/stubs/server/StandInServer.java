/*
 * Stand-in for the app's own server (its API host can't be had here): a small HTTP server on
 * 127.0.0.1 and a free port that the tests and the start command run in-process. The app reaches it
 * through its own setting (HttpUrlManager.saveHttpUrl). It answers in the app's envelope
 * {"code":0,"msg":"...","data":...}, keeps records in memory per kind (filled at start from
 * seed.json, changed by what the app sends), and answers an unknown path with an error code and
 * the path in msg, so a gap shows.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class StandInServer {
    /** One request as it reached the server. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JSONObject body;
        public final Map<String, String> headers;
        public final byte[] raw;

        Request(String method, String path, Map<String, String> query, JSONObject body, Map<String, String> headers, byte[] raw) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
            this.raw = raw;
        }

        public String param(String name) {
            return body.containsKey(name) ? body.getString(name) : query.get(name);
        }
    }

    /** An answer with a non-zero code: the app shows msg. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer sent as it is, outside the envelope (a page, a file). */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    private static final String PREFIX = "/api/";
    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> kinds = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private volatile String lastPhone;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final java.util.concurrent.atomic.AtomicInteger open = new java.util.concurrent.atomic.AtomicInteger();

    private StandInServer() throws IOException {
        JSONObject seed = JSON.parseObject(read(StandInServer.class.getResourceAsStream("seed.json")));
        for (String kind : seed.keySet()) {
            List<JSONObject> records = new CopyOnWriteArrayList<>();
            for (Object o : seed.getJSONArray(kind)) {
                records.add((JSONObject) o);
            }
            kinds.put(kind, records);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        Routes.install(this);
        http.start();
    }

    public static StandInServer start() {
        try {
            return new StandInServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The app's base URL for this server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void on(String methodAndPath, Handler handler) {
        routes.put(methodAndPath, handler);
    }

    // ---- records ----

    public List<JSONObject> records(String kind) {
        return kinds.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>());
    }

    public JSONObject find(String kind, String field, Object value) {
        for (JSONObject r : records(kind)) {
            if (value != null && String.valueOf(value).equals(r.getString(field))) {
                return r;
            }
        }
        return null;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Records of a kind that match every given field of the request, a page of them. */
    public List<JSONObject> page(String kind, Request r, String... matchFields) {
        List<JSONObject> matched = new ArrayList<>();
        for (JSONObject rec : records(kind)) {
            boolean ok = true;
            for (String f : matchFields) {
                String want = r.param(f);
                if (want != null && !want.isEmpty() && !want.equals(rec.getString(f))) {
                    ok = false;
                }
            }
            if (ok) {
                matched.add(rec);
            }
        }
        int page = intParam(r, 1, "page", "pageNum", "current");
        int size = intParam(r, 20, "size", "pageSize", "limit");
        int from = Math.min(matched.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(matched.subList(from, Math.min(matched.size(), from + size)));
    }

    static int intParam(Request r, int def, String... names) {
        for (String n : names) {
            String v = r.param(n);
            if (v != null && !v.isEmpty()) {
                try {
                    return Integer.parseInt(v);
                } catch (NumberFormatException e) {
                    throw new ApiError(400, "参数格式错误：" + n);
                }
            }
        }
        return def;
    }

    /** The page that a list request asks for ("current" from 1, "pageSize", 20 if not given). */
    static List<JSONObject> pageOf(Request r, List<JSONObject> all) {
        return pageOf(r, all, "current", "pageSize");
    }

    /** The same, for a request that names its page and page size otherwise. */
    static List<JSONObject> pageOf(Request r, List<JSONObject> all, String pageName, String sizeName) {
        int page = Math.max(1, intParam(r, 1, pageName));
        int size = Math.max(1, intParam(r, 20, sizeName));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- SMS codes ----

    /** Issues a fresh six-digit code for the phone, as the SMS gateway would deliver it. */
    public String issueCode(String phone) {
        String code = String.format("%06d", (int) (nextId() * 7919 % 1000000));
        codes.put(phone, code);
        lastPhone = phone;
        System.out.println("[stand-in server] SMS code for " + phone + ": " + code);
        return code;
    }

    public String lastPhone() {
        return lastPhone;
    }

    public String codeFor(String phone) {
        return codes.get(phone);
    }

    public void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new ApiError(1002, "验证码错误");
        }
        codes.remove(phone);
    }

    // ---- the requests seen ----

    public Request last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    // ---- HTTP ----

    /** The OSS endpoint of the app's uploads (its setting "system_oss_endpoint"). */
    public String ossEndpoint() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Puts a file into the object store and gives the URL that serves it. */
    public String putObject(String key, byte[] data) {
        objects.put(key, data);
        return ossEndpoint() + "/" + key;
    }

    /** A file uploaded to the object store, by its object key (e.g. "tmpfile/1.png"). */
    public byte[] object(String key) {
        return objects.get(key);
    }

    /** True while a call is being answered. */
    public boolean busy() {
        return open.get() > 0;
    }

    private void serve(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try {
            answer(ex);
        } finally {
            open.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getPath();
        if (!raw.startsWith(PREFIX)) {
            serveObject(ex, raw);
            return;
        }
        String path = raw.startsWith(PREFIX) ? raw.substring(PREFIX.length()) : raw.substring(1);
        Map<String, String> query = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                query.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        byte[] bytes = readBytes(ex.getRequestBody());
        String text = new String(bytes, StandardCharsets.UTF_8);
        JSONObject body = text.trim().startsWith("{") ? JSON.parseObject(text) : new JSONObject();
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        Request request = new Request(ex.getRequestMethod(), path, query, body, headers, bytes);
        requests.add(request);

        JSONObject envelope = new JSONObject(true);
        Handler handler = routes.get(ex.getRequestMethod() + " " + path);
        if (handler == null) {
            envelope.put("code", 404);
            envelope.put("msg", "stand-in server has no " + ex.getRequestMethod() + " " + raw);
        } else {
            try {
                Object data = handler.handle(request);
                if (data instanceof Raw) {
                    send(ex, ((Raw) data).contentType, ((Raw) data).bytes);
                    return;
                }
                envelope.put("code", 0);
                envelope.put("msg", "success");
                envelope.put("data", data);
            } catch (ApiError e) {
                envelope.put("code", e.code);
                envelope.put("msg", e.getMessage());
            }
        }
        send(ex, "application/json; charset=utf-8", JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String contentType, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The object store (OSS, path style): PUT /bucket/key stores a file, GET /key hands it back,
     * as the URLs the app builds from its endpoint read it. GET also serves the server's own files
     * (resources/stubs/server/files/, e.g. /gift/rose.svga).
     */
    private void serveObject(HttpExchange ex, String raw) throws IOException {
        byte[] out = new byte[0];
        int status = 200;
        if ("PUT".equals(ex.getRequestMethod())) {
            String key = raw.substring(raw.indexOf('/', 1) + 1);
            byte[] body = readBytes(ex.getRequestBody());
            objects.put(key, body);
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", String.valueOf(nextId()));
        } else if (objects.containsKey(raw.substring(1))) {
            out = objects.get(raw.substring(1));
        } else if (StandInServer.class.getResource("files" + raw) != null) {
            try (InputStream in = StandInServer.class.getResourceAsStream("files" + raw)) {
                out = in.readAllBytes();
            }
        } else {
            status = 404;
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toByteArray();
    }
}
