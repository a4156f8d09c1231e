/*
 * Stand-in for the program's servers (see README): one small HTTP server on this machine that
 * answers each part's requests in the part's own format, from the files under stubs/server/data.
 * The code is pointed at it with the system property "launcher.server" (http://127.0.0.1:PORT);
 * without it the code keeps its own hosts.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=com.tallalix.stubserver.StubServer -Dexec.args=8765
 */
package com.tallalix.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {
    /** The system property that points the code at this server. */
    public static final String PROPERTY = "launcher.server";

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /** Path prefix → handler; each part adds its own line. */
    private static Map<String, HttpHandler> handlers() {
        Map<String, HttpHandler> handlers = new LinkedHashMap<>();
        handlers.put("/hotword/", new HotWordHandler());
        handlers.put(ThemeClubHandler.PATH, new ThemeClubHandler());
        RecommendHandler.register(handlers);
        UpdateHandler.register(handlers);
        StrategyHandler.register(handlers);
        NewsPageHandler.register(handlers);
        UnionHandler.register(handlers);
        PolyAdHandler.register(handlers);
        return handlers;
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) and sets the property to it. */
    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (Map.Entry<String, HttpHandler> entry : handlers().entrySet()) {
            server.createContext(entry.getKey(), entry.getValue());
        }
        server.start();
        StubServer stub = new StubServer(server);
        System.setProperty(PROPERTY, stub.url());
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(PROPERTY);
    }

    /** A file of the data folder (system property "stub.data", default stubs/server/data). */
    public static File dataFile(String name) {
        return new File(System.getProperty("stub.data", "stubs/server/data"), name);
    }

    public static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a data file whole, or the part that a "Range: bytes=N-" header asks for. */
    public static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] all = Files.readAllBytes(file.toPath());
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", -1);
            int from = Integer.parseInt(parts[0]);
            int to = parts.length > 1 && !parts[1].isEmpty() ? Integer.parseInt(parts[1]) : all.length - 1;
            byte[] part = java.util.Arrays.copyOfRange(all, from, to + 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(206, part.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(part);
            }
            return;
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(exchange, 200, "application/octet-stream", all);
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stand-in server at " + stub.url());
    }
}
