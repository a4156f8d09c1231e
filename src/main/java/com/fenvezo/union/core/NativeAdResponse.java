/*
 * Native ad data model, filled by package-level setters, that also reports impressions and clicks.
 * setAdImpression stamps the impression time, remembers the ad view and attaches a touch listener
 * that records the last press. setAdClick later turns those values into a ClickInfo and applies it
 * to the ad JSON held by AdsResponseHelper, then hands that JSON back for click handling. If
 * setAdClick runs without a prior setAdImpression, it reports zero size and coordinates and a load
 * duration measured from an impression time of 0.
 */
package com.fenvezo.union.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 原生广告
 */
public class NativeAdResponse {

    public static final int NATIVEAD_SOURCE_YYB = 74;//应用宝

    int adSourceId; //广告来源

    String title;
    String desc;
    String imgUrl;

    JSONArray imgUrls;//三张图片的url

    String logoUrl;

    boolean appAd = false; //是否是应用广告
    boolean threeImgAd = false;//是否是图文三张图广告

    long serverBackTime; //广告返回时间

    View adView;

    /**
     * Last press recorded by the touch listener from setAdImpression, in the ad view's own
     * coordinates.
     */
    float downX, downY, upX, upY;
    long downTime, upTime;
    long impressionTime;

    Context context;
    AdsResponseHelper adData;

    public NativeAdResponse(Context context){
        this.context =context;
    }

    void setServerBackTime(long serverBackTime) {
        this.serverBackTime = serverBackTime;
    }

    void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    void setTitle(String title) {
        this.title = title;
    }

    void setDesc(String desc) {
        this.desc = desc;
    }

    void setImgUrls(JSONArray imgUrls) {
        this.imgUrls = imgUrls;
    }

    void setThreeImgAd(boolean threeImgAd) {
        this.threeImgAd = threeImgAd;
    }

    void setAppAd(boolean appAd) {
        this.appAd = appAd;
    }

    void setAdSourceId(int adSourceId) {
        this.adSourceId = adSourceId;
    }

    void setAdData(AdsResponseHelper data) {
        adData = data;
    }

    public int getAd_source_id(){
        return adSourceId;
    }
    /**
     * Reads extra.title from the ad JSON for app ads; returns the string "error" when this is not
     * an app ad, when no data is attached, or when reading fails.
     */
    public String getApkName(){

        try{
            if(isAppAd() && adData!=null){
                JSONObject extraObj = adData.getAdJson().optJSONObject("extra");
                return AdUtil.getJsonString(extraObj,"title");
            }

        }catch (Exception e){
            AdLog.logException(e);
        }

        return "error";
    }

    /**
     * Same as getApkName, but reads extra.pkg.
     */
    public String getApkPkgName(){
        try{
            if(isAppAd() && adData!=null){
                JSONObject extraObj = adData.getAdJson().optJSONObject("extra");
                return AdUtil.getJsonString(extraObj,"pkg");
            }
        }catch (Exception e){
            AdLog.logException(e);
        }

        return "error";
    }


    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public JSONArray getImgUrls() {
        return imgUrls;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public long getServerBackTime() {
        return serverBackTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAppAd() {
        return appAd;
    }

    public boolean isThreeImgAd() {
        return threeImgAd;
    }

    /**
     * True only when the source id equals NATIVEAD_SOURCE_YYB (74).
     */
    public boolean isYYBAd() {
        return getAd_source_id() == NATIVEAD_SOURCE_YYB;
    }

    public void setAdClick(View view){

        try{
            int width=0,height=0;
            if(adView!=null){
                width = adView.getWidth();
                height = adView.getHeight();
            }
            // Click duration is upTime - downTime and load duration is impressionTime -
            // serverBackTime; e.g. a server reply at 1000 and an impression at 1800 give 800 ms.
            ClickInfo info = new ClickInfo((int) downX, (int) downY, (int) upX, (int) upY, width, height,
                    (upTime - downTime),(impressionTime-getServerBackTime()));

            if(adData!=null){
                JSONObject obj =  adData.getAdJson();

                AdUtil.applyClickInfo(context,obj,info);

                JSONObject extra = obj.optJSONObject("extra");
                if(extra!=null){
                    // extra.cmurl is replaced with an empty array on the same JSON object before
                    // handleClick receives it.
                    extra.put("cmurl",new JSONArray());
                    obj.put("extra",extra);
                }

                adData.handleClick(obj);
            }

        }catch (Exception e){
            AdLog.logException(e);
        }


    }

    public void setAdImpression(final View view){

        // Stamped before the null check, so a null view still records an impression time and still
        // reports the impression.
        impressionTime = System.currentTimeMillis();

        if(view!=null){
            adView =view;
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getX();
                            downY = event.getY();
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_UP:
                            upX = event.getX();
                            upY = event.getY();
                            upTime = System.currentTimeMillis();
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the view's own click
                    // handling still runs.
                    return false;
                }
            });
        }

        try {
            if(adData!=null){
                // Exceptions from impression reporting are logged and not rethrown.
                adData.handleImpression(context);
            }

        }catch (Exception e){
            AdLog.logException(e);
        }

    }




}
