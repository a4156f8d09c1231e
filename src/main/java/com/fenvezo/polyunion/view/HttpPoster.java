/*
 * Sends a JSON body by synchronous HTTP POST through the given OkHttpClient and packs the outcome
 * into a ReportParams. On a 2xx response the body text goes into the base URL field. Otherwise the
 * base URL is empty, and when an exception was thrown, its message or class name goes into params.
 */
package com.fenvezo.polyunion.view;

import android.content.Context;

import com.fenvezo.polyunion.bean.ReportParams;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpPoster {
    /**
     * Blocks the calling thread until the call ends. A non-2xx response leaves params unset; only
     * a thrown exception fills it.
     */
    public static ReportParams postJson(Context context, OkHttpClient client, String url, String json) {
        ReportParams reportParams = new ReportParams();
        Response response = null;
        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            response = client.newCall(
                    new Request.Builder()
                            .url(url)
                            .addHeader("Content-Type", "application/json")
                            .addHeader("User-Agent", AdUiUtils.getUserAgent(context))
                            .post(body)
                            .build()
            ).execute();
            PolyLog.debug("okhttpPost: response: " + response);
            if (response != null && response.isSuccessful()) {
                String result = response.body().string();
                // Closing here releases the connection on success, so the shared close further
                // down is only reached on the failure paths.
                response.close();
                reportParams.setBaseUrl(result);
                return reportParams;
            }
        } catch (Exception ex) {
            PolyLog.error(ex);
            if (AdUiUtils.isNotBlank(ex.getMessage())) {
                reportParams.setParams(ex.getMessage());
            } else {
                reportParams.setParams(ex.getClass().getSimpleName());
            }
        }
        if (response != null) {
            response.close();
        }
        reportParams.setBaseUrl("");
        return reportParams;
    }
}
