/*
 * The ad strategy server (admob StragetyUpdateTask): POST / with DES({"head", "body":
 * {..., advertPosition}}) under the task's key. Answers DES({"head", "body": {errorCode 0,
 * advertSwitchDesktop {timePeriod, showNumber, timeInterval}}}) for a position listed in
 * data/admob/strategies.json, else errorCode 700 with an errorMessage. It shares "/" with the
 * self-update server: a POST that does not open under this key as a strategy request goes on to
 * the handler that held "/" before.
 */
package com.tallalix.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class StrategyHandler implements HttpHandler {
    /** The key StragetyUpdateTask packs its requests with. */
    static final String KEY = "CHANGEME";

    private final HttpHandler next;

    private StrategyHandler(HttpHandler next) {
        this.next = next;
    }

    public static void register(Map<String, HttpHandler> handlers) {
        handlers.put("/", new StrategyHandler(handlers.get("/")));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"/".equals(exchange.getRequestURI().getPath()) || !"POST".equals(exchange.getRequestMethod())) {
            pass(exchange, null);
            return;
        }
        byte[] body = StubServer.readBody(exchange);
        JsonObject head;
        JsonObject query;
        try {
            byte[] plain = des(Cipher.DECRYPT_MODE, body);
            JsonObject packet = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8).trim()).getAsJsonObject();
            head = packet;
            query = JsonParser.parseString(packet.get("body").getAsString()).getAsJsonObject();
            if (!query.has("advertPosition")) {
                throw new IllegalArgumentException("not a strategy request");
            }
        } catch (Exception e) {
            pass(exchange, body);
            return;
        }
        String position = query.get("advertPosition").getAsString();
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(
                StubServer.dataFile("admob/strategies.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject result = new JsonObject();
        if (all.has(position)) {
            result.addProperty("errorCode", 0);
            result.add("advertSwitchDesktop", all.getAsJsonObject(position));
        } else {
            result.addProperty("errorCode", 700);
            result.addProperty("errorMessage", "no strategy for advert position " + position);
        }
        JsonObject answer = new JsonObject();
        answer.add("head", head.get("head"));
        answer.addProperty("body", result.toString());
        try {
            StubServer.send(exchange, 200, "application/octet-stream",
                    des(Cipher.ENCRYPT_MODE, answer.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Hands the request, with its body put back, to the handler that held "/" before. */
    private void pass(HttpExchange exchange, byte[] body) throws IOException {
        if (next == null) {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        if (body != null) {
            exchange.setStreams(new ByteArrayInputStream(body), null);
        }
        next.handle(exchange);
    }

    /** DES/ECB without padding; what is encrypted is padded with zero bytes to 8. */
    private static byte[] des(int mode, byte[] data) throws Exception {
        if (mode == Cipher.ENCRYPT_MODE && data.length % 8 != 0) {
            data = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(
                new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        return cipher.doFinal(data);
    }
}
