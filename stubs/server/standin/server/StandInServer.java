// Stand-in for the app's server (the /index.php/... API, its file storage and its SMS gateway), which
// can't be had here: a real HTTP server on 127.0.0.1 that the app reaches through the JVM's HTTP
// proxy setting.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves requests that arrive through an HTTP proxy (absolute request URI, any host). POSTs under
 * {@code /index.php/} go to the route named by the rest of the path (e.g. "app/user/login"); the
 * route's return value becomes {@code data} of {"code":200,"msg":"success","data":...}, an
 * {@link ApiError} becomes {"code":c,"msg":m,"data":null}. GETs serve uploaded files at the paths
 * {@link #storeUpload} returned; any other GET (seed avatars, pictures) gets a small generated PNG.
 * Requests to host api.weixin.qq.com (through the https proxy) go to {@link WeChatApi}.
 * <p>
 * Route areas live in their own classes with {@code static void register(StandInServer s)}, listed
 * in the constructor.
 */
public final class StandInServer {

    /** a route: returns the reply's data, or throws ApiError */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    private static StandInServer instance;

    private final State state;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<Integer, List<Consumer<Order>>> orderHooks = new HashMap<>();
    private final Map<Integer, List<Consumer<Order>>> paidHooks = new HashMap<>();
    private final Map<String, Path> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final Path uploadDir;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer http;
    private int port;

    private StandInServer() throws IOException {
        state = new State(State.findDataDir());
        uploadDir = Files.createTempDirectory("standin-uploads");
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        PaymentRoutes.register(this);
        UploadRoutes.register(this);
        MineRoutes.register(this);
        ConsultRoutes.register(this);
        SpecialRoutes.register(this);
        LawyerQuestionRoutes.register(this);
        LawyerMineRoutes.register(this);
        CaseSourceRoutes.register(this);
        LawyerRoutes.register(this);
        ChatRoutes.register(this);
    }

    /** starts the server once (later calls return the same port) on 127.0.0.1 at a free port */
    public static synchronized int start() {
        if (instance == null) {
            try {
                StandInServer s = new StandInServer();
                s.listen();
                instance = s;
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server failed to start", e);
            }
        }
        return instance.port;
    }

    /** the running server (started if needed) */
    public static synchronized StandInServer get() {
        start();
        return instance;
    }

    /** the server's state (started if needed) */
    public static State state() {
        return get().state;
    }

    public int port() {
        return port;
    }

    /** registers a route by its path after "/index.php/", e.g. "app/user/login" */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** runs when an order of that body is made, before the pay reply (may set order.order_id) */
    public synchronized void onOrder(int body, Consumer<Order> hook) {
        orderHooks.computeIfAbsent(body, b -> new ArrayList<>()).add(hook);
    }

    /** runs when an order of that body becomes paid (ali/payment/notify, wx/payment/notify) */
    public synchronized void onPaid(int body, Consumer<Order> hook) {
        paidHooks.computeIfAbsent(body, b -> new ArrayList<>()).add(hook);
    }

    void ordered(Order order) {
        List<Consumer<Order>> l;
        synchronized (this) {
            l = new ArrayList<>(orderHooks.getOrDefault(order.body, Collections.emptyList()));
        }
        for (Consumer<Order> h : l) h.accept(order);
    }

    void paid(Order order) {
        List<Consumer<Order>> l;
        synchronized (this) {
            l = new ArrayList<>(paidHooks.getOrDefault(order.body, Collections.emptyList()));
        }
        for (Consumer<Order> h : l) h.accept(order);
    }

    /** keeps an uploaded file and returns the path it is served at, e.g. "/uploads/12/a.jpg" */
    public String storeUpload(Upload f) throws IOException {
        String name = f.filename == null ? "" : f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty() || name.startsWith(".")) name = "file" + name;
        String path = "/uploads/" + state.nextId() + "/" + name;
        Path file = Files.createTempFile(uploadDir, "up", "-" + name);
        Files.write(file, f.data);
        uploads.put(path, file);
        return path;
    }

    /** a LinkedHashMap of key/value pairs, for building reply data */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * One page of rows as the app's paged beans read it: {"data":[...],"page":{"totalPages",
     * "totalRows","nowPage","listRows"}}. An empty page has data null (the app's lists show their
     * empty view on a null data).
     */
    public static Map<String, Object> page(List<?> rows, int page, int size) {
        if (page < 1) page = 1;
        int total = rows.size();
        int pages = (total + size - 1) / size;
        int from = Math.min((page - 1) * size, total);
        List<?> part = new ArrayList<>(rows.subList(from, Math.min(from + size, total)));
        return obj("data", part.isEmpty() ? null : part,
                "page", obj("totalPages", pages, "totalRows", total, "nowPage", page, "listRows", size));
    }

    // ---- HTTP ----

    private void listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::exchange);
        port = http.getAddress().getPort();
        // the dispatcher thread takes the daemon flag of the thread that starts it
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.out.println("[standin] server on 127.0.0.1:" + port + ", seed " + State.findDataDir());
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path == null) path = "/";
            byte[] body = readAll(ex.getRequestBody());
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host != null && host.replaceFirst(":\\d+$", "").equalsIgnoreCase(WeChatApi.HOST)) {
                weChat(ex, path, body);
            } else if (path.startsWith("/index.php/")) {
                api(ex, path.substring("/index.php/".length()), body);
            } else if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                file(ex, path);
            } else {
                System.out.println("[standin] " + ex.getRequestMethod() + " " + path + " -> 404");
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Map<String, List<String>> fields = new LinkedHashMap<>();
        Map<String, List<Upload>> files = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, fields);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(type), fields, files);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        Request req = new Request(ex.getRequestMethod(), path, fields, files,
                ex.getRequestHeaders().getFirst("token"), state);

        Handler h = routes.get(path);
        if (h == null) {
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                if (e.getKey().equalsIgnoreCase(path)) h = e.getValue();
            }
        }
        if (h == null) {
            System.out.println("[standin] " + ex.getRequestMethod() + " " + path + " " + logFields(req, files) + " -> no route (404)");
            send(ex, 404, "text/plain", "no route".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            Object data;
            synchronized (state) {
                data = h.handle(req);
            }
            reply.addProperty("code", 200);
            reply.addProperty("msg", "success");
            reply.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
            reply.add("data", null);
        } catch (Exception e) {
            e.printStackTrace();
            reply.addProperty("code", 500);
            reply.addProperty("msg", "服务器错误: " + e);
            reply.add("data", null);
        }
        String json = gson.toJson(reply);
        System.out.println("[standin] " + ex.getRequestMethod() + " " + path + " " + logFields(req, files)
                + " -> " + reply.get("code").getAsInt() + " " + abbreviate(json));
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** WeChat's servers on api.weixin.qq.com (WeChatApi): query and form fields in, WeChat's JSON out */
    private void weChat(HttpExchange ex, String path, byte[] body) throws IOException {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, fields);
        if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), fields);
        Request req = new Request(ex.getRequestMethod(), path, fields, new LinkedHashMap<>(), null, state);
        String json;
        synchronized (state) {
            json = gson.toJson(WeChatApi.handle(req));
        }
        System.out.println("[standin] " + ex.getRequestMethod() + " https://" + WeChatApi.HOST + path + " -> " + abbreviate(json));
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String path) throws IOException {
        Path f = uploads.get(path);
        if (f != null) {
            System.out.println("[standin] GET " + path + " -> 200 upload");
            send(ex, 200, contentType(path), Files.readAllBytes(f));
            return;
        }
        byte[] png = pictures.computeIfAbsent(path, StandInServer::picture);
        System.out.println("[standin] GET " + ex.getRequestURI() + " -> 200 generated png");
        send(ex, 200, "image/png", png);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (p.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static String logFields(Request req, Map<String, List<Upload>> files) {
        Map<String, String> f = req.fields();
        if (f.containsKey("password")) f.put("password", "***");
        StringBuilder sb = new StringBuilder(f.toString());
        for (List<Upload> l : files.values()) {
            for (Upload u : l) sb.append(" [").append(u.name).append(": ").append(u.filename).append(", ")
                    .append(u.data.length).append(" bytes]");
        }
        String t = req.token();
        if (t != null && !t.isEmpty()) {
            Account a = req.account();
            sb.append(" token=").append(a == null ? "unknown" : "user " + a.user_id);
        }
        return sb.toString();
    }

    private static String abbreviate(String s) {
        return s.length() <= 300 ? s : s.substring(0, 300) + "...";
    }

    // ---- request parsing ----

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, List<String>> fields) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.computeIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), x -> new ArrayList<>())
                    .add(URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=(\"?)([^\";]+)\\1").matcher(contentType);
        if (!m.find()) throw new ApiError(201, "multipart without boundary");
        return m.group(2);
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private static void parseMultipart(byte[] body, String boundary, Map<String, List<String>> fields,
                                       Map<String, List<Upload>> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start < body.length && body[start] == '\r') start++;
            if (start < body.length && body[start] == '\n') start++;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end > start && body[end - 1] == '\n') end--;
            if (end > start && body[end - 1] == '\r') end--;
            int sep = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int dataStart = sep + 4;
            if (sep < 0 || sep > end) {
                sep = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                dataStart = sep + 2;
            }
            if (sep < 0 || sep > end) {
                pos = next;
                continue;
            }
            String name = null, filename = null, type = "application/octet-stream";
            for (String line : new String(body, start, sep - start, StandardCharsets.UTF_8).split("\r?\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (key.equalsIgnoreCase("Content-Disposition")) {
                    Matcher m = NAME.matcher(value);
                    if (m.find()) name = m.group(1);
                    m = FILENAME.matcher(value);
                    if (m.find()) filename = m.group(1);
                } else if (key.equalsIgnoreCase("Content-Type")) {
                    type = value;
                }
            }
            byte[] data = java.util.Arrays.copyOfRange(body, Math.min(dataStart, end), end);
            if (name != null) {
                if (filename != null) {
                    files.computeIfAbsent(name, x -> new ArrayList<>()).add(new Upload(name, filename, type, data));
                } else {
                    fields.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- generated pictures ----

    /** a 64x64 PNG: a disc in a colour taken from the path on a light background */
    static byte[] picture(String path) {
        int size = 64;
        int h = path.hashCode();
        int r = 60 + (h & 0x7f), g = 60 + ((h >> 8) & 0x7f), b = 60 + ((h >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                int dx = x - size / 2, dy = y - size / 2;
                boolean in = dx * dx + dy * dy < (size / 2 - 4) * (size / 2 - 4);
                raw.write(in ? r : 235);
                raw.write(in ? g : 238);
                raw.write(in ? b : 242);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, size);
        writeInt(ihdr, size);
        ihdr.write(8);  // bit depth
        ihdr.write(2);  // colour type: RGB
        ihdr.write(0);
        ihdr.write(0);
        ihdr.write(0);
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** starts the server and waits; for manual runs (curl -x http://127.0.0.1:PORT ...) */
    public static void main(String[] args) throws InterruptedException {
        int port = start();
        TlsProxy.start();
        System.out.println("[standin] proxy: http://127.0.0.1:" + port + "  (Ctrl-C to stop)");
        Thread.currentThread().join();
    }
}
