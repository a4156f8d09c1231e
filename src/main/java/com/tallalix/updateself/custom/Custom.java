package com.tallalix.updateself.custom;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;

import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.util.CPResourceUtil;
import com.tallalix.updateself.util.StringUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Custom {

    private static String TAG = "Custom";
    //meta-data-key
    public static final String UPDATE_URL             = "UPDATESELF_UPDATEURL";
    public static final String APK_NAME               = "UPDATESELF_APKNAME";
    public static final String UPDATE_DIR_PATH        = "/TallalixUpdateSelf/";

    //custom-data-key
    private static final String APP_ID = "td";
    private static final String CHANNEL_ID = "cp";
    public static final String DOWNLOAD_PATH = "UPDATESELF_DOWNLOADPATH";

    public static String getUpdateQueryUrl(Context mContext) {
        return getMeteData(mContext,UPDATE_URL);
    }

    public static String getAPKName(Context mContext) {
        return getMeteData(mContext,APK_NAME);
    }

    public static String getDownloadPtah(Context mContext) {
        return getMeteData(mContext,DOWNLOAD_PATH);
    }

    /**
     * Reads meta-data declared on the UpdateSelfService component in the manifest, not on the
     * application. Returns null when that service cannot be resolved or the key is absent.
     */
    private static String getMeteData(Context mContext,String key){
        ComponentName mComponentName = null;
        PackageManager packageManager = null;
        ServiceInfo serviceInfo = null;
        String mMeteData = null;
        try {
            mComponentName = new ComponentName(mContext, UpdateSelfService.class);
            packageManager = mContext.getPackageManager();
            // GET_META_DATA is needed; without it metaData is not filled in.
            serviceInfo =packageManager.getServiceInfo(mComponentName,PackageManager.GET_META_DATA);
            if (serviceInfo.metaData != null) {
                mMeteData = serviceInfo.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        if(mMeteData == null){
            return null;
        }
        return mMeteData;

    }

    /**
     * Launcher-type builds try, in order: Util.getChannelId, the system property, then the "cp"
     * key of the assets file. Other builds try the assets file first and fall back to the system
     * property. The result may still be empty.
     */
    public static String getChannelID(Context mContext) {
        String mChannelID = "";
        Logcat.d(TAG, ">>>>>>>>getChannelID isLauncerType = " + Util.isLauncerType(mContext));
        if (Util.isLauncerType(mContext)) {
            mChannelID = Util.getChannelId(mContext);
            if (StringUtils.isEmpty(mChannelID)) {
                mChannelID = Util.getDefaultTheme(mContext, "ro.build.freemeos_channel_no", "");
                if (StringUtils.isEmpty(mChannelID)) {
                    mChannelID = getProductData(mContext, CHANNEL_ID);
                }
            }
        } else {
            mChannelID = getProductData(mContext, CHANNEL_ID);
            if (StringUtils.isEmpty(mChannelID)) {
                mChannelID = Util.getDefaultTheme(mContext, "ro.build.freemeos_channel_no", "");
            }
        }
        return mChannelID;
    }

    /**
     * Same fallback order as getChannelID, using the customer-number property and the "td" key.
     */
    public static String getCustomID(Context mContext) {
        String mCustomID = "";
        Logcat.d(TAG, ">>>>>>>>getCustomID isLauncerType = " + Util.isLauncerType(mContext));
        if (Util.isLauncerType(mContext)) {
            mCustomID = Util.getCustomerId(mContext);
            if (StringUtils.isEmpty(mCustomID)) {
                mCustomID = Util.getDefaultTheme(mContext, "ro.build.freemeos_customer_no", "");
                if (StringUtils.isEmpty(mCustomID)) {
                    mCustomID = getProductData(mContext, APP_ID);
                }
            }
        } else {
            mCustomID = getProductData(mContext, APP_ID);
            if (StringUtils.isEmpty(mCustomID)) {
                mCustomID = Util.getDefaultTheme(mContext, "ro.build.freemeos_customer_no", "");
            }
        }
        return mCustomID;
    }

    /**
     * Loads the "channel" properties file from assets. A missing key or a read failure both yield
     * an empty string, never null.
     */
    public static String getProductData(Context context, String name) {
        Properties properties = new Properties();
        DataInputStream is = null;
        AssetManager am = context.getResources().getAssets();
        try {
            is = new DataInputStream(am.open("channel"));
            properties.load(is);
            return properties.getProperty(name, "");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including a failed load.
            if (is != null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Same lookup as getProductData, but reads a raw resource named "channel" resolved by name at
     * runtime.
     */
    public static String getRawData(Context context, String name) {
        Properties properties = new Properties();
        int id = CPResourceUtil.getRAWId(context, "channel");
        InputStream ins = null;
        try {
            ins = context.getResources().openRawResource(id);
            properties.load(ins);
            return properties.getProperty(name, "");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }
}
