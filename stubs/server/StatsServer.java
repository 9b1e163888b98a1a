package localserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the stats backend of analytics/backend (the real one can't be had here): a local
 * HTTP server (JDK only) that keeps the posted event batches in memory.
 * POST {base}events with body {"events":[...]} stores the batch with its headers time, sid,
 * client-id, client-app and answers {"success":true} (400 {"success":false} without "events");
 * GET {base}events answers every stored batch, oldest first:
 * [{"time":..,"sid":..,"client-id":..,"client-app":..,"batch":{"events":[...]}}, ...].
 * Point the app at it with the system property stats.base_url = baseUrl().
 */
public final class StatsServer {
    private final HttpServer server;
    private final List<String> batches = new CopyOnWriteArrayList<>();

    /** Port 0 takes a free port. */
    public StatsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/events", this::events);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The stored batches as GET answers them, one JSON object each. */
    public List<String> batches() {
        return Collections.unmodifiableList(batches);
    }

    public void stop() {
        server.stop(0);
    }

    private void events(HttpExchange exchange) throws IOException {
        int code = 200;
        String reply;
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (body.trim().startsWith("{") && body.contains("\"events\"")) {
                Headers h = exchange.getRequestHeaders();
                batches.add("{\"time\":" + quote(h.getFirst("time")) + ",\"sid\":" + quote(h.getFirst("sid"))
                        + ",\"client-id\":" + quote(h.getFirst("client-id"))
                        + ",\"client-app\":" + quote(h.getFirst("client-app")) + ",\"batch\":" + body + "}");
                reply = "{\"success\":true}";
            } else {
                code = 400;
                reply = "{\"success\":false}";
            }
        } else if ("GET".equals(exchange.getRequestMethod())) {
            reply = "[" + String.join(",", batches) + "]";
        } else {
            code = 405;
            reply = "{\"success\":false}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String value) {
        if (value == null) return "null";
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Standalone: java StatsServer.java [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        StatsServer s = new StatsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stats server at " + s.baseUrl());
    }
}
