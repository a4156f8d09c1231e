/*
 * Supplies the updater's build and distribution settings from three sources. The first is
 * meta-data on the UpdateSelfService manifest entry (query URL, APK name, download path). The
 * second is a properties file named channel, in assets or raw resources. The third is build
 * properties read through Util.getDefaultTheme. Channel and customer ids try these sources in an
 * order that depends on Util.isLauncerType, moving on only when the previous source gives an empty
 * string. Meta-data lookups return null when absent while property lookups return an empty string,
 * so callers must handle both.
 */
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
    /**
     * Has slashes at both ends, so it joins between a base path and a file name without adding
     * separators.
     */
    public static final String UPDATE_DIR_PATH        = "/TallalixUpdateSelf/";

    //custom-data-key
    private static final String APP_ID = "td";
    private static final String CHANNEL_ID = "cp";
    public static final String DOWNLOAD_PATH = "UPDATESELF_DOWNLOADPATH";

    public static String getUpdateQueryUrl(Context context) {
        return getMeteData(context,UPDATE_URL);
    }

    public static String getAPKName(Context context) {
        return getMeteData(context,APK_NAME);
    }

    public static String getDownloadPtah(Context context) {
        return getMeteData(context,DOWNLOAD_PATH);
    }

    /**
     * Meta-data is read from the UpdateSelfService entry in the manifest, so the keys must be
     * declared under that service. The result is null when the service is not found, when it has
     * no meta-data, or when the key is absent. Bundle.getString also returns null when the value
     * is not a string.
     */
    private static String getMeteData(Context context,String key){
        ComponentName componentName = null;
        PackageManager packageManager = null;
        ServiceInfo serviceInfo = null;
        String value = null;
        try {
            componentName = new ComponentName(context, UpdateSelfService.class);
            packageManager = context.getPackageManager();
            serviceInfo =packageManager.getServiceInfo(componentName,PackageManager.GET_META_DATA);
            if (serviceInfo.metaData != null) {
                value = serviceInfo.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        if(value == null){
            return null;
        }
        return value;

    }

    public static String getChannelID(Context context) {
        String channelId = "";
        Logcat.d(TAG, ">>>>>>>>getChannelID isLauncerType = " + Util.isLauncerType(context));
        // Launcher-type builds try Util.getChannelId, then the build property, then the channel
        // file. Other builds start with the channel file and fall back only to the build property.
        if (Util.isLauncerType(context)) {
            channelId = Util.getChannelId(context);
            // StringUtils.isEmpty decides each fallback, so a source that returns an empty value
            // counts as missing.
            if (StringUtils.isEmpty(channelId)) {
                channelId = Util.getDefaultTheme(context, "ro.build.freemeos_channel_no", "");
                if (StringUtils.isEmpty(channelId)) {
                    channelId = getProductData(context, CHANNEL_ID);
                }
            }
        } else {
            channelId = getProductData(context, CHANNEL_ID);
            if (StringUtils.isEmpty(channelId)) {
                channelId = Util.getDefaultTheme(context, "ro.build.freemeos_channel_no", "");
            }
        }
        return channelId;
    }

    public static String getCustomID(Context context) {
        String customId = "";
        Logcat.d(TAG, ">>>>>>>>getCustomID isLauncerType = " + Util.isLauncerType(context));
        // Uses the same source order as getChannelID, with Util.getCustomerId, the customer-number
        // build property and the APP_ID key.
        if (Util.isLauncerType(context)) {
            customId = Util.getCustomerId(context);
            if (StringUtils.isEmpty(customId)) {
                customId = Util.getDefaultTheme(context, "ro.build.freemeos_customer_no", "");
                if (StringUtils.isEmpty(customId)) {
                    customId = getProductData(context, APP_ID);
                }
            }
        } else {
            customId = getProductData(context, APP_ID);
            if (StringUtils.isEmpty(customId)) {
                customId = Util.getDefaultTheme(context, "ro.build.freemeos_customer_no", "");
            }
        }
        return customId;
    }

    /**
     * Loads the whole assets file channel on every call. A missing file or read error is logged
     * and yields an empty string, the same result as a missing key, so callers cannot tell these
     * cases apart.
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
            // The stream is closed in finally, which runs both after the return value is computed
            // and after a failure.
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
     * Does the same lookup as getProductData, but reads a raw resource named channel whose id is
     * found by name through CPResourceUtil.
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
