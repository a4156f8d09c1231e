/*
 * Gathers constants shared by the ad SDK: SDK file and manifest key names, ad request error codes,
 * network type codes and ad type codes. It also holds native interstitial variants, reward video
 * orientations, tracking field names and event types, two switch intervals and native interaction
 * types. The private constructor keeps the class from being instantiated, so values are read
 * statically.
 */
package com.fenvezo.polyunion.view;

public class AdConfig {

    public static final String SDK_PARENT_PATH = "/fenvezo.sdk";
    public static final String SDK_LOG_CONFIG_NAME = "fenvezo.config";
   public static final String APPID_MANIFEST = "FENVEZO_POLY_APPID";

    public static final int ADREQ_ERRORCODE_WORDSFILTER = 200013;
    public static final int ADREQ_ERRORCODE_PACKAGEFILTER = 200017;
    public static final int ADREQ_ERRORCODE_TITLEFILTER = 200018;

    private AdConfig() {}


    /**
     * These codes differ from InitSDKConfig's NETWORK_STATE values: 2G is 3 here but 2 there, and
     * 4 means 3G here but 4G there.
     */
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWORK_TYPE_UNKNONW = 2;
    public static final int NETWORK_TYPE_2G = 3;
    public static final int NETWORK_TYPE_3G = 4;
    public static final int NETWORK_TYPE_4G = 5;



    /**
     * AdRequestConfig's adSize holds one of these and defaults to AD_TYPE_SPLASH.
     */
    public static final int AD_TYPE_BANNER = 20151018;
    public static final int AD_TYPE_SPLASH = 20151019;
    public static final int AD_TYPE_INTERSTITIAL = 20151020;
    public static final int AD_TYPE_REWARDVIDEO = 20151021;
    public static final int AD_TYPE_FULLSCREEN_VIDEO = 20151022;


    /**
     * AdRequestConfig stores one of these as its native interstitial show type, TYPE1 by default.
     */
    public static final int NATIVE_INTERSTIALAD_TYPE1 = 1;
    public static final int NATIVE_INTERSTIALAD_TYPE2 = 2;
    public static final int NATIVE_INTERSTIALAD_TYPE3 = 3;
    public static final int NATIVE_INTERSTIALAD_TYPE4 = 4;
    public static final int NATIVE_INTERSTIALAD_TYPE5 = 5;
    public static final int NATIVE_INTERSTIALAD_TYPE6 = 6;




    /**
     * InitSDKConfig defaults its reward video direction to the vertical value.
     */
    public static final int REWARD_VIDEO_SCREEN_VERTICAL = 1;
    public static final int REWARD_VIDEO_SCREEN_HORIZONTAL = 2;



    public static final String TRACK_URL_MAC = "mac_sub";
    public static final String TRACK_URL_CHIPID = "chipid_sub";
    public static final String TRACK_URL_ANDROIDID = "androidid_sub";
    public static final String TRACK_URL_IMEI = "imei_sub";

    public static final String TRACKTYPE_REQ = "REQ";
    public static final String TRACKTYPE_ADREQ = "ADREQ";
    public static final String TRACKTYPE_RES = "RES";
    public static final String TRACKTYPE_VIEW = "VIEW";
    public static final String TRACKTYPE_CLICK = "CLICK";
    public static final String TRACKTYPE_CLOSE = "CLOSE";
    public static final String TRACKTYPE_HOMEQUIT = "HOMEQUIT";



    public static final int SWITCH_INTERVAL = 2000;

    public static final int SWITCH_INTERVAL_NORMAL = 30 * 1000;

    public static final int NATIVE_INTERACTION_TYPE_LANDINGPAGE = 1;
    public static final int NATIVE_INTERACTION_TYPE_DOWNLOAD = 2;
    public static final int NATIVE_INTERACTION_TYPE_DEEPLINK = 3;
    public static final int NATIVE_INTERACTION_TYPE_CALL = 4;

}
