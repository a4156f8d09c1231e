/*
 * Thin wrappers that get the RequestBuilder singleton, execute a download or query request with
 * the given parameter string and return the open HttpURLConnection, letting IOException propagate.
 */
package com.tallalix.updateself.helper;

import android.content.Context;
import android.util.Log;

import com.tallalix.updateself.download.RequestBuilder;

import java.io.IOException;
import java.net.HttpURLConnection;

public class HttpUtils {

    public static HttpURLConnection requestDownload(Context context, String url, int position, String params)
            throws IOException {
        RequestBuilder mBuilder = RequestBuilder.getInstance(context);
        Log.e("updateSelf", "requestDownload mBuilder = " + mBuilder);
        return mBuilder.requestDownload(url, position).execute(params);
    }

    public static HttpURLConnection requestQuery(Context context, String params)
            throws IOException {
        // The query server comes from the "launcher.server" system property, falling back to the
        // built-in default when unset.
        String str = System.getProperty("launcher.server", "http://ota.example:3051");
        return RequestBuilder.getInstance(context).requestQuery(str).execute(params);
    }

    /**
     * Integer result codes 0 to 4, with 0 meaning success.
     */
    public static class OtaResult {
        public static final int RESULT_CANCEL = 1;
        public static final int RESULT_CHECKERROR = 3;
        public static final int RESULT_FAILED = 4;
        public static final int RESULT_SUCCESS = 0;
        public static final int RESULT_ZIPERROR = 2;
    }
}
