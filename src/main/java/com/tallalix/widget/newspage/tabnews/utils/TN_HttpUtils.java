/*
 * Every request runs through request(). It opens one HttpURLConnection, sends optional headers and
 * a JSON body, and reads the body only on HTTP 200; any other status or any exception becomes
 * null. postThread and TN_GetTask wrap the same blocking call, so callers on the main thread never
 * wait on the network. postThread answers on its worker thread, so its callers must post any UI
 * work back to the main thread themselves.
 */
package com.tallalix.widget.newspage.tabnews.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Plain HTTP calls of the news page: a JSON POST, a GET, and both on a worker thread. Every call
 * answers the response body, or null when the request fails (the failure is logged under tag).
 */
public class TN_HttpUtils {
    /**
     * Milliseconds, used both for connecting and for each wait between reads.
     */
    private static final int TIMEOUT = 15000;

    /** Receives the response body (null on failure) on the worker thread. */
    public interface HttpCallBack {
        void response(String result);
    }

    /** Runs a POST of body (post true) or a GET (post false) on a new thread. */
    public static void postThread(final String url, final String body, final Map<String, String> headers, final String charset,
                                  final String tag, final boolean post, final HttpCallBack callBack) {
        // Each call gets a fresh, unpooled thread. The thread's name carries the tag: tag
        // "TN_ReportData" gives "TN_Http_TN_ReportData".
        new Thread(new Runnable() {
            @Override
            public void run() {
                // body is ignored when post is false. A POST with a null body sends no payload,
                // since request writes only a non-null body.
                String result = post ? doJsonPost(url, body, headers, charset, tag) : doGet(url, headers, charset, tag);
                // A null callback makes the call fire-and-forget, which is how TN_ReportData uses
                // it.
                if (callBack != null) {
                    callBack.response(result);
                }
            }
        }, "TN_Http_" + tag).start();
    }

    public static String doJsonPost(String url, String body, Map<String, String> headers, String charset, String tag) {
        return request("POST", url, body, headers, charset, tag);
    }

    public static String doGet(String url, Map<String, String> headers, String charset, String tag) {
        return request("GET", url, null, headers, charset, tag);
    }

    private static String request(String method, String url, String body, Map<String, String> headers, String charset, String tag) {
        // A null or empty charset falls back to UTF-8, which is used both to encode the body and
        // to decode the answer.
        String cs = TextUtils.isEmpty(charset) ? "UTF-8" : charset;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // Caches are off so every refresh reaches the server.
            conn.setUseCaches(false);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Caller headers are set first, so a Content-Type passed in is replaced below
                    // whenever a body is sent.
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                // setDoOutput must be set before getOutputStream, which otherwise throws a
                // ProtocolException.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=" + cs);
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes(cs));
                out.close();
            }
            // getResponseCode sends the request if it has not been sent yet, then blocks until the
            // status line arrives or the read timeout passes.
            int code = conn.getResponseCode();
            // Only 200 counts: any other status, 204 and 404 alike, yields null, and the error
            // body is not read.
            if (code != HttpURLConnection.HTTP_OK) {
                LogUtil.e(tag, method + " " + url + " answered " + code);
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream. Each pass copies at most 4096 bytes.
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            // The whole collected body is decoded at once, so a multi-byte character split across
            // two reads is still decoded correctly.
            return bytes.toString(cs);
        } catch (Exception e) {
            // This catch covers malformed URLs, timeouts and I/O failures alike; callers see only
            // null.
            LogUtil.e(tag, method + " " + url + " failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                // This runs on every path, including the early null returns, so the connection is
                // always released.
                conn.disconnect();
            }
        }
    }

    /** A GET in the background whose answer is only logged (impression pings). */
    public static class TN_GetTask extends AsyncTask<Void, Void, String> {
        private final String url;
        private final String tag;

        public TN_GetTask(String url, String tag) {
            this.url = url;
            this.tag = tag;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // doInBackground runs on AsyncTask's worker thread. The charset is fixed to UTF-8 and
            // no headers are sent.
            return doGet(url, null, "UTF-8", tag);
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the main thread. A failed ping is logged with the result
            // "null", and only when debug logging is on.
            LogUtil.d(tag, "get " + url + " -> " + result);
        }
    }
}
