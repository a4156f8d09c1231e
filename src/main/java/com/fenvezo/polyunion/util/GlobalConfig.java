package com.fenvezo.polyunion.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenvezo.polyunion.view.AdConfig;
import com.fenvezo.polyunion.view.InitSDKConfig;

/**
 * The layer's settings from InitSDKConfig, copied into statics by AdView.initSDK, and the guid
 * the strategy server hands out (kept in preferences).
 */
public class GlobalConfig {
    private static final String PREFS = "fenvezo.poly.global";
    private static final String KEY_GUID = "guid";

    public static String appId = "";
    public static String channelId = "";
    public static String clientId = "";
    public static boolean debug = false;
    /** True once initialize has run; AdView.prepareAd refuses to start before. */
    public static boolean initSuccess = false;
    public static boolean unusedFlag = false;
    public static int[] apiAllowedNetworkTypes = new int[]{AdConfig.NETWORK_TYPE_WIFI};
    public static InitSDKConfig initConfig;
    private static String guid = "";

    public static synchronized void initialize(Context context, InitSDKConfig config) {
        initConfig = config;
        appId = config.getAppId() == null ? "" : config.getAppId();
        channelId = config.getChannelId();
        clientId = config.getClientId();
        debug = config.isDebug();
        apiAllowedNetworkTypes = config.getApiAllowedNetworkTypes();
        guid = prefs(context).getString(KEY_GUID, "");
        initSuccess = true;
    }

    public static String getGuid() {
        return guid;
    }

    /** Keeps a new guid from the server; a blank or unchanged one is ignored. */
    public static void updateGuid(Context context, String newGuid) {
        if (TextUtils.isEmpty(newGuid) || newGuid.equals(guid)) {
            return;
        }
        guid = newGuid;
        prefs(context).edit().putString(KEY_GUID, newGuid).apply();
    }

    /** 1 = vertical (the default), as AdConfig.REWARD_VIDEO_SCREEN_VERTICAL. */
    public static int getRewardVideoScreenDirection() {
        return initConfig == null ? AdConfig.REWARD_VIDEO_SCREEN_VERTICAL : initConfig.getRewardVideoScreenDirection();
    }

    public static boolean isShowSgNotifyDownloadStatus() {
        return initConfig != null && initConfig.isShowSGNotifyDownLoadStatus();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
