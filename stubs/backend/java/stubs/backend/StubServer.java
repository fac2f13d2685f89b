/*
 * Stand-in for the app's backend (the HTTP API behind app.net.api.ApiService), for local runs and
 * tests only: a loopback HTTP server on com.sun.net.httpserver that parses query, form and
 * multipart requests, hands them to Backend and writes the {code,msg,data,type} envelope.
 * Serves /api/<path> and /files/<name> (uploaded files; other .png/.jpg names get a generated image).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("(?i)(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    /** While true the API answers 503, as a backend that is down would. */
    public volatile boolean unavailable;

    private StubServer(HttpServer http, ExecutorService pool, Backend backend) {
        this.http = http;
        this.pool = pool;
        this.backend = backend;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        StubServer s = start(port);
        System.out.println("[stub] listening on " + s.baseUrl());
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            System.setProperty("java.awt.headless", "true");
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            });
            StubServer s = new StubServer(http, pool, new Backend(loadSeed()));
            http.createContext("/", s::serve);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub backend failed to start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Last sms code sent to the phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        synchronized (backend) {
            return backend.sms.get(phone);
        }
    }

    /** A stored field of the user with this phone (e.g. "money", "password", "bind_alipay"), or null. */
    public String userField(String phone, String field) {
        synchronized (backend) {
            JsonObject u = backend.userByPhone(phone);
            return u == null || !u.has(field) ? null : Backend.str(u, field);
        }
    }

    /** Row count of a table: users, videos, courses, materials, messages, money, orders, fans_needs, vip_orders,
     * recharge_orders, files. */
    public int count(String table) {
        synchronized (backend) {
            return backend.count(table);
        }
    }

    private static JsonObject loadSeed() throws IOException {
        File f = new File(System.getProperty("stub.seed", "stubs/backend/seed.json"));
        if (f.isFile()) {
            try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        for (String res : new String[]{"/stubs/backend/seed.json", "/seed.json"}) {
            InputStream in = StubServer.class.getResourceAsStream(res);
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
        }
        throw new IOException("seed.json not found (set -Dstub.seed=...)");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/api/")) {
                if (unavailable) {
                    send(ex, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
                } else {
                    api(ex, path.substring(5));
                }
            } else if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                file(ex, URLDecoder.decode(path.substring(7), "UTF-8"));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Backend.Req q = new Backend.Req();
        q.method = ex.getRequestMethod();
        q.path = path.replaceAll("/+$", "");
        String host = ex.getRequestHeaders().getFirst("Host");
        q.host = host == null || host.isEmpty() ? "127.0.0.1:" + port() : host;
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), q.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type, q);
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), q.p);
        }
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null || token.trim().isEmpty()) {
            token = q.s("Authorization");
        }
        q.token = token == null ? "" : token.replaceFirst("(?i)^bearer\\s+", "").trim();
        Backend.Res r = backend.handle(q);
        JsonObject env = new JsonObject();
        env.addProperty("code", r.code);
        env.addProperty("msg", r.msg);
        JsonElement data = r.data == null || r.data.isJsonNull() ? new JsonPrimitive("") : r.data;
        env.add("data", data);
        env.addProperty("type", "json");
        String json = GSON.toJson(env).replace("{host}", q.host);
        System.out.println("[stub] " + q.method + " /api/" + q.path + " code=" + r.code);
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (backend) {
            bytes = backend.files.get(name);
        }
        String lower = name.toLowerCase();
        if (bytes == null && (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg"))) {
            bytes = placeholder(name, lower.endsWith(".png") ? "png" : "jpg");
        }
        if (bytes == null) {
            System.out.println("[stub] GET /files/" + name + " 404");
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = lower.endsWith(".png") ? "image/png" : lower.matches(".*\\.jpe?g") ? "image/jpeg"
                : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    /** A plain coloured picture for seed image names that were never uploaded. */
    private static byte[] placeholder(String name, String format) throws IOException {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f)));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!k.isEmpty()) {
                into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text parts go to params; the part named "file" (or else the first part with a filename) is the upload. */
    private static void parseMultipart(byte[] body, String contentType, Backend.Req q) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) {
            return;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = NAME.matcher(head);
            Matcher fn = FILENAME.matcher(head);
            String name = n.find() ? n.group(1) : "";
            if (fn.find()) {
                if (q.fileBytes == null || "file".equals(name)) {
                    q.fileName = fn.group(1);
                    q.fileBytes = content;
                }
            } else if (!name.isEmpty()) {
                q.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
