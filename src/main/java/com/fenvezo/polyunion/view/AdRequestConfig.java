/*
 * Carries the options for one ad request: view sizes in dp and px, slot id, ad count and timeouts.
 * It also holds video and download-confirmation flags, the splash countdown, a banner interval,
 * and parameter objects passed on to the Baidu and Sogou SDKs. The private constructor means
 * instances come from Builder, whose setters write straight into a single config object that
 * build() hands out. Defaults live in the field initializers. A few setters check a range and
 * leave the current value untouched when the argument falls outside it. Of the config's own
 * methods, only setNativeAd and setShowDownloadConfirmDialog change it after build.
 */
package com.fenvezo.polyunion.view;

import android.widget.RelativeLayout;

import com.fenvezo.polyunion.util.NativeInterstialAdType;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.sogou.feedads.api.ExtraDatas;

import java.util.ArrayList;

public class AdRequestConfig
{

    private RelativeLayout splashContainer;
    /**
     * Stored as given; the getter below turns values under 1 into 1.
     */
    private int requestAdCount = 1;
    private int expressViewAcceptedSizeHeight;
    private int expressViewAcceptedSizeWidth;
    private boolean videoAutoPlay = true;
    /**
     * Empty by default; slotId stores any string, null included.
     */
    private String slotId = "";

    private boolean videoVoiceOn = false;
    /**
     * Default of 5000, set through requestTimeOutMillis with no range check.
     */
    private long requestTimeout = 5000;

    /* 当没有wifi链接的时候，是否默认弹出 "确认下载" 的dialog */
    private boolean confirmDownloadWithoutWifi = true;
    /**
     * Kept apart from the no-Wi-Fi flag above; both default to true and each has its own builder
     * setter.
     */
    private boolean showDownloadConfirmDialog = true;
    private com.fenvezo.polyunion.bean.AdCapabilities downloadPopConfig;
    private boolean showCountdown;
    /**
     * Holds one of AdConfig's AD_TYPE codes, splash by default; the builder stores any int without
     * checking.
     */
    private int adSize = AdConfig.AD_TYPE_SPLASH;
    /**
     * 3600 lies outside the 3000 to 5000 range the builder accepts, so it stays in effect only
     * while no call to the setter succeeds.
     */
    private long gdtSplashTimeoutMillis = 3600;
    private long toutiaoSplashTimeoutMillis = 3600;

    /**
     * Unlike the other two splash timeouts, its setter accepts 2000 to 5000, so the 3600 default
     * also lies inside the accepted range.
     */
    private long sougouSplashTimeoutMillis = 3600;

    /**
     * Default AdConfig.NATIVE_INTERSTIALAD_TYPE1; the builder sets it only from a
     * NativeInterstialAdType value's getValue.
     */
    private int nativeInterstialAdShowType = AdConfig.NATIVE_INTERSTIALAD_TYPE1;

    private boolean tryOtherSource = true;
    /**
     * Default 5; setCountdownTime accepts any int.
     */
    private int countdownTime = 5;
    private int nativeBannerDisplayType = 0;

    private AdRequestConfig() {}

    public boolean ismOpenPageIsHomePage() {
        return openPageIsHomePage;
    }

    private boolean openPageIsHomePage = false;

    public int getAdSize() {
        return this.adSize;
    }



    /* 默认一次请求一条广告 */
    public int getRequestAdCount() {
        // requestCount(0) or requestCount(-3) reads back as 1, while requestCount(3) reads back as
        // 3.
        return requestAdCount < 1 ? 1 : requestAdCount;
    }

    public String getSlotId() {
        return this.slotId;
    }

    public int getExpressViewAcceptedSizeHeight() {
        return this.expressViewAcceptedSizeHeight;
    }

    public int getExpressViewAcceptedSizeWidth() {
        return this.expressViewAcceptedSizeWidth;
    }

    public RelativeLayout getSplashContainer() {
        return this.splashContainer;
    }

    public com.fenvezo.polyunion.bean.AdCapabilities getDownloadPopConfig() {
        return this.downloadPopConfig;
    }

    public boolean isTryOtherSource() {
        return this.tryOtherSource;
    }

    public boolean isVideoAutoPlay() {
        return this.videoAutoPlay;
    }

    public boolean isVideoVoiceOn() {
        return this.videoVoiceOn;
    }

