/*
 * Loads the hot search words with a blocking HttpURLConnection GET. Android rejects network calls
 * on the main thread, so getHotTalk must be called from a worker thread. The request is signed
 * with sha1 of the millisecond timestamp, and the JSON body is read with read and mapped by Gson
 * onto Response. The callback runs exactly once per call, with the server's list or with an empty
 * one.
 */
package com.tallalix.swipedownsearch.utils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tallalix.swipedownsearch.data.hotwordbean.HotWordShowBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

/**
 * Fetches the hot search words. The request carries the time and its SHA-1 as a signature; the
 * answer is {"code":0,"data":[HotWordShowBean...]}. The code names no host for this server: it is
 * the one the system property "launcher.server" points at, and without it there are no hot words.
 */
public class HotSHA {
    public static final String PATH = "/hotword/list";

    public interface CallBack {
        void getData(List<HotWordShowBean> list);
    }

    /**
     * Gson fills these fields by the names in SerializedName, so the JSON keys must match them.
     */
    static class Response {
        @SerializedName("code")
        int code;
        @SerializedName("data")
        List<HotWordShowBean> data;
    }

    /** Runs on the caller's thread; the callback gets an empty list when the request fails. */
    public static void getHotTalk(CallBack callBack) {
        // Stays the default unless every check below succeeds. Collections.emptyList is immutable,
        // so callers must not add to it.
        List<HotWordShowBean> list = Collections.emptyList();
        String server = System.getProperty("launcher.server");
        if (server != null) {
            try {
                String ts = String.valueOf(System.currentTimeMillis());
                // ts is the current time in milliseconds, and sign is its SHA-1 as 40 lowercase
                // hex characters.
                HttpURLConnection conn = (HttpURLConnection) new URL(server + PATH + "?ts=" + ts + "&sign=" + sha1(ts)).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                // Any status other than 200 leaves the list empty.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    Response response = new Gson().fromJson(read(conn.getInputStream()), Response.class);
                    // A non-zero code, a missing data field or an empty body all fall back to the
                    // empty list.
                    if (response != null && response.code == 0 && response.data != null) {
                        list = response.data;
                    }
                }
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        callBack.getData(list);
    }

    public static String sha1(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // %02x writes each byte, negative ones included, as two hex digits (-1 becomes "ff"),
            // so 20 digest bytes give 40 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // read returns -1 at the end of the stream, which ends the loop.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
