/*
 * Static helpers for an ad SDK's views: density conversions, rounded and circular bitmaps and
 * backgrounds, window dimming, network and permission checks, and HTTP calls through shared OkHttp
 * clients. The largest path is requestDspInfo. It builds a JSON request from the identifier
 * payload returned by com.fenvezo.union.AdView, posts it to the strategy endpoint, and saves pop
 * and filter-word config on the main thread through AsyncRunner. It then reports either a slot
 * group or an error to the RequestCallback. replaceDeviceIds substitutes only after the static
 * idsJson has been set, and nextSequence hands out wrapping ids from one atomic counter shared by
 * all callers.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.fenvezo.polyunion.bean.AdErrorReport;
import com.fenvezo.polyunion.bean.AdSlotGroup;
import com.fenvezo.polyunion.bean.ReportParams;
import com.fenvezo.polyunion.util.AdConfigStore;
import com.fenvezo.polyunion.util.AsyncRunner;
import com.fenvezo.polyunion.util.FastHttpClientProvider;
import com.fenvezo.polyunion.util.GlobalConfig;
import com.fenvezo.union.util.OKHttpClient;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdUiUtils {
    /**
     * Holds the next value nextSequence will return; starts at 1 and stays within 1..0xffffff
     * through nextSequence's wrap.
     */
    private static final AtomicInteger sequence = new AtomicInteger(1);
    /**
     * Expected to hold a JSON object whose "ids" array holds {type, id} entries; while it stays
     * blank, replaceDeviceIds returns its input unchanged.
     */
    public static String idsJson = "";
    /**
     * Reads metrics of the default display through the application context, so any Context works,
     * not only an Activity.
     */
    public static DisplayMetrics getDisplayMetrics2(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) ctx.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(dm);
        return dm;
    }

    /*
        应用黑色圆角背景
     */
    public static void applyDarkRoundBackground(Context ctx, View view) {
        // Converts a 13.33 dp radius to pixels and truncates; at density 3.0 this gives 39.99, so
        // 39 px.
        int radius = (int) (getDisplayMetrics2(ctx).density * 13.33);
        // ARGB literal whose alpha byte is 0x70, giving a translucent black fill.
        int background = Color.parseColor("#70000000");
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(background);
        drawable.setCornerRadius(radius);
        // View.setBackground exists only from API 16, so on older devices the view keeps its
        // current background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        }
    }

    public static Bitmap loadResourceBitmap(final String resource) {
        // Looks up the file on the classpath under /res/, not in Android resources or assets.
        InputStream is = AdUiUtils.class.getResourceAsStream("/res/" + resource);
        return BitmapFactory.decodeStream(is);
    }

    /**
     * Replaces the placeholders imei_sub, mac_sub, androidid_sub and chipid_sub in reqdata with
     * matching ids from idsJson.
     */
    public static String replaceDeviceIds(String reqdata) {
        if (isNotBlank(AdUiUtils.idsJson) && isNotBlank(reqdata)) {
            try {
                final JSONObject idsobj = new JSONObject(AdUiUtils.idsJson);
                final JSONArray ids = idsobj.optJSONArray("ids");
                String imei = "";
                String mac = "";
                String androidid = "";
                String chipid = "";
                // Type 1 maps to imei, 2 to mac, 3 to androidid and 4 to chipid; a later entry of
                // the same type overwrites an earlier one, and other types are ignored. A missing
                // "ids" array throws here and lands in the catch.
                for (int i = 0; i < ids.length(); ++i) {
                    final JSONObject json = ids.getJSONObject(i);
                    if (json.optInt("type") == 1) {
                        imei = json.optString("id");
                    } else if (json.optInt("type") == 2) {
                        mac = json.optString("id");
                    } else if (json.optInt("type") == 3) {
                        androidid = json.optString("id");
                    } else if (json.optInt("type") == 4) {
                        chipid = json.optString("id");
                    }
                }
                // String.replace swaps every occurrence; a type absent from idsJson turns its
                // placeholder into an empty string.
                reqdata = reqdata.replace("imei_sub", (imei == null) ? "" : imei);
                reqdata = reqdata.replace("mac_sub", (mac == null) ? "" : mac);
                reqdata = reqdata.replace("androidid_sub", (androidid == null) ? "" : androidid);
                reqdata = reqdata.replace("chipid_sub", (chipid == null) ? "" : chipid);
            }
            catch (Throwable t) {
                PolyLog.error(t);
            }
        }
        return reqdata;
    }



    /**
     * Returns true only when an active network exists and reports connected; a null service or no
     * active network gives false.
     */
    static public boolean isNetworkConnected(Context ctx) {
        boolean netStuts = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    netStuts = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            PolyLog.error("The android.permission.ACCESS_NETWORK_STATE needed!");
        }

        return netStuts;
    }

    /**
     * Null, empty and whitespace-only strings count as blank; isEmptyText is its exact negation.
     */
    public static boolean isNotBlank(String str) {
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        return true;
    }

    public static void applyRoundBackground(Context context, View view) {
        // Same 13.33 dp radius as the dark variant, but with an opaque white fill.
        final int radius = (int) (getDisplayMetrics2(context).density * 13.33);
        applyRoundBackground(view, Color.WHITE, radius);
    }

    public static void applyRoundBackground(View view, int color, int radius) {
        GradientDrawable gDrawable = new GradientDrawable();
        gDrawable.setColor(color);
        gDrawable.setCornerRadius(radius);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gDrawable);
        }
    }

    public static String getUserAgent(Context context) {
        SharedPreferences sp = context.getSharedPreferences("fenvezo.sdk.ua", 0);
        return sp.getString("User-Agent", "");
    }

    /**
     * Returns the current counter value and advances it; when the stored value is 0xffffff
     * (16777215), that value is returned and 1 is stored next.
     */
    public static int nextSequence() {
        int idx, next;
        do {
            idx = sequence.get();
            next = idx + 1;
            if (next > 0xffffff) {
                next = 1;
            }
        } while (!sequence.compareAndSet(idx, next));
        return idx;
    }

    /**
     * Discards its argument; requestDspInfo passes the combined request/response log here, so that
     * text is never output.
     */
    public static void ignoreMessage(String msg) {
    }

    /**
     * Fire-and-forget GET; the result only reaches the log, tagged with tag, on an OkHttp callback
     * thread.
     */
    public static void getAsync(final String tag, final String url) {
        final Request request = new Request.Builder()
                .url(url)
                .build();
        OKHttpClient.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PolyLog.error("[" + tag + "] FAILED: " + url);
                if (e != null) {
                    PolyLog.error(e);
                }
                if (call != null) {
                    call.cancel();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String out;
                // body().string() reads the whole body, which can be read only once.
                if (response != null && response.isSuccessful()) {
                    out = "[" + tag + "] SUCCESS: " + response.code() + " " + response.body().string() + " " + url;
                    PolyLog.info(out);
                } else {
                    if (response != null) {
                        String cont;
                        if (response.body() != null) {
                            cont = response.body().toString();
                        } else {
                            cont = "none";
                        }
                        out = "[" + tag + "] FAILED: " + response.code() + " " + cont + " " + url;
                    } else {
                        out = "[" + tag + "] FAILED: " + url;
                    }
                    PolyLog.warn(out);
                }
                // Closing releases the connection back to the client's pool on both success and
                // failure branches.
                if (response != null) {
                    response.close();
                }
            }
        });
    }


    static public boolean hasPermission(Context context, String permission) {
        // -1 is PackageManager.PERMISSION_DENIED, so any other result counts as granted.
        return context.getApplicationContext().checkCallingOrSelfPermission(permission) != -1;
    }

    // 去重
    public static List<NativeUnifiedADData> removeDuplicateAds(List<NativeUnifiedADData> adList) {
        // Fills a copy and then scans every ordered pair of the original; when an earlier ad
        // matches a later one by equalsAdData, the earlier one is removed from the copy, so the
        // last of a matching run stays. Lists of zero or one item, null, and any exception all
        // return the input list itself.
        try {
            if (adList != null && adList.size() > 1) {
                List<NativeUnifiedADData> _adList = new ArrayList<>();
                for (NativeUnifiedADData ad : adList) {
                    _adList.add(ad);
                }
                // The scan reads the unchanged original, so removals from the copy do not shift
                // the indices being compared.
                for (int i = 0; i < adList.size() - 1; i++) {
                    NativeUnifiedADData ad1 = adList.get(i);
                    for (int j = i + 1; j < adList.size(); j++) {
                        NativeUnifiedADData ad2 = adList.get(j);
                        if (ad1.equalsAdData(ad2)) {
                            // ad1与ad2相同，则移除ad1
                            _adList.remove(ad1);
                        }
                    }
                }
                return _adList;
            }
        }catch (Exception e){}
        return adList;
    }

    /**
     * Same last-occurrence-wins pairwise scan as removeDuplicateAds, comparing the ad data bound
     * to each view; any exception, such as from unbound data, returns the original list.
     */
    public static List<NativeExpressADView> removeDuplicateExpressViews(List<NativeExpressADView> adList) {
        try {
            if (adList != null && adList.size() > 1) {
                List<NativeExpressADView> _adList = new ArrayList<>();
                for (NativeExpressADView ad : adList) {
                    _adList.add(ad);
                }
                for (int i = 0; i < adList.size() - 1; i++) {
                    NativeExpressADView ad1 = adList.get(i);
                    for (int j = i + 1; j < adList.size(); j++) {
                        NativeExpressADView ad2 = adList.get(j);
                            // ad1与ad2相同，则移除ad1
                            if (ad1.getBoundData().equalsAdData(ad2.getBoundData())) {
                            _adList.remove(ad1);
                        }
                    }
                }
                return _adList;
            }
        }catch (Exception e){}
        return adList;
    }

    /**
     * 异步获取广告位配置数据
    */
    public static void requestDspInfoAsync(final Context context, final String appid, final String slotid, final AdView.RequestCallback callback){
        // Runs the blocking request on a background thread, so the callback also fires off the
        // main thread.
        AsyncRunner.executeInBackground(new Runnable() {
            @Override
            public void run() {
                requestDspInfo(context,appid,slotid, callback,true);
            }
        });
    }

    /**
     * 同步获取广告位配置数据
     */
    public static void requestDspInfo(final Context context, final String appId, final String slotId, final AdView.RequestCallback callback, final boolean retry){
        // Blocks the calling thread for the HTTP round trip. The callback gets onDspSuccess with
        // the slot group, or onDspError with code 0 (no slots), 2 (non-zero response code) or 3
        // (any exception). Each call is given the elapsed milliseconds since requestTime.
        ReportParams reportParams = null;
        long requestTime = SystemClock.elapsedRealtime();
        try {
            // The request body starts from this JSON, which must contain a "media" object; without
            // one, the put below throws and the error path reports code 3.
            String idsReqJson =  com.fenvezo.union.AdView.getOtherSDKCheckJson(context, appId, slotId, 0);
            JSONObject jsonObject = new JSONObject(idsReqJson);

            JSONArray idsreq;
            // A missing "ids" array becomes an empty one, so the request always carries the key.
            JSONArray temp = jsonObject.optJSONArray("ids");
            if(temp == null){
                idsreq = new JSONArray();
            }else{
                idsreq = temp;
            }

            // media
            JSONObject media = jsonObject.optJSONObject("media");
            media.put("sdk_ver", "9.0.7.3");

            String  guid = GlobalConfig.getGuid();
            if(!TextUtils.isEmpty(guid)){
                jsonObject.put("guid", guid);
            }

            // Uses the global GlobalConfig.appId rather than the appId argument; unparseable
            // output leaves reqparams empty, and it is sent as a string, not a nested object.
            String reqparamsjson = com.fenvezo.union.AdView.getOtherDspReqparams(context, GlobalConfig.appId, slotId);
            JSONObject reqparams = new JSONObject();
            try {
                reqparams = new JSONObject(reqparamsjson);
            }catch (Exception e2){}

            // Sending the locally stored filter-word version lets the response be compared against
            // it below, to decide whether a newer word list must be saved.
            long wordVer = AdConfigStore.getFilterWordVersion(context,slotId);
            final String reqData = jsonObject.put("ids",idsreq)
                                            .put("word_ver",wordVer)
                                            .put("media", media)
                                            .put("reqparam", reqparams.toString())
                                            .put("debug", GlobalConfig.debug ? 1: 0)
                                            .toString();
            PolyLog.debug("get httpGetDspInfo reqData: " + reqData );
            // The host comes from the launcher.server system property, falling back to the
            // built-in default.
            reportParams = HttpPoster.postJson(context, FastHttpClientProvider.getClient(),System.getProperty("launcher.server", "https://ads-go.fenvezo.com.cn") + "/strategy/frequency", reqData);
            // The text returned by getBaseUrl is what gets parsed as the response JSON below.
            final String Result = reportParams.getBaseUrl();
            PolyLog.debug("get httpGetDspInfo Result: " + Result );
            JSONObject logObj = new JSONObject();
            logObj.put("REQ", reqData).put("RESPONSE", Result);
            ignoreMessage(logObj.toString());
            JSONObject rootObj = new JSONObject(Result);

            // Only an explicit code of 0 counts as success; a missing code goes to the code-2
            // error.
            if(rootObj.has("code") && rootObj.optInt("code") == 0) {
                GlobalConfig.updateGuid(context, rootObj.optString("guid", ""));

                final JSONObject resultObj = rootObj.optJSONObject("result");
                final JSONArray dspSlots = resultObj.optJSONArray("dspSlots");
                final JSONObject popConf = resultObj.optJSONObject("popConf");
                final JSONObject filterWord = resultObj.optJSONObject("filterWord");

                // Defaults mark absent fields: searchId "error", criteriaId -99, dspCode -1.
                String searchId = resultObj.optString("searchId","error");
                int criteriaId = resultObj.optInt("criteriaId",-99);
                int dspCode = resultObj.optInt("dspCode",-1);
                // Saving is posted to the main thread, so it can finish after the callback below
                // has already run.
                if(popConf != null){
                    AsyncRunner.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AdConfigStore.saveDownloadPopConfig(context, popConf.toString());
                            }catch (Exception e){}
                        }
                    });
                }

                if(filterWord != null){
                    final long serverWordVer = filterWord.optLong("word_ver",1);
                    final String words = filterWord.optString("words","");
                    // The words are saved only when the server's version differs from the one
                    // sent; a missing word_ver reads as 1.
                    if(serverWordVer != wordVer){
                        AsyncRunner.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                AdConfigStore.saveFilterWord(context, slotId, serverWordVer, words);
                            }
                        });
                    }
                }

                // A null or empty dspSlots array is reported as code 0 with the server's searchId,
                // criteriaId and dspCode.
                if(dspSlots == null || dspSlots.length() == 0){
                    callback.onDspError(new AdErrorReport("无可用dsp广告位",0), searchId,  criteriaId,  dspCode, SystemClock.elapsedRealtime() - requestTime);
                    return;
                }

                callback.onDspSuccess(new AdSlotGroup(slotId, searchId,  criteriaId, dspSlots, dspCode), SystemClock.elapsedRealtime() - requestTime);

            }else{
                  // Non-zero response codes use fixed placeholders: empty searchId, criteriaId
                  // -99, dspCode -100.
                  callback.onDspError(new AdErrorReport("response code不为0",2), "", -99, -100, SystemClock.elapsedRealtime() - requestTime);
            }

        } catch (Exception e) {
            PolyLog.error(e);
            // An exception before postJson returns leaves reportParams null, so a fresh one is
            // made to carry the message.
            if (reportParams == null) {
                reportParams = new ReportParams();
            }
            reportParams.appendParam(e.getMessage());
            callback.onDspError(new AdErrorReport(reportParams.getParams(), 3),"", -99, -100, SystemClock.elapsedRealtime() - requestTime);
        }

    }

    /**
     * Dims the whole window to 40 % opacity; restoreWindow sets it back to fully opaque.
     */
    public static void dimWindow(Activity a) {

        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        lp.alpha = 0.4f;
        a.getWindow().setAttributes(lp);
    }

    public static void restoreWindow(Activity a) {

        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        lp.alpha = 1f;
        a.getWindow().setAttributes(lp);
    }

    /**
     * Returns null when the asset cannot be opened; otherwise the caller owns the stream and must
     * close it.
     */
    static public InputStream openAsset(Context ctx, String name) {
        InputStream is = null;
        try {
            is = ctx.getResources().getAssets().open(name);
        } catch (Throwable t) {

        }
        return is;
    }

    /**
     * Blocking GET on the calling thread through the shared client. It returns the decoded bitmap,
     * or null on a non-2xx response, a decoding failure or any exception.
     */
    static public Bitmap downloadBitmap(String url, int timeout) {
        Response response = null;
        try {

            final Request request = new Request.Builder()
                    .url(url)
                    .build();
            response = OKHttpClient.getOkHttpClient().newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                InputStream inputStream = response.body().byteStream();// 获得图片的数据流
                final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                // Decoding has fully read the stream before this close, so the returned bitmap
                // does not depend on the response.
                response.close();
                return bitmap;
            }


        } catch (Exception e) {
            PolyLog.error(e);
        }
        // Covers the non-successful and exception paths, where the early close above was not
        // reached.
        if (response != null) {
            response.close();
        }
        return null;
    }

    static public int dp2px(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.0 gives 20.5, so 20
        // px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static public int px2dp(Context context, float pxVal) {
        // Same rounding the other way: 45 px at density 3.0 gives 15.5, so 15 dp.
        return (int) ((pxVal) / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isEmptyText(String str) {
        return str == null || str.equals("") || str.trim().equals("");
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the input, with corners outside the given pixel
     * radius made transparent.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        float roundPx = radius;
        paint.setAntiAlias(true);
        // Clears the output to fully transparent, so only the rounded rectangle drawn next has
        // coverage.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps source pixels only where the destination is already opaque, clipping the
        // bitmap to the rectangle; the grey paint color matters only for its full alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;

    }

    public static Bitmap extractThumbnail(Bitmap bitmap, int width, int height) {
        return ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }

    /**
     * Crops the largest centred square and clips it to a circle. The output keeps the source's
     * full size, so the area outside the square stays transparent.
     */
    public static Bitmap toCircle(Bitmap bitmap) {
        int src_w = bitmap.getWidth();
        int src_h = bitmap.getHeight();
        int left, top, right, bottom;
        float clip_radius;

        // Example 200x100: left = 50, right = 150, full height, radius 50; integer division makes
        // an odd side of 101 give radius 50.
        if (src_w > src_h) {
            left = (src_w - src_h) / 2;
            top = 0;
            right = left + src_h;
            bottom = src_h;

            clip_radius = (float) (src_h / 2);
        } else if (src_h > src_w) {
            left = 0;
            top = (src_h - src_w) / 2;
            right = src_w;
            bottom = top + src_w;

            clip_radius = (float) (src_w / 2);
        } else {
            left = 0;
            top = 0;
            right = src_w;
            bottom = src_h;

            clip_radius = (float) (src_w / 2);
        }

        // Drawing with the same src rect as both source and destination keeps the circle at its
        // original position within the output.
        Bitmap output = Bitmap.createBitmap(src_w, src_h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect src = new Rect(left, top, right, bottom);
        RectF rectF = new RectF(src);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, clip_radius, clip_radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, src, paint);
        return output;
    }

    /**
     * Sets the shared GlobalConfig.unusedFlag to true; nothing here resets it.
     */
    public static void enableFlag() {
        GlobalConfig.unusedFlag = true;
    }
}
