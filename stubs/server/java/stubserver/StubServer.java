// Stand-in for the app's backend: an HTTP server on 127.0.0.1 answering each web-service path from the store, and the image paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
    private final Api api = new Api();
    private final AtomicLong served = new AtomicLong();
    private final Map<String, AtomicLong> servedByPath = new java.util.concurrent.ConcurrentHashMap<>();

    /** The form fields of one request. */
    static class Req {
        final Map<String, String> p = new HashMap<>();

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        JsonArray arr(String k) {
            JsonElement e = parse(p(k));
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        JsonObject obj(String k) {
            JsonElement e = parse(p(k));
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        private static JsonElement parse(String s) {
            try { return new JsonParser().parse(s); } catch (Exception e) { return null; }
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        api.load();
        api.base = baseUrl();
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void reset() {
        synchronized (api) { api.load(); }
    }

    public long requestCount() { return served.get(); }

    /** How many requests one web-service path (e.g. "getSearchData") has answered. */
    public long requestCount(String path) { AtomicLong n = servedByPath.get(path); return n == null ? 0 : n.get(); }

    /** The live store (the seed's layout), for tests that check what a request changed. */
    public JsonObject store() { return api.db; }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("images/")) {
                String[] parts = path.split("/");
                byte[] up;
                synchronized (api) { up = parts.length == 3 ? api.upload(parts[2]) : null; }
                send(ex, 200, "image/" + (up != null ? "jpeg" : "png"), up != null ? up : png(parts.length > 1 ? parts[1] : ""));
                return;
            }
            servedByPath.computeIfAbsent(path, k -> new AtomicLong()).incrementAndGet();
            Req r = new Req();
            form(r, ex.getRequestURI().getRawQuery());
            form(r, new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            JsonObject answer;
            int code = 200;
            Method m = null;
            try { m = Api.class.getDeclaredMethod(path, Req.class); } catch (NoSuchMethodException ignored) { }
            if (m == null || !java.lang.reflect.Modifier.isPublic(m.getModifiers())) {
                code = 404;
                answer = Api.no("Unknown path /" + path);
            } else if (!r.p("static_key").equals(api.key())) {
                answer = Api.no("Invalid static key");
            } else {
                synchronized (api) { answer = (JsonObject) m.invoke(api, r); }
            }
            send(ex, code, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (InvocationTargetException e) {
            e.getCause().printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", Api.no("Server error: " + e.getCause()).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", Api.no("Server error: " + e).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            served.incrementAndGet();
        }
    }

    private static void form(Req r, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** A 16x16 PNG of one solid colour, picked from the image kind. */
    static byte[] png(String kind) throws IOException {
        int rgb = (kind.hashCode() & 0x7f7f7f) | 0x404040;
        byte[] raw = new byte[16 * (1 + 16 * 3)];
        for (int y = 0, i = 0; y < 16; y++) {
            raw[i++] = 0;
            for (int x = 0; x < 16; x++) { raw[i++] = (byte) (rgb >> 16); raw[i++] = (byte) (rgb >> 8); raw[i++] = (byte) rgb; }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[1024];
        int zn = d.deflate(z);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", java.util.Arrays.copyOf(z, zn));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static byte[] base64(String s) {
        try { return Base64.getMimeDecoder().decode(s); } catch (IllegalArgumentException e) { return null; }
    }
}
