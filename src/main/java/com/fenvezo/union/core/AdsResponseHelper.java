/*
 * Holds one ad's native_material JSON and derives its track URL lists from it; static methods also
 * filter the ads in a server answer. Callers set the material first, then call reportShow, which
 * also saves the context; handleClick needs that context and does nothing before an impression.
 * Setting new material clears the once-only impression flag.
 */
package com.fenvezo.union.core;

import android.content.Context;

import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.DeviceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One ad's material from the ad server's answer ("native_material" of an entry of "ads"):
 * "title", "description", "image_url", "url", "interaction_type", "impression_log_url" (the
 * impression track URLs), "extra" {"cmurl": the click track URLs, "title", "pkg"}, "ad_appinfo".
 * The ad views read it and send its impression once; the callers use several names for the same
 * member.
 */
public class AdsResponseHelper {
    /**
     * Never null: setAdJson replaces null with an empty object, so the getters need no null check.
     */
    private JSONObject material = new JSONObject();
    private boolean impressionSent;
    /**
     * Null until the first reportShow; handleClick and getDeviceParams depend on it.
     */
    private Context context;

    public AdsResponseHelper() {
    }

    /**
     * The copy shares the same material object, so a change to it shows in both; impressionSent is
     * not copied, so the copy sends the impression again.
     */
    public AdsResponseHelper(AdsResponseHelper other) {
        this.material = other.material;
        this.context = other.context;
    }

    /**
     * The entries of an answer's "ads" that can be shown: objects with a "native_material". With
     * skipInstalled, app download ads whose package is already installed are left out.
     */
    public static JSONArray filterAds(Context context, JSONArray ads, int adSource, boolean skipInstalled) {
        JSONArray out = new JSONArray();
        if (ads == null) {
            return out;
        }
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = ads.optJSONObject(i);
            if (ad == null || ad.optJSONObject("native_material") == null) {
                continue;
            }
            // Only interaction type 2 is checked against installed packages. A missing ad_appinfo
            // or pkgName gives an empty name, which isPackageInstalled treats as not installed, so
            // the ad is kept. Example: with skipInstalled, the entries [non-object, type 1 ad,
            // type 2 ad whose package is installed] give an array holding only the type 1 ad.
            if (skipInstalled && ad.optJSONObject("native_material").optInt("interaction_type") == 2) {
                JSONObject appInfo = ad.optJSONObject("ad_appinfo");
                String pkg = appInfo == null ? "" : AdUtil.getJsonString(appInfo, "pkgName");
                if (AdUtil.isPackageInstalled(context, pkg)) {
                    continue;
                }
            }
            out.put(ad);
        }
        return out;
    }

    /** filterAds(..) in the form InterstitialAdView2 calls. */
    public static JSONArray buildAds(Context context, JSONArray ads, int adSource, boolean skipInstalled) {
        return filterAds(context, ads, adSource, skipInstalled);
    }

    public void setAdJson(JSONObject json) {
        // Clearing impressionSent lets the same helper report the impression of the new ad.
        material = json == null ? new JSONObject() : json;
        impressionSent = false;
    }

    public void parse(JSONObject json) { setAdJson(json); }
    public void parseMaterial(JSONObject json) { setAdJson(json); }
    public void parseNativeMaterial(JSONObject json) { setAdJson(json); }
    public void setAdData(JSONObject json) { setAdJson(json); }
    public void setAdMaterial(JSONObject json) { setAdJson(json); }

    public JSONObject getAdJson() {
        return material;
    }

    public JSONObject getAdData() { return material; }
    public JSONObject getMaterial() { return material; }
    public JSONObject getClickData() { return material; }

    public JSONArray getImpressionUrls() {
        // A missing key, or one that is not an array, gives an empty array, so callers can loop
        // without a null check.
        JSONArray urls = material.optJSONArray("impression_log_url");
        return urls == null ? new JSONArray() : urls;
    }

    public JSONArray getClickUrls() {
        JSONObject extra = material.optJSONObject("extra");
        JSONArray urls = extra == null ? null : extra.optJSONArray("cmurl");
        return urls == null ? new JSONArray() : urls;
    }

    /** The device part of a request, for the reward activity's reports. */
    public JSONObject getDeviceParams() {
        // Empty until reportShow has saved a context.
        return context == null ? new JSONObject() : DeviceUtil.getStdDeviceInfo(context);
    }

    /** Sends the impression track URLs, once per ad. */
    public void reportShow(Context context) {
        // The context is saved on every call, even after the impression was sent. The application
        // context is preferred when there is one, since it outlives any activity passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The flag is set before the URLs go out, so a second call returns at once even if a GET
        // fails.
        if (impressionSent) {
            return;
        }
        impressionSent = true;
        JSONArray urls = getImpressionUrls();
        for (int i = 0; i < urls.length(); i++) {
            AdUtil.httpGet(context, AdUtil.replaceHostMacros(context, urls.optString(i)));
        }
        AdLog.debug("impression sent: " + urls);
    }

    public void reportImpression(Context context) { reportShow(context); }
    public void sendImpression(Context context) { reportShow(context); }
    public void handleImpression(Context context) { reportShow(context); }

    /** Sends the click track URLs left in ad and acts on the click (AdUtil.handleAction). */
    public String handleClick(JSONObject ad) {
        // With no saved context no click URLs are sent and no action runs; the empty string stands
        // for no URL.
        if (context == null) {
            AdLog.warn("click before impression");
            return "";
        }
        // The click URLs go out with no ClickInfo, so any position macros in them stay as they
        // are.
        AdUtil.handleActionUrls(context, ad, null);
        return AdUtil.handleAction(context, ad, null);
    }
}
