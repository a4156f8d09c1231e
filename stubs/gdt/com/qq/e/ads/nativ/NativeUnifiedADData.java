/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: GDTAdSdk.fill (splash loads; the other loads never fill).
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedADData {
    private final String title;
    private final String desc;

    public NativeUnifiedADData(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The values from here down are fixed in this stub, while the SDK reports those of the loaded
     * ad.
     */
    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public boolean isAppAd() {
        return false;
    }

    public String getApkInfoUrl() {
        return "";
    }

    public long getDownloadCount() {
        return 0;
    }

    public double getAppScore() {
        return 0;
    }

    public double getAppPrice() {
        return Double.NaN;
    }

    public int getAdPatternType() {
        return 1;
    }

    public int getVideoDuration() {
        return 0;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public boolean equalsAdData(NativeUnifiedADData other) {
        return other != null && title.equals(other.title) && desc.equals(other.desc);
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
    }

    /**
     * Binding does nothing here, so no views are registered for clicks or exposure.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
    }

    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
    }
}
