/*
 * Stores one ad slot's cached native ad responses together with the times that decide whether that
 * cache may still be reused; it has plain accessors and no checks.
 */
package com.tallalix.launcher.folder.ad;

import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/**
 * Cache entry for one ad slot. AdFenvezoManager treats it as expired once the time since requestTime
 * exceeds cacheTime.
 */
public class AdBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String slotId;//广告位id
    /**
     * Defaults to 0 when never set, which makes the elapsed time in
     * AdFenvezoManager.getFirstAdItem far exceed cacheTime, so such a bean counts as expired at
     * once.
     */
    private long requestTime;//请求的时间
    /**
     * Compared against a millisecond difference, so 30 * 60 * 1000 gives 1,800,000 ms.
     */
    private long cacheTime = 30 * 60 * 1000;//缓存的时间，即目前不刷新再次点击时，再次使用广告缓存时间。半小时
    private long lastShowTime = 0;//最近一次展示的时间
    /**
     * Null until set and kept by reference; AdFenvezoManager.remove drops the whole slot entry
     * when this is null.
     */
    private ArrayList<NativeAdsResponse> adsResponses;//广告集合

    public ArrayList<NativeAdsResponse> getAdsResponses() {
        return adsResponses;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setAdsResponses(ArrayList<NativeAdsResponse> adsResponses) {
        this.adsResponses = adsResponses;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }
}
