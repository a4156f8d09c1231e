/*
 * Sends check-update requests to the server: executeNetworkRequest serializes a DroiRequest to
 * JSON, DES-encrypts it with the shared key, wraps the ciphertext in a JSON object under
 * "encryption" and posts it through one shared OkHttp client. The call is asynchronous, and the
 * result reaches DroiCallback on an OkHttp worker thread or, when postToMainThread is set, on the
 * main thread through mainHandler. Only 2xx replies count as success; any other status goes
 * through the same failure path as a network error.
 */
package com.tallalix.freemelite.checkupdate.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tallalix.freemelite.checkupdate.http.bean.DroiRequest;
import com.tallalix.freemelite.checkupdate.util.DESUtil;
import com.tallalix.freemelite.checkupdate.util.LogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ServerUtil {
    /**
     * The host can be overridden with the launcher.server system property; the /spb suffix is
     * always appended.
     */
    public static final String BASE_URL = System.getProperty("launcher.server", "http://update-server.example") + "/spb";
    public static final String URL = BASE_URL + "/card/systemApplicationCheckUpdateV2";
    private static String encryptionKey = "DES_KEY_PLACEHOLDER";
    /**
     * Shared by all requests; connect and read each give up after 8 seconds, and the timeout then
     * arrives as onFailure.
     */
    private static OkHttpClient client = new OkHttpClient().newBuilder()
            .connectTimeout(8000, TimeUnit.MILLISECONDS)
            .readTimeout(8000, TimeUnit.MILLISECONDS)
            .build();

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Bound to the main looper so that posted callbacks run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Encrypts the request, posts it asynchronously and optionally delivers the result on the main thread
    public static <T> Call executeNetworkRequest(Context context, final String url,
                                                 DroiRequest request, DroiCallback callback, final boolean postToMainThread) {
        final String encryptRequest;
        String requestBody = request.toJsonStr();
        LogUtil.d("Network", "request:" + request.toJsonStr());
        String newDestJson = "";
        // If encryption or building the wrapper throws, the body falls back to an empty string and
        // the request is still sent.
        try {
            newDestJson = DESUtil.encrypt(encryptionKey, requestBody);

            JSONObject json = new JSONObject();
            json.put("encryption", newDestJson);
            LogUtil.d("Network", "encryption jsonObject:" + json.toString());
            newDestJson = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            newDestJson = "";
        }
        LogUtil.d("Network", "encryption request:" + newDestJson);
        RequestBody body = RequestBody.create(JSON, newDestJson);
        encryptRequest = newDestJson;
        final Request httpRequest = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(httpRequest);
        LogUtil.d("Network", "send request:" + url);
        // enqueue returns at once, so the returned Call can be used to cancel the request while it
        // is in flight.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtil.e("Network", "onFailure:" + e.toString());
                e.printStackTrace();
                if (postToMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                } else {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status is checked so that it can be logged for every
                // reply.
                final String content = response.body().string();
                LogUtil.d("Network", "request: url: " + url + ", request" + encryptRequest);
                LogUtil.d("Network", "response: response: " + content);
                if (response.code() < 300 && response.code() >= 200) {
                    if (postToMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(content);
                            }
                        });
                    } else {
                        callback.onResponse(content);
                    }
                } else {
                    LogUtil.e("Network", "" + response.message());
                    // Non-2xx replies are routed through onFailure with an empty IOException.
                    // Callers see them like a network error, and postToMainThread is honored the
                    // same way.
                    onFailure(call, new IOException());
                }
            }
        });
        return call;
    }
}
