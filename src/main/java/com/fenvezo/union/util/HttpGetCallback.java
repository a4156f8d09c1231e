/*
 * Handles the OkHttp response to an ad click request. On a successful reply whose "ret" is 0, it
 * takes the click id and destination link, appends the click id to some tracking URL lists from
 * config, and bundles all six lists. It then hands off to the main thread to either confirm or
 * start the download. An HTTP failure or an unsuccessful status shows a toast and removes key from
 * AdRequestBuilder.slotIds.
 */
package com.fenvezo.union.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpGetCallback implements Callback {

    final String url;
    final Context context;
    final String key;
    final JSONObject config;
    final JSONObject appInfo;

    HttpGetCallback(String url, Context context, String key, JSONObject config, JSONObject appInfo) {
        this.url = url;
        this.context = context;
        this.key = key;
        this.config = config;
        this.appInfo = appInfo;
    }

    /**
     * Runs on an OkHttp worker thread when the request never completed.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        AdLog.debug("AdUtil.httpGet onFailure: " + url);
        AdLog.printException(e);
        ToastUtil2.show(context, "无法下载",Toast.LENGTH_SHORT);
        if (AdRequestBuilder.slotIds.contains(key)) {
            AdRequestBuilder.slotIds.remove(key);
        }
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) throws IOException {
        if (response != null && response.isSuccessful()) {
            AdLog.debug("AdUtil.httpGet onResponse: " + response.code() + " url: " + url);
            // The body can be read only once; tabs and line breaks become spaces so the log and
            // parse work on a single line.
            String res = response.body().string().replaceAll("[\\t\\n\\r]" , " ").trim();
            AdLog.info("interaction_type:3 & res: " + res);
            try {
                final JSONObject o = new JSONObject(res);
                final int code = o.getInt("ret");
                // A non-zero ret does nothing: there is no toast and key stays in slotIds.
                if (code == 0) {
                    JSONObject dataObj = o.getJSONObject("data");
                    final String clickId = dataObj.getString("clickid");
                    final String dstLink = dataObj.getString("dstlink");
                    // The click id is appended to download, install and download_s only; active,
                    // install_s and active1 are copied unchanged. A missing key in config throws,
                    // is logged, and no download starts.
                    JSONArray dnCurl = config.getJSONArray("download");
                    dnCurl = AdUtil.appendClickId(dnCurl, clickId);
                    JSONArray insCurl = config.getJSONArray("install");
                    insCurl = AdUtil.appendClickId(insCurl, clickId);
                    JSONArray actCurl = config.getJSONArray("active");
                    JSONArray dnCurs = config.getJSONArray("download_s");
                    dnCurs = AdUtil.appendClickId(dnCurs, clickId);
                    JSONArray insCurs = config.getJSONArray("install_s");
                    JSONArray actCurs = config.getJSONArray("active1");
                    JSONObject adSubInteractiveConfig = new JSONObject()
                            .put("download"  , dnCurl)
                            .put("install"   , insCurl)
                            .put("active"    , actCurl)
                            .put("download_s", dnCurs)
                            .put("install_s" , insCurs)
                            .put("active1"   , actCurs)
                            ;

                    final JSONObject finalAdSubInteractiveConfig = adSubInteractiveConfig;
                    // Dialogs and service starts are posted to the main looper because this
                    // callback runs on a background thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A confirmation dialog needs an Activity. With the network allowed
                            // and an Activity context, the MD5 of the app's pkg (or of key when
                            // pkg is empty) is checked by needsReinstall to choose between
                            // confirming and starting directly. Every other case starts the
                            // download service.
                            if (AdUtil.isNetworkAllowed(context)) {
                                if (context instanceof Activity) {
                                    String savePath = AdUtil.md5(AdUtil.isNotEmpty(appInfo.optString("pkg")) ? appInfo.optString("pkg") : key);
                                    boolean isNeedReInstall = AdUtil.needsReinstall(context,savePath,AdUtil.md5(key));
                                    if (isNeedReInstall){
                                        AdUtil.showDownloadConfirm(context, appInfo, dstLink, key, finalAdSubInteractiveConfig);
                                    }else {
                                        AdUtil.startDownloadService(context, appInfo, dstLink, key, finalAdSubInteractiveConfig);
                                    }
                                    return;
                                }
                            }
                            AdUtil.startDownloadService(context, appInfo, dstLink, key, finalAdSubInteractiveConfig);
                        }
                    });
                }
            } catch (Exception e) {
                AdLog.printException(e);
            }
        } else {
            // A non-2xx status is handled the same way as onFailure.
            ToastUtil2.show(context, "无法下载",Toast.LENGTH_SHORT);
            if (AdRequestBuilder.slotIds.contains(key)) {
                AdRequestBuilder.slotIds.remove(key);
            }
        }
    }
}
