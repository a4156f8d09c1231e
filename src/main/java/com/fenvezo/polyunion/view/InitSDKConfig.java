/*
 * Holds options exposed only through getters: an app id and several app names, a loading page
 * theme, two lists of allowed network types and a reward video direction. It also holds log and
 * debug switches, client and channel ids, an OaidProvider and the ShowSGNotifyDownLoadStatus flag.
 * The private constructor forces construction through Builder, which fills one instance and
 * returns it from build(). Strings default to empty, the OaidProvider to null and the booleans to
 * false.
 */
package com.fenvezo.polyunion.view;

import com.fenvezo.union.OaidProvider;

public class InitSDKConfig {

    private String appId = "";
    private String ttAppName = "";
    private String ksAppName = "";
    private String hwAppName = "";
    private int ttAdLoadingPageTheme = 0;
    /**
     * Defaults to NETWORK_STATE_4G (4) only; the other list below defaults to Wi-Fi in a different
     * code set.
     */
    private int[] ttAllowedNetworkTypes = new int[]{NETWORK_STATE_4G};
    /**
     * Uses AdConfig's NETWORK_TYPE codes, not NETWORK_STATE: 1 is Wi-Fi in both sets, but 4 means
     * 3G there and 4G here.
     */
    private int[] apiAllowedNetworkTypes = new int[]{AdConfig.NETWORK_TYPE_WIFI};
    /**
     * There is no builder check; any int is stored, with vertical as the default.
     */
    private int rewardVideoScreenDirection = AdConfig.REWARD_VIDEO_SCREEN_VERTICAL;
    private boolean logSwitchOn = false;
    private String clientId = "";
    private String channelId = "";
    private OaidProvider oaidProvider = null;
    private boolean showSGNotifyDownLoadStatus;
    private boolean debug;
    /**
     * Codes for the tt network list: 1 to 5 stand for Wi-Fi, 2G, 3G, 4G and 5G.
     */
    public static final int NETWORK_STATE_WIFI = 1;

    public static final int NETWORK_STATE_2G = 2;
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_4G = 4;
    public static final int NETWORK_STATE_5G = 5;

    public boolean isLogSwitchOn() {
        return logSwitchOn;
    }

    public String getAppId() {
        return appId;
    }

    public String getTtAppName() {
        return ttAppName;
    }

    public int getTtAdLoadingPageTheme() {
        return ttAdLoadingPageTheme;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in the config.
     */
    public int[] getTtAllowedNetworkTypes() {
        return ttAllowedNetworkTypes;
    }

    public int[] getApiAllowedNetworkTypes() {
        return apiAllowedNetworkTypes;
    }

    public int getRewardVideoScreenDirection() {
        return rewardVideoScreenDirection;
    }

    public boolean isShowSGNotifyDownLoadStatus() {
        return showSGNotifyDownLoadStatus;
    }

    public String getClientId() {
        return clientId;
    }
    public boolean isDebug() {
        return debug;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getKsAppName() {
        return ksAppName;
    }

    public String getHwAppName() {
        return hwAppName;
    }

    public OaidProvider getOaidProvider() {
        return oaidProvider;
    }

    private InitSDKConfig() {}

    public static class Builder
    {
        private InitSDKConfig config = new InitSDKConfig();

        /**
         * Stores any string, null included; the default is empty.
         */
        public Builder AppId(String appId) {
            this.config.appId = appId;
            return this;
        }

        public Builder TTAppName(String ttAppName) {
            this.config.ttAppName = ttAppName;
            return this;
        }

        public Builder TTAdLoadingPageTheme(int ttAdLoadingPageTheme) {
            this.config.ttAdLoadingPageTheme = ttAdLoadingPageTheme;
            return this;
        }

        /**
         * As varargs, a call with no arguments stores an empty array, and passing an int[] stores
         * that very array.
         */
        public Builder TTAllowDownloadNetworkTypes(int ... ttAllowDownloadNetworkTypes) {
            this.config.ttAllowedNetworkTypes = ttAllowDownloadNetworkTypes;
            return this;
        }


        /**
         * Same as above but for the AdConfig NETWORK_TYPE list; passing a null array stores null.
         */
        public Builder ApiAllowDownloadNetworkTypes(int ... allowDownloadNetworkTypes) {
            this.config.apiAllowedNetworkTypes = allowDownloadNetworkTypes;
            return this;
        }

        public Builder RewardVideoScreenDirection(int rewardVideoScreenDirection) {
            this.config.rewardVideoScreenDirection = rewardVideoScreenDirection;
            return this;
        }

        public Builder LogSwitch(boolean status) {
            this.config.logSwitchOn = status;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.config.clientId = clientId;
            return this;
        }

        public Builder setChannel(String channelId) {
            this.config.channelId = channelId;
            return this;
        }

        public Builder KSAppName(String ksAppName) {
            this.config.ksAppName = ksAppName;
            return this;
        }

        public Builder setHwAppName(String hwAppName) {
            this.config.hwAppName = hwAppName;
            return this;
        }

        public Builder ShowSGNotifyDownLoadStatus(boolean showSGNotifyDownLoadStatus) {
            this.config.showSGNotifyDownLoadStatus = showSGNotifyDownLoadStatus;
            return this;
        }

        public Builder setOaidProvider(OaidProvider oaidProvider) {
            this.config.oaidProvider = oaidProvider;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.config.debug = debug;
            return this;
        }

        public InitSDKConfig build()
        {
            // Returns the builder's own instance; later builder calls still change it.
            return config;
        }

    }

}
