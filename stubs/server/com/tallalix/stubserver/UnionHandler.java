/*
 * Stand-in for the in-house ad server and the goods search server (see README), from the files
 * under data/union:
 *  - POST /searchone.shtml: the ad request of com.fenvezo.union; answers one plain ad for the
 *    request's slot (adslots[0].id) as slots.json describes it (type, interaction type, title,
 *    image, video, APK), with its impression and click track URLs; an unknown slot gets no ad.
 *  - GET /union/files/<file>: the ad's image, video, landing page and APK (Range supported).
 *  - GET /union/track?event=..&slot=..: a track URL; the hits are kept (trackedEvents()).
 *  - GET /sdk/goods/search/v2?slotStringId&droiSearchId&page&size: one page of "size" of the goods
 *    that goods.json keeps for the search id (droiSearchId; an unknown id has none); a page past
 *    the end starts again at the first.
 */
package com.tallalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UnionHandler implements HttpHandler {
    public static final String AD_PATH = "/searchone.shtml";
    public static final String FILES = "/union/files/";
    public static final String TRACK = "/union/track";
    public static final String GOODS_PATH = "/sdk/goods/search/v2";

    private static final List<String> TRACKED = Collections.synchronizedList(new ArrayList<String>());

    public static void register(Map<String, HttpHandler> handlers) {
        UnionHandler handler = new UnionHandler();
        handlers.put(AD_PATH, handler);
        handlers.put("/union/", handler);
        handlers.put(GOODS_PATH, handler);
    }

    /** The track URLs received so far, as "event slot" (e.g. "impression banner"). */
    public static List<String> trackedEvents() {
        synchronized (TRACKED) {
            return new ArrayList<String>(TRACKED);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.equals(AD_PATH)) {
            ad(exchange);
        } else if (path.startsWith(FILES)) {
            String name = path.substring(FILES.length());
            File file = StubServer.dataFile("union/" + name);
            if (name.isEmpty() || name.contains("/") || name.contains("..")) {
                StubServer.send(exchange, 404, "text/plain", new byte[0]);
            } else if (name.endsWith(".html")) {
                StubServer.send(exchange, file.isFile() ? 200 : 404, "text/html; charset=utf-8",
                        file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
            } else {
                StubServer.sendFile(exchange, file);
            }
        } else if (path.equals(TRACK)) {
            TRACKED.add(query.get("event") + " " + query.get("slot"));
            StubServer.send(exchange, 200, "text/plain", new byte[0]);
        } else if (path.equals(GOODS_PATH)) {
            goods(exchange, query);
        } else {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    void ad(HttpExchange exchange) throws IOException {
        String body = new String(StubServer.readBody(exchange), StandardCharsets.UTF_8);
        String slot = "";
        try {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            slot = request.getAsJsonArray("adslots").get(0).getAsJsonObject().get("id").getAsString();
        } catch (RuntimeException e) {
            StubServer.sendJson(exchange, "{\"success\":false,\"error_code\":\"40000\"}");
            return;
        }
        JsonObject slots = JsonParser.parseString(read("slots.json")).getAsJsonObject();
        if (!slots.has(slot)) {
            StubServer.sendJson(exchange, "{\"success\":true,\"ad_source\":1,\"error_code\":\"20001\",\"ads\":[]}");
            return;
        }
        JsonObject spec = slots.getAsJsonObject(slot);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String title = spec.get("title").getAsString();
        int interaction = spec.get("interaction_type").getAsInt();

        JsonObject material = new JsonObject();
        material.addProperty("title", title);
        material.addProperty("description", title + " (stand-in ad server)");
        material.addProperty("image_url", base + FILES + spec.get("image").getAsString());
        material.addProperty("logo_url", base + FILES + spec.get("image").getAsString());
        material.addProperty("interaction_type", interaction);
        material.addProperty("native_material_type", spec.has("video") ? 4 : 2);
        material.addProperty("url", interaction == 2 ? base + FILES + spec.get("apk").getAsString()
                : base + FILES + "landing.html");
        material.add("impression_log_url", urls(base + TRACK + "?event=impression&slot=" + slot + "&ts=__TS__"));
        JsonObject extra = new JsonObject();
        extra.add("cmurl", urls(base + TRACK + "?event=click&slot=" + slot + "&x=__DOWN_X__&y=__DOWN_Y__"));
        extra.addProperty("title", title);
        extra.addProperty("pkg", spec.has("pkg") ? spec.get("pkg").getAsString() : "");
        material.add("extra", extra);
        if (spec.has("video")) {
            material.addProperty("video_url", base + FILES + spec.get("video").getAsString());
            material.addProperty("video_duration", 5);
            JsonArray tracking = new JsonArray();
            JsonObject complete = new JsonObject();
            complete.addProperty("tracking_event", 5);
            complete.add("tracking_url", urls(base + TRACK + "?event=complete&slot=" + slot));
            tracking.add(complete);
            material.add("ad_tracking", tracking);
        }
        if (interaction == 2) {
            JsonObject monitors = new JsonObject();
            monitors.add("download", urls(base + TRACK + "?event=download&slot=" + slot));
            monitors.add("install", urls(base + TRACK + "?event=install&slot=" + slot));
            monitors.add("active", urls(base + TRACK + "?event=active&slot=" + slot));
            material.add("download_ms", monitors);
        }

        JsonObject ad = new JsonObject();
        ad.addProperty("type", spec.get("type").getAsInt());
        ad.addProperty("material_type", spec.has("material_type") ? spec.get("material_type").getAsInt() : 1);
        ad.add("native_material", material);
        JsonObject appInfo = new JsonObject();
        if (spec.has("pkg")) {
            appInfo.addProperty("pkgName", spec.get("pkg").getAsString());
            ad.addProperty("app_detail_name", title);
        }
        ad.add("ad_appinfo", appInfo);

        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("ad_source", 1);
        JsonArray ads = new JsonArray();
        ads.add(ad);
        answer.add("ads", ads);
        StubServer.sendJson(exchange, answer.toString());
    }

    void goods(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject all = JsonParser.parseString(read("goods.json")).getAsJsonObject();
        String searchId = String.valueOf(query.get("droiSearchId"));
        JsonArray found = all.has(searchId) ? all.getAsJsonArray(searchId) : new JsonArray();
        int size = Math.max(1, parse(query.get("size"), 10));
        int page = Math.max(1, parse(query.get("page"), 1));
        int from = (page - 1) % Math.max(1, (found.size() + size - 1) / size) * size;
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonArray list = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            JsonObject g = found.get(i).getAsJsonObject().deepCopy();
            g.addProperty("goodsImageUrl", base + FILES + "ad.png");
            g.addProperty("goodsThumbnailUrl", base + FILES + "ad.png");
            g.addProperty("jump", base + FILES + "landing.html");
            list.add(g);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        data.addProperty("autoId", page * size);
        data.add("list", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "ok");
        answer.add("data", data);
        StubServer.sendJson(exchange, answer.toString());
    }

    static JsonArray urls(String url) {
        JsonArray a = new JsonArray();
        a.add(url);
        return a;
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(StubServer.dataFile("union/" + name).toPath()), StandardCharsets.UTF_8);
    }

    static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<String, String>();
        if (raw == null) {
            return q;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            try {
                if (eq > 0) {
                    q.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
                }
            } catch (Exception ignore) {
            }
        }
        return q;
    }
}