    public boolean isNativeAd() {
        return this.nativeAd;
    }

    public long getRequestTimeout() {
        return this.requestTimeout;
    }

    public boolean isConfirmDownloadWithoutWifi() {
        return this.confirmDownloadWithoutWifi;
    }

    public boolean isShowDownloadConfirmDialog() {
        return showDownloadConfirmDialog;
    }

    public void setShowDownloadConfirmDialog(boolean showDownloadConfirmDialog) {
        this.showDownloadConfirmDialog = showDownloadConfirmDialog;
    }


    public int getHeightPX() {
        return heightPX;
    }


    private int heightPX;

    /**
     * 获取视图的宽度dp
     */
    public int getWidthDp() {
        return widthDp;
    }

    private int widthDp;

    public int getSpecHeightDp() {
        return specHeightDp;
    }

    private int specHeightDp;

    public int getHeightDp() {
        return heightDp;
    }
    private int heightDp;

    /** 是否显示倒计时 */
    public boolean isShowCountdown() {
        return showCountdown;
    }

    public long getGdtSplashTimeoutMillis() {
        return gdtSplashTimeoutMillis;
    }

    public int getToutiaoSplashTimeoutMillis() {
        // Narrowed to int; the value comes from the default or from a setter limited to 3000 to
        // 5000, so nothing is lost.
        return (int)toutiaoSplashTimeoutMillis;
    }

    public int getNativeInterstialAdShowType() {
        return nativeInterstialAdShowType;
    }

    public int getWidthPX() {
        return widthPX;
    }

    private int widthPX;

    /**
     * True by default; both the builder and setNativeAd can change it, the latter also after
     * build.
     */
    private boolean nativeAd = true;

    public int getCountdownTime() {
        return countdownTime;
    }

    public long getSougouSplashTimeoutMillis() {
        return sougouSplashTimeoutMillis;
    }

    public int getBannerInterval() {
        return bannerInterval;
    }

    /**
     * 0 by default; the builder accepts only 0 or a value from 30 to 120.
     */
    private int bannerInterval = 0;

    public void setNativeAd(boolean nativeAd) {
        this.nativeAd = nativeAd;
    }

    public int getNativeBannerDisplayType() {
        return nativeBannerDisplayType;
    }

    private RequestParameters baiduRequestParameters;
    private ExtraDatas sougouExtraDatas;
    /**
     * Null until the first addSougouAdTemplate call, so the getter can return null.
     */
    private ArrayList<Integer> sougouAdTemplates;

    public RequestParameters getBaiduRequestParameters() {
        return baiduRequestParameters;
    }

    public ExtraDatas getSougouExtraDatas() {
        return sougouExtraDatas;
    }

    public ArrayList<Integer> getSougouAdTemplates() {
        return sougouAdTemplates;
    }


    public static class Builder
    {

        /**
         * One instance per Builder; each setter mutates it in place, and build() returns it
         * without copying.
         */
        private AdRequestConfig config = new AdRequestConfig();

        /**
         * 设置广告宽度 单位dp
         */
        public Builder widthDp(int widthDp) {
            this.config.widthDp = widthDp;
            return this;
        }

        public Builder specHeightDp(int heightDp) {
            this.config.specHeightDp = heightDp;
            return this;
        }

        public Builder heightDp(int heightDp) {
            this.config.heightDp = heightDp;
            return this;
        }

        public Builder splashContainer(RelativeLayout splashContainer) {
            this.config.splashContainer = splashContainer;
            return this;
        }

        public Builder requestCount(int requestAdCount) {
            this.config.requestAdCount = requestAdCount;
            return this;
        }

