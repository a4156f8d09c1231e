/*
 * Fetches typing suggestions without blocking the caller. startSearchKeyword records the keyword
 * as the latest one and enqueues a GET on OkHttp's own threads. The JSON array is parsed on that
 * background thread. The resulting list is posted to the main thread and passed to the callback
 * only if its keyword is still the latest. Failures and bad answers are logged and never reach the
 * callback.
 */
package com.tallalix.swipedownsearch.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Search suggestions while typing, from the suggestion server (GET /suggestion?keyword=, answer
 * {"keyword": k, "suggestions": [...]}). Only the answer to the latest keyword is delivered, on the
 * main thread.
 */
public class Autocomplete {
    private static final String TAG = "Autocomplete";
    /** The suggestion server; the setting "launcher.server" points it at the stand-in. */
    private static String baseUrl() {
        return System.getProperty("launcher.server", "http://suggest.example");
    }
    /**
     * One client is shared by every instance, so all suggestion requests use the same connection
     * pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Callback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because it is written on the caller's thread and read in the runnable on the main
     * thread.
     */
    private volatile String latestKeyword;

    /** Receives the suggestions for key. */
    public interface Callback {
        void callBackResponse(List<String> words, String key);
    }

    public Autocomplete(Callback callback) {
        this.callback = callback;
    }

    public void startSearchKeyword(final String keyword) {
        // Set even for an empty keyword, so clearing the box makes any late answer for an older
        // keyword fail the check below.
        latestKeyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        String url;
        try {
            // URLEncoder uses form encoding, so "hot news" is sent as "hot+news".
            url = baseUrl() + "/suggestion?keyword=" + URLEncoder.encode(keyword, "UTF-8");
        } catch (IOException e) {
            return;
        }
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure no callback runs, and the suggestions shown before stay as they are.
                Log.w(TAG, "suggestions for " + keyword + " failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final List<String> words = new ArrayList<>();
                try {
                    JSONArray array = new JSONObject(response.body().string()).optJSONArray("suggestions");
                    // A missing "suggestions" array leaves the list empty, and that empty list is
                    // still delivered.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        words.add(array.getString(i));
                    }
                } catch (Exception e) {
                    // Any parse error drops the whole answer without calling back.
                    Log.w(TAG, "bad suggestions for " + keyword + ": " + e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If "a" and then "ab" were typed and the answer for "a" arrives last,
                        // latestKeyword is "ab" and that answer is dropped.
                        if (TextUtils.equals(keyword, latestKeyword)) {
                            callback.callBackResponse(words, keyword);
                        }
                    }
                });
            }
        });
    }
}
