/*
 * Both calls are GETs that TN_HttpUtils.postThread runs on a worker thread. The answers are parsed
 * or stored on that thread, and callbacks move to the main thread through one Handler. The object
 * keeps no results, so a new instance per call works.
 */
package com.tallalix.widget.newspage.v2.server;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallalix.widget.newspage.Config;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.tallalix.widget.newspage.tabnews.utils.TN_HttpUtils;
import com.tallalix.widget.newspage.v2.server.helper.V2SearchHelper;
import com.tallalix.widget.newspage.v2.website.bean.BigNewsItemMigu;

import java.util.List;

/**
 * Fetches the news page's server configuration: the Migu programmes
 * (GET <server>/newspage/migu) and the big-news cards (GET <server>/newspage/bignews, stored in
 * V2SearchHelper).
 */
public class TN_ServerConfigUtilV2 {
    private static final String TAG = "TN_ServerConfigUtilV2";
    private final Context context;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread created
     * this object.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface MiguInfoCallback {
        /** On the main thread; list is null when the server gave none. */
        void onMiguInfo(List<BigNewsItemMigu> list);
    }

    public TN_ServerConfigUtilV2(Context context) {
        // Keeps only the application context, so a pending request never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    public void getMiguInfo(final MiguInfoCallback callback) {
        // post false makes postThread send a GET; the null body is ignored.
        TN_HttpUtils.postThread(Config.getServerUrl() + "/newspage/migu", null, null, "UTF-8", TAG, false, new TN_HttpUtils.HttpCallBack() {
            @Override
            public void response(String result) {
                List<BigNewsItemMigu> list = null;
                try {
                    if (result != null) {
                        // The TypeToken carries the generic List<BigNewsItemMigu> type that Gson
                        // needs. A null answer, bad JSON or a JSON null all leave list null.
                        list = new Gson().fromJson(result, new TypeToken<List<BigNewsItemMigu>>() {
                        }.getType());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "migu answer err: " + e);
                }
                final List<BigNewsItemMigu> answer = list;
                // The callback runs on the main thread even after a failure, so callers must
                // handle a null list. The final copy lets the lambda capture the value.
                mainHandler.post(() -> callback.onMiguInfo(answer));
            }
        });
    }

    /** Stores the server's big-news cards; runner (may be null) runs on the main thread after. */
    public void updateBigNews(final Runnable runner) {
        TN_HttpUtils.postThread(Config.getServerUrl() + "/newspage/bignews", null, null, "UTF-8", TAG, false, new TN_HttpUtils.HttpCallBack() {
            @Override
            public void response(String result) {
                if (result != null) {
                    // The raw JSON is stored without parsing. A failed request keeps the
                    // previously stored list; an unparseable answer shows up only when
                    // V2SearchHelper later reads it as null.
                    V2SearchHelper.getHelper(context).save(V2SearchHelper.KEY_BIG_NEWS, result);
                }
                if (runner != null) {
                    // The runner is posted whether or not the fetch worked, so the caller always
                    // gets its turn.
                    mainHandler.post(runner);
                }
            }
        });
    }
}
