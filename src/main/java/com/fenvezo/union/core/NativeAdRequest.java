/*
 * Runs one native feed request as a side effect of construction: the constructor queues the work
 * on AdView's pool and returns at once. The pool thread builds a type-4 request, sets the first
 * slot's capacity and posts it. Each filtered ad becomes a NativeAdResponse backed by its own
 * AdsResponseHelper. Every outcome, success or failure, reaches the loader's callback on the pool
 * thread, not on the main thread.
 */
package com.fenvezo.union.core;

import android.content.Context;

import com.fenvezo.union.AdView;
import com.fenvezo.union.NativeAdsLoader;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdRequestBuilder;
import com.fenvezo.union.util.AdUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One native feed request: posts the ad request for the slot on the pool and hands the ads
 * (title, description, image, logo, ext_image_url for three-image ads) to the loader's callback.
 */
public class NativeAdRequest {

    public NativeAdRequest(final Context context, final NativeAdsLoader loader, final String appId,
                           final String slotId, final int count) {
        AdView.MTHREADPOOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject request = AdRequestBuilder.buildAdRequest(context, 4, appId, slotId, null);
                    // Only the first adslots entry gets the capacity; with no slots, or a count of
                    // 0 or less, the request is sent as built.
                    JSONObject slot = request.optJSONArray("adslots") == null ? null : request.optJSONArray("adslots").optJSONObject(0);
                    if (slot != null && count > 0) {
                        slot.put("capacity", count);
                    }
                    String response = AdUtil.postJson(context, AdRequestBuilder.adServerUrl(), request);
                    // One timestamp, taken when the answer arrived, is shared by every ad of this
                    // answer.
                    long backTime = System.currentTimeMillis();
                    // An empty answer from postJson makes this throw, and the catch reports "no ad
                    // returned!!".
                    JSONObject answer = new JSONObject(response.replaceAll("[\\t\\n\\r]", " "));
                    if (!answer.optBoolean("success")) {
                        loader.getCallback().onAdFailed("request ad failed,error_code: " + answer.optString("error_code"));
                        return;
                    }
                    int adSource = answer.optInt("ad_source");
                    // Installed app download ads are dropped before conversion, so the list can be
                    // shorter than count.
                    JSONArray ads = AdsResponseHelper.filterAds(context, answer.optJSONArray("ads"), adSource, true);
                    ArrayList<NativeAdResponse> list = new ArrayList<NativeAdResponse>();
                    for (int i = 0; i < ads.length(); i++) {
                        // filterAds keeps only entries that have a native_material object, so this
                        // getJSONObject does not throw.
                        JSONObject material = ads.getJSONObject(i).getJSONObject("native_material");
                        material.put("ad_source", adSource);
                        NativeAdResponse ad = new NativeAdResponse(context);
                        AdsResponseHelper helper = new AdsResponseHelper();
                        helper.setAdJson(material);
                        ad.setAdData(helper);
                        ad.setAdSourceId(adSource);
                        ad.setServerBackTime(backTime);
                        ad.setTitle(AdUtil.getJsonString(material, "title"));
                        ad.setDesc(AdUtil.getJsonString(material, "description"));
                        ad.setImgUrl(AdUtil.getJsonString(material, "image_url"));
                        ad.setLogoUrl(AdUtil.getJsonString(material, "logo_url"));
                        JSONArray images = material.optJSONArray("ext_image_url");
                        ad.setImgUrls(images);
                        // Three or more ext_image_url entries make a three-image ad; with two URLs
                        // the ad stays a single-image ad.
                        ad.setThreeImgAd(images != null && images.length() >= 3);
                        ad.setAppAd(material.optInt("interaction_type") == 2);
                        list.add(ad);
                    }
                    // An answer marked success but with no usable ads still reports a failure with
                    // its error_code.
                    if (list.isEmpty()) {
                        loader.getCallback().onAdFailed("no ad returned,error_code: " + answer.optString("error_code"));
                    } else {
                        loader.getCallback().onAdReady(list);
                    }
                } catch (Exception e) {
                    AdLog.logException(e);
                    loader.getCallback().onAdFailed("no ad returned!!");
                }
            }
        });
    }
}
