/*
 * Stand-in for the hot-word server of the swipe-down search (see README): GET /hotword/list with
 * ts and sign (the SHA-1 hex of ts). A good signature gets {"code":0,"data":[...]} with the words
 * of data/search/hotwords.json; a bad one gets {"code":1,"data":[]}.
 */
package com.tallalix.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class HotWordHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        String ts = query.get("ts");
        if (ts == null || !sha1(ts).equals(query.get("sign"))) {
            StubServer.sendJson(exchange, "{\"code\":1,\"data\":[]}");
            return;
        }
        String words = new String(Files.readAllBytes(StubServer.dataFile("search/hotwords.json").toPath()), StandardCharsets.UTF_8);
        StubServer.sendJson(exchange, "{\"code\":0,\"data\":" + words + "}");
    }

    private static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
