/*
 * Stand-in for the app recommendation server (thridprovider HttpService) and the search suggestion
 * server (swipedownsearch Autocomplete), answering from data/search2/apps.json:
 * POST /recommend/list, /recommend/aggregation, /recommend/search, /AppRecom/detailPage (an app's
 * detail by package) and /recommend/record (reports, kept in reports()); GET
 * /recommend/apk/<package>.apk (the file from data/search2/apk, whose MD5 the answers carry) and
 * GET /suggestion?keyword=.
 */
package com.tallalix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RecommendHandler implements HttpHandler {
    private static final List<JsonObject> REPORTS = Collections.synchronizedList(new ArrayList<>());

    /** Adds this handler's paths to the server's table. */
    public static void register(java.util.Map<String, HttpHandler> handlers) {
        RecommendHandler handler = new RecommendHandler();
        handlers.put("/recommend", handler);
        handlers.put("/AppRecom", handler);
        handlers.put("/suggestion", handler);
    }

    /** The reports received by /recommend/record, oldest first. */
    public static List<JsonObject> reports() {
        return REPORTS;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/recommend/apk/")) {
            StubServer.sendFile(exchange, StubServer.dataFile("search2/apk/" + new File(path).getName()));
            return;
        }
        if (path.equals("/suggestion")) {
            suggest(exchange);
            return;
        }
        String body = new String(StubServer.readBody(exchange), StandardCharsets.UTF_8);
        JsonElement request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        switch (path) {
            case "/recommend/list":
            case "/recommend/aggregation":
                StubServer.sendJson(exchange, list(request.getAsJsonObject(), base));
                break;
            case "/recommend/search":
                StubServer.sendJson(exchange, search(request.getAsJsonObject(), base));
                break;
            case "/AppRecom/detailPage":
                StubServer.sendJson(exchange, detail(request.getAsJsonObject(), base));
                break;
            case "/recommend/record":
                for (JsonElement report : request.getAsJsonArray()) {
                    REPORTS.add(report.getAsJsonObject());
                }
                StubServer.sendJson(exchange, "{\"success\":true,\"code\":0,\"message\":\"recorded\"}");
                break;
            default:
                StubServer.send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static JsonArray apps() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(StubServer.dataFile("search2/apps.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static Set<String> strings(JsonObject request, String key) {
        Set<String> set = new HashSet<>();
        if (request.has(key) && request.get(key).isJsonArray()) {
            for (JsonElement e : request.getAsJsonArray(key)) {
                set.add(e.getAsString());
            }
        }
        return set;
    }

    private static String md5(File file) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /** An app in the ItemBean keys of /recommend/list and /AppRecom/detailPage. */
    private static JsonObject itemBean(JsonObject app, String base, int sequence) throws IOException {
        String pkg = app.get("packageName").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("title", app.get("appName").getAsString());
        item.addProperty("packageName", pkg);
        item.addProperty("intro", app.get("shortDesc").getAsString());
        item.addProperty("catename", app.get("categoryName").getAsString());
        item.addProperty("versionName", app.get("versionName").getAsString());
        item.addProperty("versioncode", app.get("versionCode").getAsInt());
        item.addProperty("totalDownloadTimes", app.get("appDownCount").getAsString());
        item.addProperty("downloadUrl", base + "/recommend/apk/" + pkg + ".apk");
        item.addProperty("apkMd5", md5(StubServer.dataFile("search2/apk/" + pkg + ".apk")));
        item.addProperty("apkId", "apk-" + pkg);
        item.addProperty("appId", "app-" + pkg);
        item.addProperty("recommendId", "rec-" + sequence);
        item.addProperty("sequence", String.valueOf(sequence));
        item.addProperty("interfaceName", "/recommend/list");
        item.addProperty("type", 1);
        return item;
    }

    /**
     * Apps that are not installed: not in notDuplicatePkgList (the installed ones plus the
     * caller's) nor in yybPackage (the "wash" request's installed packages); at most num.
     */
    private static String list(JsonObject request, String base) throws IOException {
        Set<String> exclude = strings(request, "notDuplicatePkgList");
        exclude.addAll(strings(request, "yybPackage"));
        int num = request.has("num") && request.get("num").getAsInt() > 0 ? request.get("num").getAsInt() : Integer.MAX_VALUE;
        JsonArray appList = new JsonArray();
        for (JsonElement e : apps()) {
            JsonObject app = e.getAsJsonObject();
            String pkg = app.get("packageName").getAsString();
            if (exclude.contains(pkg) || appList.size() >= num) {
                continue;
            }
            appList.add(itemBean(app, base, appList.size()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("ret", 0);
        data.add("appList", appList);
        return answer(data);
    }

    /** Apps whose name or package contains the keyword (ignoring case), at most pageSize. */
    private static String search(JsonObject request, String base) throws IOException {
        String keyword = request.has("search") ? request.get("search").getAsString().toLowerCase(Locale.ROOT) : "";
        int pageSize = request.has("pageSize") ? request.get("pageSize").getAsInt() : 20;
        JsonArray appList = new JsonArray();
        int total = 0;
        for (JsonElement e : apps()) {
            JsonObject app = e.getAsJsonObject();
            String pkg = app.get("packageName").getAsString();
            if (keyword.isEmpty() || !(app.get("appName").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                    || pkg.toLowerCase(Locale.ROOT).contains(keyword))) {
                continue;
            }
            total++;
            if (appList.size() >= pageSize) {
                continue;
            }
            File apk = StubServer.dataFile("search2/apk/" + pkg + ".apk");
            JsonObject item = new JsonObject();
            item.addProperty("apkId", "apk-" + pkg);
            item.addProperty("apkMD5", md5(apk));
            item.addProperty("apkUrl", base + "/recommend/apk/" + pkg + ".apk");
            item.addProperty("appDownCount", app.get("appDownCount").getAsInt());
            item.addProperty("appId", "app-" + pkg);
            item.addProperty("appName", app.get("appName").getAsString());
            item.addProperty("categoryName", app.get("categoryName").getAsString());
            item.addProperty("fileSize", String.valueOf(apk.length()));
            item.addProperty("packageName", pkg);
            item.addProperty("recommendId", "search-" + appList.size());
            item.addProperty("shortDesc", app.get("shortDesc").getAsString());
            item.addProperty("versionCode", app.get("versionCode").getAsString());
            item.addProperty("versionName", app.get("versionName").getAsString());
            appList.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("appList", appList);
        data.add("contextData", new JsonArray());
        data.addProperty("hasNext", total > appList.size() ? 1 : 0);
        data.addProperty("ret", 0);
        data.addProperty("totalCount", total);
        return answer(data);
    }

    private static String detail(JsonObject request, String base) throws IOException {
        String pkg = request.has("detailPackageName") ? request.get("detailPackageName").getAsString() : "";
        for (JsonElement e : apps()) {
            JsonObject app = e.getAsJsonObject();
            if (app.get("packageName").getAsString().equals(pkg)) {
                JsonObject data = itemBean(app, base, 0);
                data.addProperty("description", app.get("description").getAsString());
                data.addProperty("authorName", app.get("author").getAsString());
                data.addProperty("averageRating", app.get("rating").getAsInt());
                data.addProperty("apkPublishTime", app.get("publishTime").getAsLong());
                data.addProperty("fileSize", String.valueOf(StubServer.dataFile("search2/apk/" + pkg + ".apk").length()));
                data.add("screenshots", new JsonArray());
                return answer(data);
            }
        }
        return "{\"success\":false,\"code\":404,\"message\":\"no such package\"}";
    }

    private static String answer(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("code", 0);
        answer.addProperty("message", "");
        answer.add("data", data);
        return new Gson().toJson(answer);
    }

    /** {"keyword": k, "suggestions": [...]}: app names and words of data/search2/words.txt containing k. */
    private static void suggest(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String keyword = "";
        if (query != null) {
            for (String part : query.split("&")) {
                if (part.startsWith("keyword=")) {
                    keyword = URLDecoder.decode(part.substring(8), "UTF-8");
                }
            }
        }
        String lower = keyword.toLowerCase(Locale.ROOT);
        JsonArray suggestions = new JsonArray();
        List<String> words = new ArrayList<>(Files.readAllLines(StubServer.dataFile("search2/words.txt").toPath(), StandardCharsets.UTF_8));
        for (JsonElement e : apps()) {
            words.add(e.getAsJsonObject().get("appName").getAsString());
        }
        for (String word : words) {
            if (!lower.isEmpty() && word.toLowerCase(Locale.ROOT).contains(lower) && suggestions.size() < 8) {
                suggestions.add(word);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("keyword", keyword);
        answer.add("suggestions", suggestions);
        StubServer.sendJson(exchange, new Gson().toJson(answer));
    }
}
