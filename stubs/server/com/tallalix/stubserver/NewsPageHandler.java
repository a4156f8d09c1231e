/*
 * The news page's servers for the stand-in server (see StubServer): the Baidu content list
 * (POST /baidu/listV2), the Baidu token (GET /baidu/tokenV2?appid=) and dislike feedback
 * (POST /user/feedback, MD5-signed), and the news page's own settings (/newspage/push: provider,
 * channel and big-news switches; /migu, /bignews) and page-view reports (POST /newspage/pv). Data:
 * stubs/server/data/newspage.
 */
package com.tallalix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NewsPageHandler implements HttpHandler {
    /** Accepted dislike feedback, one docId each, in arrival order. */
    public static final List<String> FEEDBACK = new CopyOnWriteArrayList<>();
    /** Page-view reports received, each its JSON body. */
    public static final List<String> PAGE_VIEWS = new CopyOnWriteArrayList<>();

    public static void register(Map<String, HttpHandler> handlers) {
        NewsPageHandler handler = new NewsPageHandler();
        handlers.put("/baidu/", handler);
        handlers.put("/user/feedback", handler);
        handlers.put("/newspage/", handler);
    }

    /** The token the server gives an appid: MD5 of "tn-token-" + appid. */
    public static String tokenOf(String appid) {
        return md5("tn-token-" + appid);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String data(String name) throws IOException {
        return new String(Files.readAllBytes(StubServer.dataFile("newspage/" + name).toPath()), StandardCharsets.UTF_8);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        try {
            switch (path) {
                case "/baidu/listV2":
                    StubServer.sendJson(exchange, list(new String(StubServer.readBody(exchange), StandardCharsets.UTF_8)));
                    return;
                case "/baidu/tokenV2": {
                    String appid = query != null && query.startsWith("appid=") ? query.substring(6) : "";
                    JsonObject data = new JsonObject();
                    data.addProperty("token", tokenOf(appid));
                    JsonObject answer = new JsonObject();
                    answer.addProperty("code", 0);
                    answer.addProperty("data", data.toString());
                    StubServer.sendJson(exchange, answer.toString());
                    return;
                }
                case "/user/feedback":
                    StubServer.sendJson(exchange, feedback(new String(StubServer.readBody(exchange), StandardCharsets.UTF_8)));
                    return;
                case "/newspage/push":
                    StubServer.sendJson(exchange, data("push.json"));
                    return;
                case "/newspage/migu":
                    StubServer.sendJson(exchange, data("migu.json"));
                    return;
                case "/newspage/bignews":
                    StubServer.sendJson(exchange, data("bignews.json"));
                    return;
                case "/newspage/pv":
                    PAGE_VIEWS.add(new String(StubServer.readBody(exchange), StandardCharsets.UTF_8));
                    StubServer.sendJson(exchange, "{\"code\":0}");
                    return;
                default:
                    StubServer.send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            StubServer.send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The page of the request's channel: items whose channel matches, pageSize a page. */
    private static String list(String body) throws IOException {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        JsonObject query = request.getAsJsonObject("data");
        String channel = query.get("channelId").getAsString();
        int pageIndex = Math.max(1, query.get("pageIndex").getAsInt());
        int pageSize = Math.max(1, query.get("pageSize").getAsInt());
        JsonArray items = new JsonArray();
        int seen = 0;
        for (JsonElement element : JsonParser.parseString(data("feed.json")).getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            if (!channel.equals(entry.get("channel").getAsString())) {
                continue;
            }
            if (seen++ / pageSize != pageIndex - 1) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", entry.get("type").getAsString());
            item.addProperty("data", entry.get("data").toString());
            item.addProperty("commentCounts", 0);
            items.add(item);
        }
        JsonObject base = new JsonObject();
        base.addProperty("code", 0);
        base.addProperty("msg", "ok");
        JsonObject answer = new JsonObject();
        answer.add("baseResponse", base);
        answer.add("items", items);
        return answer.toString();
    }

    /** Accepts feedback whose signature is MD5(timestamp + token of appsid + JSON of data). */
    private static String feedback(String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String appsid = request.get("appsid").getAsString();
        String expected = md5(request.get("timestamp").getAsString() + tokenOf(appsid)
                + new Gson().toJson(request.get("data")).trim());
        JsonObject base = new JsonObject();
        if (expected.equals(request.get("signature").getAsString())) {
            FEEDBACK.add(request.get("docId").getAsString());
            base.addProperty("code", 0);
            base.addProperty("msg", "ok");
        } else {
            base.addProperty("code", 401);
            base.addProperty("msg", "bad signature");
        }
        JsonObject answer = new JsonObject();
        answer.add("baseResponse", base);
        return answer.toString();
    }
}
