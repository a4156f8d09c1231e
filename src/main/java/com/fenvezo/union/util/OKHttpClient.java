/*
 * Both clients are created on first request and then reused for the whole process. The faster one
 * is built with newBuilder from the normal one, so it shares that client's pool and dispatcher and
 * differs only in its time-outs.
 */
package com.fenvezo.union.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The SDK's shared OkHttp clients: a normal one and one with short time-outs. */
public final class OKHttpClient {
    private static OkHttpClient client;
    private static OkHttpClient fasterClient;

    private OKHttpClient() {
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            // Waits 15 s for a connection and 30 s for each read.
            client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build();
        }
        return client;
    }

    public static synchronized OkHttpClient getFasterOkHttpClient() {
        if (fasterClient == null) {
            // Calling getOkHttpClient while holding the same class lock works because Java locks
            // are reentrant; this client waits 3 s to connect and 5 s per read.
            fasterClient = getOkHttpClient().newBuilder().connectTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS).build();
        }
        return fasterClient;
    }
}
