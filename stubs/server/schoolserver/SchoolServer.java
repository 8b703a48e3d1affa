/*
 * A small working stand-in for the app's school server (the real one can't be had), written for
 * this project. It serves the app's requests (see School for the endpoints) from the data in
 * school.json beside it, loaded fresh for every instance, and keeps every change in memory.
 */
package schoolserver;

import com.alibaba.fastjson.JSON;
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
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP side: a JDK HttpServer on the loopback address that decodes form posts, hands them to
 * School while holding its lock, and writes the answer back.
 */
public final class SchoolServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final School school;

    private SchoolServer(HttpServer http, ExecutorService executor, School school) {
        this.http = http;
        this.executor = executor;
        this.school = school;
    }

    /** Starts a server with a fresh copy of school.json on port (0 = any free port). */
    public static SchoolServer start(int port) {
        try {
            School school = new School(loadData());
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "school-server");
                thread.setDaemon(true);
                return thread;
            });
            SchoolServer server = new SchoolServer(http, executor, school);
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("the school server could not start", e);
        }
    }

    /** The base URL the app's Constant.SERVER_URL should hold, e.g. "http://localhost:8089/". */
    public String url() { return "http://localhost:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        SchoolServer server = start(port);
        System.out.println("School server stand-in at " + server.url());
    }

    private static JSONObject loadData() throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream("school.json")) {
            if (in == null) throw new IOException("school.json is not beside SchoolServer on the class path");
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            Form form = new Form();
            form.parse(exchange.getRequestURI().getRawQuery());
            form.parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            String page, body = null;
            Object answer = null;
            synchronized (school.lock()) {
                page = school.page(path);
                if (page == null) answer = school.answer(path, form);
                if (answer instanceof JSONObject) body = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect);
            }
            if (page != null) {
                send(exchange, 200, "text/html", page);
            } else if (answer == null) {
                send(exchange, 404, "text/plain", "Not found: /" + path);
            } else {
                send(exchange, 200, body != null ? "application/json" : "text/plain", body != null ? body : (String) answer);
            }
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "text/plain", "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", "Server error: " + e);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }

    /** A request's form fields (query string, then the UTF-8 url-encoded body); a missing one reads as "". */
    static final class Form {
        private final Map<String, String> values = new HashMap<>();

        void parse(String encoded) throws UnsupportedEncodingException {
            for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                String name = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        String get(String name) {
            String value = values.get(name);
            return value == null ? "" : value;
        }

        /** The page number; "" or anything not a number reads as 0. */
        int page() {
            try {
                return Integer.parseInt(get("page").trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