        public Builder setExpressViewAcceptedSizeHeight(int height) {
            this.config.expressViewAcceptedSizeHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSizeWidth(int width) {
            this.config.expressViewAcceptedSizeWidth = width;
            return this;
        }

        public Builder isVideoAutoPlay(boolean videoAutoPlay) {
            this.config.videoAutoPlay = videoAutoPlay;
            return this;
        }

        public Builder isVideoVoiceOn(boolean videoVoiceOn) {
            this.config.videoVoiceOn = videoVoiceOn;
            return this;
        }

        public Builder slotId(String slotId) {
            this.config.slotId = slotId;
            return this;
        }

        public Builder tryOtherSources(boolean tryOtherSource) {
            this.config.tryOtherSource = tryOtherSource;
            return this;
        }

        public Builder isNativeAd(boolean isNativeAd) {
            this.config.nativeAd = isNativeAd;
            return this;
        }

        public Builder showConfirmDownloadNoWifi(boolean is) {
            this.config.confirmDownloadWithoutWifi = is;
            return this;
        }

        public Builder setSougouExtraDatas(ExtraDatas extraDatas) {
            this.config.sougouExtraDatas = extraDatas;
            return this;
        }


        public Builder requestTimeOutMillis(long timeOutMillis) {
            this.config.requestTimeout = timeOutMillis;
            return this;
        }

        public Builder showDownloadConfirmDialog(boolean showDownloadConfirmDialog) {
            this.config.showDownloadConfirmDialog = showDownloadConfirmDialog;
            return this;
        }

        public Builder AdSize(int adSize) {
            this.config.adSize = adSize;
            return this;
        }

        public Builder gdtSplashTimeoutMillis(int gdtSplashTimeoutMillis) {
            // For example, 2500 or 6000 logs an error and leaves the previous value, which is 3600
            // unless an earlier call succeeded.
            if (gdtSplashTimeoutMillis < 3000 || gdtSplashTimeoutMillis > 5000) {
                PolyLog.error("gdtSplashTimeoutMillis只接受3000~5000");
                return this;
            }
            this.config.gdtSplashTimeoutMillis = gdtSplashTimeoutMillis;
            return this;
        }

        public Builder toutiaoSplashTimeoutMillis(int toutiaoSplashTimeoutMillis) {
            if (toutiaoSplashTimeoutMillis < 3000 || toutiaoSplashTimeoutMillis > 5000) {
                PolyLog.error("toutiaoSplashTimeoutMillis只接受3000~5000");
                return this;
            }
            this.config.toutiaoSplashTimeoutMillis = toutiaoSplashTimeoutMillis;
            return this;
        }


        /**
         * Same pattern with a lower bound of 2000: 2500 is accepted here, though the other splash
         * setters would reject it.
         */
        public Builder sougouSplashTimeoutMillis(int sougouSplashTimeoutMillis) {
            if (sougouSplashTimeoutMillis < 2000 || sougouSplashTimeoutMillis > 5000) {
                PolyLog.error("sougouSplashTimeoutMillis只接受2000~5000");
                return this;
            }
            this.config.sougouSplashTimeoutMillis = sougouSplashTimeoutMillis;
            return this;
        }

        public Builder setNativeBannerDisplayType(int displayType) {
            this.config.nativeBannerDisplayType = displayType;
            return this;
        }

        public Builder setBaiduNativeRequestParameters(RequestParameters parameters) {
            this.config.baiduRequestParameters = parameters;
            return this;
        }

        public Builder setNativeInterstialAdShowType(NativeInterstialAdType type) {
            // Reads the enum's value immediately, so type must be non-null.
            this.config.nativeInterstialAdShowType = type.getValue();
            return this;
        }

        public Builder setShowCountdown(boolean showCountdown) {
            this.config.showCountdown = showCountdown;
            return this;
        }

        public Builder setCountdownTime(int countdownTime) {
            this.config.countdownTime = countdownTime;
            return this;
        }

        public Builder addSougouAdTemplate(int adTemplate) {

            // The list is created on first use; templates keep call order, and duplicates are
            // kept.
            if(config.sougouAdTemplates == null)
            {
                config.sougouAdTemplates = new ArrayList<>();
            }

            this.config.sougouAdTemplates.add(adTemplate);
            return this;
        }

        public Builder widthPX(int mWidthPX) {
            this.config.widthPX = mWidthPX;
            return this;
        }

        public Builder heightPX(int mHeightPX) {
            this.config.heightPX = mHeightPX;
            return this;
        }

        public Builder bannerInterval(int bannerInterval) {
            // 45 is stored; 10 or 200 returns without storing or logging, unlike the splash
            // timeout setters.
            if(bannerInterval != 0 && (bannerInterval < 30 || bannerInterval > 120)){
                return this;
            }
            this.config.bannerInterval = bannerInterval;
            return this;
        }

        public AdRequestConfig build()
        {
            // Returns the builder's own instance, so calling build twice yields the same object,
            // and later builder calls alter it.
            return config;
        }

    }

}
