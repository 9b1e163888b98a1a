/*
 * Two handler kinds share one server: events keeps batches, while backend answers from the
 * blacklist and health properties and logs each request in received. All of it lives only in
 * memory and is shared between the caller and the handler thread through concurrent collections
 * and a volatile flag.
 */
package localserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the stats backend of analytics/backend (the real one can't be had here): a local
 * HTTP server (JDK only) that keeps the posted event batches in memory.
 * POST {base}events with body {"events":[...]} stores the batch with its headers time, sid,
 * client-id, client-app and answers {"success":true} (400 {"success":false} without "events");
 * GET {base}events answers every stored batch, oldest first:
 * [{"time":..,"sid":..,"client-id":..,"client-app":..,"batch":{"events":[...]}}, ...].
 * Point the app at it with the system property stats.base_url = baseUrl().
 *
 * It also stands in for the app's own backend (system property app.backend.url = baseUrl()),
 * answering from its state: a blacklist of advertising ids and a banned flag, set by the caller
 * ({@link #blacklist}, {@link #ban}) or a properties file ({@link #load}: blacklist=id,id banned=true
 * app_name= app_package= app_url= app_icon_url=), and every request it was sent:
 * GET network?gaid=ID answers true / false (ID on the blacklist);
 * GET app_health answers {"banned":..,"appIconUrl":..,"appName":..,"appPackage":..,"appUrl":..};
 * GET postback?event=&cnv_id=&srv_id= stores the query; POST subscription and
 * POST subscription_attribution store the JSON body; these answer "ok". {@link #received} lists
 * what a path was sent. While {@link #setFailing} is true POST events and the backend paths answer 503.
 */
public final class StatsServer {
    private final HttpServer server;
    private final List<String> batches = new CopyOnWriteArrayList<>();

    /** Port 0 takes a free port. */
    public StatsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/events", this::events);
        for (String path : new String[] {"network", "app_health", "postback", "subscription", "subscription_attribution"}) {
            server.createContext("/" + path, this::backend);
        }
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The stored batches as GET answers them, one JSON object each. */
    public List<String> batches() {
        return Collections.unmodifiableList(batches);
    }

    /** Adds advertising ids to the backend's blacklist. */
    public void blacklist(String... gaids) {
        Collections.addAll(blacklist, gaids);
    }

    /** Bans the app (null: lifts the ban), naming the app that replaces it. */
    public void ban(String appName, String appPackage, String appUrl) {
        health.setProperty("banned", String.valueOf(appName != null));
        if (appName != null) {
            health.setProperty("app_name", appName);
            health.setProperty("app_package", appPackage);
            health.setProperty("app_url", appUrl);
        }
    }

    /** Reads the blacklist and the ban from a properties file. */
    public StatsServer load(Path file) throws IOException {
        Properties p = new Properties();
        p.load(Files.newBufferedReader(file));
        for (String gaid : p.getProperty("blacklist", "").split(",")) {
            if (!gaid.isBlank()) blacklist(gaid.trim());
        }
        p.remove("blacklist");
        // The remaining keys go into health as written, so app_icon_url and the rest reach
        // app_health; banned is read by parseBoolean per request, so anything but true, in any
        // case, counts as false.
        health.putAll(p);
        return this;
    }

    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /** What the backend path (e.g. "postback") was sent, oldest first: the query of a GET, the body of a POST. */
    public List<String> received(String path) {
        List<String> out = new ArrayList<>();
        for (String r : received) {
            if (r.startsWith(path + " ")) out.add(r.substring(path.length() + 1));
        }
        return out;
    }

    public void stop() {
        server.stop(0);
    }

    private void events(HttpExchange exchange) throws IOException {
        int code = 200;
        String reply;
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (failing) {
                code = 503;
                reply = "{\"success\":false}";
            } else if (body.trim().startsWith("{") && body.contains("\"events\"")) {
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

    private final Set<String> blacklist = ConcurrentHashMap.newKeySet();
    private final Properties health = new Properties();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private volatile boolean failing;

    private void backend(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply = "ok";
        // Nothing is logged while failing, so received holds only requests that were answered 200.
        if (!failing) received.add(path + " " + ("POST".equals(exchange.getRequestMethod()) ? body : query));
        if (path.equals("network")) {
            // The raw query must equal gaid= plus a blacklisted id, so a second parameter never
            // matches, and an id with URL-encoded characters matches only if it was blacklisted in
            // that encoded form; e.g. gaid=abc matches abc.
            reply = String.valueOf(query != null && blacklist.contains(query.replaceFirst("^gaid=", "")));
        } else if (path.equals("app_health")) {
            reply = "{\"banned\":" + Boolean.parseBoolean(health.getProperty("banned"))
                    + ",\"appIconUrl\":" + quote(health.getProperty("app_icon_url"))
                    + ",\"appName\":" + quote(health.getProperty("app_name"))
                    + ",\"appPackage\":" + quote(health.getProperty("app_package"))
                    + ",\"appUrl\":" + quote(health.getProperty("app_url")) + "}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(failing ? 503 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String value) {
        if (value == null) return "null";
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Standalone: java StatsServer.java [port] [backend properties file] (default port 8080). */
    public static void main(String[] args) throws IOException {
        StatsServer s = new StatsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) s.load(Path.of(args[1]));
        System.out.println("stats server at " + s.baseUrl());
    }
}
