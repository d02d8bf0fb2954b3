/*
 * Stand-in for the maker's backend, which also commands the cars and so is not rebuilt here.
 * A plain HTTP server on the loopback address and port that config.properties names. It keeps its
 * state in memory and computes each answer from the request, in the JSON envelope that the app's
 * BaseResponse parses. Each area of the app registers its paths from its own *Routes class.
 */
package com.quarero.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStub {

    /** Answers one path: returns the object to send as JSON (a String is sent as it is). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** What a route sees of a request: its path, query, form fields and JSON body. */
    public static class Request {
        public String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> form = new HashMap<>();
        public JsonObject json = new JsonObject();
        public byte[] body = new byte[0];
        public String contentType;

        /** A parameter from the query, the form or the JSON body, in that order. */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
        }
    }

    private static BackendStub instance;

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Route> prefixRoutes = new ConcurrentHashMap<>();
    /** Shared in-memory state, keyed by what each area keeps. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();
    private HttpServer server;

    /** Starts the stand-in once per JVM and returns it. */
    public static synchronized BackendStub start() throws IOException {
        if (instance == null) {
            BackendStub stub = new BackendStub();
            stub.listen();
            instance = stub;
        }
        return instance;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend stand-in listening on " + baseUrl());
    }

    /** The base_url from config.properties. */
    public static String baseUrl() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = BackendStub.class.getClassLoader().getResourceAsStream("config.properties")) {
            properties.load(in);
        }
        return properties.getProperty("base_url");
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Answers every path that starts with prefix (a file served under a folder). */
    public void prefixRoute(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    /** The state object under key, made by factory the first time. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T state(String key, java.util.function.Supplier<T> factory) {
        return (T) state.computeIfAbsent(key, k -> factory.get());
    }

    private void registerRoutes() {
        AccountRoutes.register(this);
        ConditionRoutes.register(this);
        RemoteRoutes.register(this);
        LocationRoutes.register(this);
        MessageRoutes.register(this);
        DriveRoutes.register(this);
        MyRoutes.register(this);
        LoginRoutes.register(this);
        MainRoutes.register(this);
    }

    private void listen() throws IOException {
        URI uri = URI.create(baseUrl());
        registerRoutes();
        // Another test run on this machine may hold the port for a while: wait for it, up to two
        // minutes.
        for (int tries = 0; server == null; tries++) {
            try {
                server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            } catch (java.net.BindException e) {
                if (tries >= 120) throw e;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
        server.createContext("/", this::serve);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] answer;
        int code = 200;
        try {
            Request request = read(exchange);
            Route route = routes.get(request.path);
            for (Map.Entry<String, Route> prefix : prefixRoutes.entrySet()) {
                if (route == null && request.path.startsWith(prefix.getKey())) route = prefix.getValue();
            }
            if (route == null) {
                code = 404;
                answer = gson.toJson(failed("404", "no such path: " + request.path)).getBytes(StandardCharsets.UTF_8);
            } else {
                Object result = route.handle(request);
                answer = result instanceof byte[] ? (byte[]) result
                        : (result instanceof String ? (String) result : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            answer = gson.toJson(failed("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String path = exchange.getRequestURI().getPath();
        request.path = path.startsWith("/") ? path.substring(1) : path;
        parseForm(exchange.getRequestURI().getRawQuery(), request.query);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
        }
        request.body = bytes.toByteArray();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        request.contentType = type;
        String text = new String(request.body, StandardCharsets.UTF_8);
        if (type != null && type.contains("application/x-www-form-urlencoded")) {
            parseForm(text, request.form);
        } else if (type != null && type.contains("json") && text.trim().startsWith("{")) {
            request.json = new JsonParser().parse(text).getAsJsonObject();
        }
        return request;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** A successful envelope; callers add their own fields. */
    public static Map<String, Object> ok() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "SUCCEED");
        return answer;
    }

    public static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> answer = ok();
        answer.put(key, value);
        return answer;
    }

    /** A failed envelope with the error code and message that BaseSubscriber hands on. */
    public static Map<String, Object> failed(String errorCode, String errorMessage) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "FAILED");
        answer.put("errorCode", errorCode);
        answer.put("errorMessage", errorMessage);
        return answer;
    }
}
