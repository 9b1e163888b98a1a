/*
 * The constructor reads and parses the data file once and starts serving, so baseUrl works at once
 * and later edits to the file go unseen; each request is answered from the lower-cased map alone
 * until stop.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the breach-lookup server of the data-leak check (the real one can't be had here):
 * a local HTTP server (JDK only) that answers GET {base}breachedaccount/{account} from its data file,
 * a JSON object {"account": [breach, ...], ...} (default stubs/server/breaches.json): 200 with the
 * account's breaches (the account matched without regard to case), 404 when it has none.
 * Point the app at it with the system property solvalor.base_url = baseUrl().
 */
public final class BreachServer {
    public static final String DATA_FILE = "stubs/server/breaches.json";
    private final HttpServer server;
    private final Map<String, String> breaches;

    /** Port 0 takes a free port. */
    public BreachServer(int port) throws IOException {
        this(port, Paths.get(DATA_FILE));
    }

    public BreachServer(int port, Path dataFile) throws IOException {
        breaches = parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/breachedaccount/", this::lookup);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void lookup(HttpExchange exchange) throws IOException {
        String account = exchange.getRequestURI().getPath().substring("/breachedaccount/".length());
        String found = breaches.get(account.toLowerCase(Locale.ROOT));
        int code = !"GET".equals(exchange.getRequestMethod()) ? 405 : found == null ? 404 : 200;
        byte[] bytes = (code == 200 ? found : "").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Top-level keys of the data file, each with its value's JSON text as written. */
    private static Map<String, String> parse(String json) {
        // A scan rather than a full JSON parser: a value ends at a top-level comma or the object's
        // closing brace, or just after its own closing bracket, with quoted text skipped; e.g.
        // {"A@x":[{"N":"b"}]} maps a@x to [{"N":"b"}].
        Map<String, String> map = new HashMap<>();
        int i = json.indexOf('{') + 1;
        while (true) {
            int keyStart = json.indexOf('"', i);
            if (keyStart < 0) return map;
            int keyEnd = json.indexOf('"', keyStart + 1);
            int valueStart = json.indexOf(':', keyEnd) + 1;
            int depth = 0;
            boolean inString = false;
            int j = valueStart;
            for (; j < json.length(); j++) {
                char c = json.charAt(j);
                if (inString) {
                    if (c == '\\') j++;
                    else if (c == '"') inString = false;
                } else if (c == '"') inString = true;
                else if (c == '[' || c == '{') depth++;
                else if (c == ']' || c == '}') {
                    if (depth == 0) break;
                    if (--depth == 0) { j++; break; }
                } else if (c == ',' && depth == 0) break;
            }
            map.put(json.substring(keyStart + 1, keyEnd).toLowerCase(Locale.ROOT), json.substring(valueStart, j).trim());
            i = j;
        }
    }

    /** Standalone: java BreachServer.java [port] [data file] (default 8081, stubs/server/breaches.json). */
    public static void main(String[] args) throws IOException {
        BreachServer s = new BreachServer(args.length > 0 ? Integer.parseInt(args[0]) : 8081,
                Paths.get(args.length > 1 ? args[1] : DATA_FILE));
        System.out.println("breach server at " + s.baseUrl());
    }
}
