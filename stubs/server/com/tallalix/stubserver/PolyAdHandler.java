/*
 * The ad mediation servers (com.fenvezo.polyunion), answering from data/polyunion/strategy.json:
 * POST /strategy/frequency gives the slot's network list (media.slotId of the request) and its
 * search id (the slot's own, else a new one), with its filter words when the request's word_ver
 * is older; POST /send takes event reports and GET /track
 * the monitor URLs (REQ, RES, ADREQ, VIEW, CLICK, CLOSE, HOMEQUIT); GET /creative/<name> serves the
 * stand-in ad networks' images (data/polyunion/<name>). Reports and track calls are kept in
 * reports() and tracks(); each track call is printed.
 */
package com.tallalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PolyAdHandler implements HttpHandler {
    private static final List<JsonObject> REPORTS = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> TRACKS = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger SEARCH_IDS = new AtomicInteger();

    /** Adds this handler's paths to the server's table. */
    public static void register(java.util.Map<String, HttpHandler> handlers) {
        PolyAdHandler handler = new PolyAdHandler();
        handlers.put("/strategy", handler);
        handlers.put("/send", handler);
        handlers.put("/track", handler);
        handlers.put("/creative", handler);
    }

    /** The event reports received by /send, oldest first. */
    public static List<JsonObject> reports() {
        return REPORTS;
    }

    /** The query strings of the /track calls received, oldest first. */
    public static List<String> tracks() {
        return TRACKS;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/strategy/frequency")) {
                strategy(exchange);
            } else if (path.startsWith("/send")) {
                String body = new String(StubServer.readBody(exchange), StandardCharsets.UTF_8);
                JsonObject report = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
                REPORTS.add(report);
                System.out.println("report " + report.get("eid") + " " + report.get("edata"));
                StubServer.sendJson(exchange, "{\"code\":0}");
            } else if (path.startsWith("/track")) {
                TRACKS.add(exchange.getRequestURI().getRawQuery());
                System.out.println("track " + exchange.getRequestURI().getRawQuery());
                StubServer.sendJson(exchange, "{\"code\":0}");
            } else if (path.startsWith("/creative/")) {
                StubServer.sendFile(exchange, StubServer.dataFile("polyunion/" + new java.io.File(path).getName()));
            } else {
                StubServer.send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            StubServer.send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void strategy(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(new String(StubServer.readBody(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject media = request.has("media") ? request.getAsJsonObject("media") : new JsonObject();
        String slotId = media.has("slotId") ? media.get("slotId").getAsString() : "";
        long wordVer = request.has("word_ver") ? request.get("word_ver").getAsLong() : 0;
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StubServer.dataFile("polyunion/strategy.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("slots");
        JsonObject result = new JsonObject();
        JsonObject slot = data.has(slotId) ? data.getAsJsonObject(slotId) : null;
        // A slot with goods (channel 1000) has the search id that the goods server keeps them by.
        result.addProperty("searchId", slot != null && slot.has("searchId") ? slot.get("searchId").getAsString()
                : "poly-" + slotId + "-" + SEARCH_IDS.incrementAndGet());
        result.addProperty("criteriaId", 1);
        result.addProperty("dspCode", 1);
        // An unknown slot gets an empty list, which the code reports as "no DSP slot".
        result.add("dspSlots", slot == null ? new JsonArray() : slot.getAsJsonArray("dspSlots"));
        if (slot != null && slot.has("filterWord") && slot.getAsJsonObject("filterWord").get("word_ver").getAsLong() > wordVer) {
            result.add("filterWord", slot.getAsJsonObject("filterWord"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        // The guid the server hands out: kept when the request already carries one.
        answer.addProperty("guid", request.has("guid") ? request.get("guid").getAsString() : "guid-" + Integer.toHexString(slotId.hashCode()));
        answer.add("result", result);
        StubServer.sendJson(exchange, answer.toString());
    }
}
