/*
 * Stand-in for the three update servers (see README), answering from the APKs in their data
 * folders, each named "<package>_<versionCode>.apk" (a file "<name>.md5" beside one overrides the
 * MD5 the answer gives, to stand for a damaged download):
 * <ul>
 * <li>self-update (updateself HttpUtils): POST / with the DES-packed query
 * {"head", "body": {packageName, versionCode, ...}}; answers DES({"head", "body": {result 0 and the
 * newest APK of data/update when it is newer, else result 1}}). Settings of the answer (policy,
 * launcherPolicy, updateFrequency, dTitle, dContent) from data/update/update.properties.
 * GET /updateself/&lt;file&gt; serves the APK (with Range).</li>
 * <li>system apps (checkupdate ServerUtil): POST /spb/card/systemApplicationCheckUpdateV2 with
 * {"encryption": DES(request)}; answers the apps of data/checkupdate newer than the versions sent.
 * GET /spb/apk/&lt;file&gt; serves an APK.</li>
 * <li>hot patch (robust LoadPatchService): POST /hotpatch/info answers data/hotpatch/patch.jar with
 * its MD5 (code 1 when there is none); GET /hotpatch/patch.jar serves it.</li>
 * </ul>
 */
package com.tallalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class UpdateHandler {
    /** The key of the self-update packets (PacketPolicies.SECRET_KEY). */
    static final String SELF_UPDATE_KEY = "<SECRET>";
    /** The key of the system-app request (ServerUtil); DES uses its first 8 bytes. */
    static final String CHECK_UPDATE_KEY = "DES_KEY_PLACEHOLDER";

    /** Adds the three servers' paths to the server's table. */
    public static void register(java.util.Map<String, HttpHandler> handlers) {
        handlers.put("/", UpdateHandler::selfUpdate);
        handlers.put("/spb", UpdateHandler::systemApps);
        handlers.put("/hotpatch", UpdateHandler::hotPatch);
    }

    // ---- self-update ----

    private static void selfUpdate(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/updateself/")) {
            StubServer.sendFile(exchange, StubServer.dataFile("update/" + new File(path).getName()));
            return;
        }
        if (!path.equals("/") || !"POST".equals(exchange.getRequestMethod())) {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject query;
        try {
            byte[] plain = des(Cipher.DECRYPT_MODE, SELF_UPDATE_KEY, "DES/ECB/NoPadding", StubServer.readBody(exchange));
            JsonObject packet = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8).trim()).getAsJsonObject();
            query = JsonParser.parseString(packet.get("body").getAsString()).getAsJsonObject();
        } catch (Exception e) {
            StubServer.send(exchange, 400, "text/plain", new byte[0]);
            return;
        }
        String packageName = query.get("packageName").getAsString();
        int versionCode = Integer.parseInt(query.get("versionCode").getAsString());
        Properties settings = new Properties();
        File settingsFile = StubServer.dataFile("update/update.properties");
        if (settingsFile.isFile()) {
            try (InputStream in = new FileInputStream(settingsFile)) {
                settings.load(in);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("updateFrequency", Integer.parseInt(settings.getProperty("updateFrequency", "24")));
        File apk = newest(StubServer.dataFile("update"), packageName);
        int apkVersion = apk == null ? -1 : versionOf(apk);
        if (apkVersion > versionCode) {
            body.addProperty("result", 0);
            body.addProperty("policy", Integer.parseInt(settings.getProperty("policy", "5")));
            body.addProperty("launcherPolicy", Integer.parseInt(settings.getProperty("launcherPolicy", "0")));
            body.addProperty("md5", md5Of(apk));
            body.addProperty("fileUrl", base(exchange) + "/updateself/" + apk.getName());
            body.addProperty("verCode", apkVersion);
            body.addProperty("totelsize", apk.length());
            body.addProperty("dTitle", settings.getProperty("dTitle", String.valueOf(apkVersion)));
            body.addProperty("dContent", settings.getProperty("dContent", ""));
        } else {
            body.addProperty("result", 1);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("head", "stand-in");
        answer.addProperty("body", body.toString());
        byte[] plain = answer.toString().getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(plain, (plain.length + 7) / 8 * 8);
        try {
            StubServer.send(exchange, 200, "application/octet-stream",
                    des(Cipher.ENCRYPT_MODE, SELF_UPDATE_KEY, "DES/ECB/NoPadding", padded));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    // ---- system apps ----

    private static void systemApps(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/spb/apk/")) {
            StubServer.sendFile(exchange, StubServer.dataFile("checkupdate/" + new File(path).getName()));
            return;
        }
        if (!path.equals("/spb/card/systemApplicationCheckUpdateV2")) {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject request;
        try {
            String body = new String(StubServer.readBody(exchange), StandardCharsets.UTF_8);
            String encryption = JsonParser.parseString(body).getAsJsonObject().get("encryption").getAsString();
            byte[] plain = des(Cipher.DECRYPT_MODE, CHECK_UPDATE_KEY, "DES/ECB/PKCS5Padding",
                    Base64.getDecoder().decode(encryption));
            request = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            StubServer.sendJson(exchange, "{\"code\":1,\"message\":\"bad request\"}");
            return;
        }
        JsonArray updates = new JsonArray();
        JsonArray apps = request.has("systemApplications") ? request.getAsJsonArray("systemApplications") : new JsonArray();
        for (JsonElement element : apps) {
            JsonObject app = element.getAsJsonObject();
            String packageName = app.get("packageName").getAsString();
            File apk = newest(StubServer.dataFile("checkupdate"), packageName);
            if (apk == null || versionOf(apk) <= app.get("versionCode").getAsInt()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("dstPackage", packageName);
            item.addProperty("apkVersion", versionOf(apk));
            item.addProperty("dstDownloadUrl", base(exchange) + "/spb/apk/" + apk.getName());
            item.addProperty("dstFileMd5", md5Of(apk));
            item.addProperty("dstDownloadType", 0);
            updates.add(item);
        }
        JsonObject version = new JsonObject();
        version.addProperty("model", "systemApplicationCheckUpdate");
        version.addProperty("version", 1);
        version.addProperty("interval", 24);
        JsonArray versions = new JsonArray();
        versions.add(version);
        JsonObject data = new JsonObject();
        data.add("systemApplicationCheckUpdates", updates);
        data.add("version", versions);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "ok");
        answer.add("data", data);
        StubServer.sendJson(exchange, answer.toString());
    }

    // ---- hot patch ----

    private static void hotPatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File patch = StubServer.dataFile("hotpatch/patch.jar");
        if (path.equals("/hotpatch/patch.jar")) {
            StubServer.sendFile(exchange, patch);
            return;
        }
        StubServer.readBody(exchange);
        JsonObject answer = new JsonObject();
        if (!path.equals("/hotpatch/info") || !patch.isFile()) {
            answer.addProperty("code", 1);
            answer.addProperty("message", "no patch");
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("patchUrl", base(exchange) + "/hotpatch/patch.jar");
            data.addProperty("md5", md5Of(patch));
            answer.addProperty("code", 0);
            answer.add("data", data);
        }
        StubServer.sendJson(exchange, answer.toString());
    }

    // ---- shared ----

    private static final Pattern APK_NAME = Pattern.compile("(.+)_(\\d+)\\.apk");

    /** The APK of the package with the highest version in the folder, or null. */
    private static File newest(File dir, String packageName) {
        File best = null;
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            Matcher m = APK_NAME.matcher(file.getName());
            if (m.matches() && m.group(1).equals(packageName) && (best == null || versionOf(file) > versionOf(best))) {
                best = file;
            }
        }
        return best;
    }

    private static int versionOf(File apk) {
        Matcher m = APK_NAME.matcher(apk.getName());
        return m.matches() ? Integer.parseInt(m.group(2)) : -1;
    }

    /** Lowercase hex MD5 of the file, or the content of "<file>.md5" beside it. */
    static String md5Of(File file) throws IOException {
        File override = new File(file.getPath() + ".md5");
        if (override.isFile()) {
            return new String(Files.readAllBytes(override.toPath()), StandardCharsets.UTF_8).trim();
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host");
    }

    private static byte[] des(int mode, String key, String transformation, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher.doFinal(data);
    }
}
