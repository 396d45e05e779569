/*
 * Stand-in for the app's HTTP server (the paths of http/Api.java), which cannot be had. A small
 * in-process server on 127.0.0.1 with its state in memory, seeded from seed.json beside this class.
 * This class is the plumbing: routing, form and multipart parsing, the reply envelope and the files
 * (uploads and generated placeholder images and videos) under /files/. The handlers are grouped by
 * area in AccountHandlers, BrowseHandlers, CourseHandlers, MoneyHandlers and PeopleHandlers.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

    /** One path's handler; a String result is sent as a bare text body, anything else as JSON. */
    interface Handler {
        Object handle(Req r);
    }

    /** A handler and whether its data is a list (a refusal then still carries "data":[]). */
    static final class Route {
        final Handler handler;
        final boolean list;

        Route(Handler handler, boolean list) {
            this.handler = handler;
            this.list = list;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final JSONObject state;
    private final String root;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Paths that fail until the next reset: true drops the connection, false answers an error with no data. */
    private final Map<String, Boolean> failing = new ConcurrentHashMap<>();

    private StubServer() throws IOException {
        state = loadSeed();
        AccountHandlers.register(routes);
        BrowseHandlers.register(routes);
        CourseHandlers.register(routes);
        MoneyHandlers.register(routes);
        PeopleHandlers.register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/api/", this::serveApi);
        http.createContext("/files/", this::serveFile);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.start();
    }

    /** Binds 127.0.0.1 on a free port and loads the seed. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** The value for Api.my_url, ending with a slash. */
    public String baseUrl() {
        return root + "api/";
    }

    /** The URL under which this server serves a file name (placeholder or upload). */
    public String fileUrl(String name) {
        return root + "files/" + name;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The live state model (users, courses, orders, ...). Lock on it while reading from a test. */
    public JSONObject state() {
        return state;
    }

    /** Puts the state back to the seed, so that each test starts from the same data. */
    public void reset() {
        synchronized (state) {
            try {
                JSONObject seed = loadSeed();
                state.clear();
                state.putAll(seed);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        uploads.clear();
        failing.clear();
    }

    /**
     * Until the next reset, the path (as in Api.java, without my_url) fails as a broken server or
     * network does: with dropConnection the connection closes with no answer, else the reply is
     * {"code":"500","msg":"服务器错误","data":""}.
     */
    public void fail(String path, boolean dropConnection) {
        failing.put(path.toLowerCase(), dropConnection);
    }

    /** Completes an unpaid course order or recharge by its order number, as a payment notice would. */
    public boolean completePayment(String ornum) {
        synchronized (state) {
            return MoneyHandlers.complete(new Req(this, state, new HashMap<String, String>(), new ArrayList<Object[]>()), ornum);
        }
    }

    // ---------------------------------------------------------------- plumbing

    private static JSONObject loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("stubserver/seed.json is not on the class path");
            }
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        }
    }

    private void serveApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        Route route = routes.get(path);
        Boolean drop = failing.get(path.toLowerCase());
        if (drop != null) {
            if (drop) {
                ex.getRequestBody().close();
                ex.close();
            } else {
                send(ex, 200, json(Req.fail("500", "服务器错误", "")), "application/json");
            }
            return;
        }
        if (route == null) {
            send(ex, 404, json(Req.fail("404", "接口不存在", "")), "application/json");
            return;
        }
        Object reply;
        try {
            Map<String, String> form = new HashMap<>();
            List<Object[]> files = new ArrayList<>();
            parseQuery(ex.getRequestURI().getRawQuery(), form);
            parseBody(ex, form, files);
            synchronized (state) {
                Req r = new Req(this, state, form, files);
                try {
                    reply = route.handler.handle(r);
                } catch (Req.Refused e) {
                    reply = Req.fail(e.code, e.getMessage(), route.list ? new JSONArray() : new JSONObject());
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, json(Req.fail("500", "服务器错误", "")), "application/json");
            return;
        }
        if (reply instanceof String) {
            send(ex, 200, (String) reply, "text/plain");
        } else {
            send(ex, 200, json(reply), "application/json");
        }
    }

    private static String json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static void send(HttpExchange ex, int status, String body, String type) throws IOException {
        send(ex, status, body.getBytes(StandardCharsets.UTF_8), type + ";charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseQuery(String raw, Map<String, String> form) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseBody(HttpExchange ex, Map<String, String> form, List<Object[]> files) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = readAll(in);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, param(type, "boundary"), form, files);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), form);
        }
    }

    /** Splits a multipart body at its boundary; parts with a filename are files, others fields. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, List<Object[]> files) {
        if (boundary == null) {
            return;
        }
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length;
            int next = indexOf(body, mark, start);
            if (next < 0 || body.length < start + 2 || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int headEnd = indexOf(body, blank, start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int from = headEnd + blank.length;
                int to = Math.max(from, next - 2); // the CRLF before the boundary
                byte[] content = new byte[to - from];
                System.arraycopy(body, from, content, 0, content.length);
                String disposition = "";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition:")) {
                        disposition = line;
                    }
                }
                String name = param(disposition, "name");
                String filename = param(disposition, "filename");
                if (filename != null) {
                    files.add(new Object[]{filename, content});
                } else if (name != null) {
                    form.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    /** A parameter of a header value: boundary=..., name="...". */
    private static String param(String header, String key) {
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- files

    /** Keeps an uploaded file in memory and answers its URL. */
    String keepUpload(String filename, byte[] bytes, String id) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String name = "up" + id + (dot >= 0 ? filename.substring(dot).toLowerCase() : ".jpg");
        uploads.put(name, bytes);
        return fileUrl(name);
    }

    private void serveFile(HttpExchange ex) throws IOException {
        ex.getRequestBody().close();
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        String lower = name.toLowerCase();
        byte[] up = uploads.get(name);
        if (up != null) {
            send(ex, 200, up, lower.endsWith(".png") ? "image/png" : "image/jpeg");
        } else if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
            send(ex, 200, png(name), "image/png");
        } else if (lower.endsWith(".mp4") || lower.endsWith(".m3u8") || lower.endsWith(".flv")) {
            // the opening box of an MP4 file: enough for a player to fetch, not to play
            byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'};
            send(ex, 200, ftyp, "video/mp4");
        } else if (lower.endsWith(".html")) {
            String text;
            synchronized (state) {
                JSONObject pages = state.getJSONObject("settings").getJSONObject("pages");
                text = pages == null ? null : pages.getString(name);
            }
            if (text == null) {
                send(ex, 404, "", "text/plain");
            } else {
                send(ex, 200, "<html><body>" + text + "</body></html>", "text/html");
            }
        } else {
            send(ex, 404, "", "text/plain");
        }
    }

    /** A small solid PNG whose colour follows the name, built by hand (no AWT needed). */
    static byte[] png(String name) {
        int w = 96, h = 64;
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }
}
