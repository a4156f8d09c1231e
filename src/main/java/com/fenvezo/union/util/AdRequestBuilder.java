/*
 * Builds the JSON body of an ad request from device, app, screen, network, geo and per-slot
 * settings, and a smaller JSON payload that pairs device identifiers with app and device details.
 * Per-slot width, height, adtype and capacity live in the static adConfigs map. setAdCapacity,
 * setAdSize and setAdType fill that map, and buildAdRequest reads it when it sizes both the device
 * screen and the slot, so settings must be stored before a request is built. buildAdRequest fills
 * each section inside its own try block, so a section that throws is left out and the rest still
 * goes out. buildDeviceIds supplies the typed identifier array that both builders embed.
 */
package com.fenvezo.union.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Pair;

import com.fenvezo.union.API;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestBuilder {

    /**
     * Per-slot settings keyed by slot id. Each value may hold width, height, adtype and capacity
     * keys. The setAd* methods merge into an existing entry rather than replacing it, and the map
     * is shared process-wide static state.
     */
    public static HashMap<String, JSONObject> adConfigs = new HashMap<String, JSONObject>();

    public static ArrayList<String> slotIds = new ArrayList<String>();

    public static int retryCount = 3;

    /**
     * Sent unchanged as device screen_orientation in every request built after it is assigned.
     */
    public static int screenOrientation = 0;

    /** The ad server's endpoint; the system property "launcher.server" points it at another host. */
    public static final String AD_SERVER_PATH = "/searchone.shtml";

    /**
     * Reads the system property on each call, so a property set later takes effect on the next URL
     * built.
     */
    public static String adServerUrl() {
        return System.getProperty("launcher.server", "https://ads.fenvezo.com.cn") + AD_SERVER_PATH;
    }

    /**
     * Sections are added in order: media, device, network, client, geo, adslots, and then dspInfo
     * and sdksearchid when param is present. reqType 1 requests need_render 1 and, when the slot
     * has no stored config, an 800x120 slot; any other value gives need_render 0. If creating the
     * device object or its id array throws, only media is returned.
     */
    public static JSONObject buildAdRequest(Context ctx, int reqType, String appId, String adsId, API param) {

        JSONObject adObject = new JSONObject();

        // Defaults used when reading the screen throws: 1080x1920 pixels at density 3.
        int screenW = 1080;
        int screenH = 1920;
        float density = 3;

        try{
            // first holds the density; second holds the pixel width, then the height.
            Pair<Float, Integer[]> screenParam = DeviceUtil.getScreenParam(ctx);
            density = screenParam.first;
            screenW = screenParam.second[0];
            screenH = screenParam.second[1];
        }catch (Throwable ignore){
        }

        try {
            JSONObject media = new JSONObject();
            media.put("type", 1);
            // type is always 1, while id is added only for a non-empty appId.
            if (AdUtil.isNotEmpty(appId)){
                media.put("id", appId);
            }

            JSONObject app = new JSONObject();
            Pair<String, Integer> appInfo = DeviceUtil.getAppVersion(ctx);
            app.put("package_name", ctx.getPackageName());
            app.put("version_id", appInfo.first);
            app.put("versioncode_id", appInfo.second);
            app.put("sha1", DeviceUtil.getSha1(ctx));
            media.put("app", app);

            JSONObject browser = new JSONObject();
            browser.put("user_agent", AdUtil.getUserAgent(ctx));
            media.put("browser", browser);

            adObject.put("media", media);
        } catch (Throwable ignore) {
        }

        JSONArray ids;
        JSONObject device;
        try {
            device = new JSONObject();
            ids = buildDeviceIds(ctx, true);

        } catch (Throwable ignore) {
            AdLog.logWithTag("core", "params" + ignore.toString());
            // Returns early because the device block and the sections after it all go out together
            // with device.
            return adObject;
        }

        try{
            // Only the type half of the pair is sent here; the id half enters the ids array as
            // type 1 through buildDeviceIds(ctx, true).
            int uidType = DeviceUtil.getUUIDAndType(ctx).first;
            device.put("uid_type", uidType);
        }catch (Throwable e){ }

        try {
            int width = screenW;
            int height = screenH;
            // Device screen_size uses a stored slot size only when both sides are positive. For
            // example, a config with width 640 and no height reads height as 0, so both sides fall
            // back to the screen's 1080x1920.
            if (adConfigs.get(adsId) != null) {
                JSONObject config = adConfigs.get(adsId);
                width = config.optInt("width");
                height = config.optInt("height");
                if (width <= 0 || height <= 0) {
                    width = screenW;
                    height = screenH;
                }
            }

            device.put("type", 1)
                    .put("ids", ids)
                    .put("os_type", 1)
                    .put("os_version", DeviceUtil.getOsVersion())
                    .put("brand", android.os.Build.BRAND)
                    .put("model", Build.MODEL)
                    .put("screen_size", new JSONObject()
                            .put("width", width)
                            .put("height", height)
                            .put("real_width", DeviceUtil.getRealMetrics(ctx).widthPixels)
                            .put("real_height", DeviceUtil.getRealMetrics(ctx).heightPixels))
                    .put("screen_density", density)
                    .put("screen_orientation", screenOrientation);

            adObject.put("device", device);
        } catch (Throwable ignore) {
        }

        try {
            adObject.put("network", DeviceUtil.getNetObject(ctx));
        } catch (Throwable ignore) {
        }

        try {
            JSONObject client = new JSONObject();
            client.put("type", 1)
                    .put("version", DeviceUtil.getVersion("1.0"))
                    .put("deeplink", 1);
            adObject.put("client", client);
        } catch (Throwable ignore) {
        }

        try {
            adObject.put("geo", DeviceUtil.getGeoObj(ctx));
        } catch (Throwable ignore) {
        }


        try {
            JSONArray adslots = new JSONArray();
            JSONObject slot = new JSONObject();
            // The slot size defaults to the screen in density-independent units, e.g. 1080 / 3 =
            // 360 wide by 1920 / 3 = 640 high.
            int width = (int) (screenW / density);
            int height = (int) (screenH / density);
            slot.put("id", adsId);

            int capacity = 1;

            JSONObject config = adConfigs.get(adsId);
            if (config != null) {
                // A stored config overrides only the keys it holds. adtype falls back to 273 and
                // capacity to 1 when those keys are missing.
                width = config.optInt("width", width);
                height = config.optInt("height", height);
                slot.put("adtype", config.optInt("adtype", 273));
                capacity = config.optInt("capacity", 1);
            } else if (reqType == 1) {
                width = 800;
                height = 120;
            }

            // The two branches differ only in need_render.
            if (reqType == 1) {
                slot.put("size", new JSONObject()
                        .put("width", width)
                        .put("height", height))
                        .put("styles", new JSONArray())
                        .put("capacity", capacity)
                        .put("need_render", 1);
            } else {
                slot.put("size", new JSONObject()
                        .put("width", width)
                        .put("height", height))
                        .put("styles", new JSONArray())
                        .put("capacity", capacity)
                        .put("need_render", 0);
            }

            adslots.put(slot);

            adObject.put("adslots", adslots);
        } catch (Throwable ignore) {
        }

        // With a null param, the request carries neither dspInfo nor sdksearchid.
        if(param != null){
            try{
                JSONObject dspInfo = new JSONObject();
                dspInfo.put("channelid",param.getChannelId())
                        .put("appid",param.getAppId())
                        .put("adslotid",param.getSlotId())
                        .put("criteriaid",param.getCriteriaId());

                adObject.put("dspInfo",dspInfo);
            }catch (Throwable e){ }

            try{
                String searchId = param.getSearchId();
                // sdksearchid is added only when the search id is non-empty.
                if(AdUtil.isNotEmpty(searchId)){
                    adObject.put("sdksearchid",searchId);
                }
            }catch (Throwable e){ }
        }

        return adObject;
    }

    /**
     * Builds a flatter payload than buildAdRequest: ids, plus a media object holding the app, OS,
     * memory, storage, device and network details. If one step throws, media keeps the keys put
     * before it. The JSON string is logged and then returned.
     */
    public static String getOtherSDKCheckJson(Context context, String appId, String slotId, int sdkSourceId) {

        JSONObject adObject = new JSONObject();
        // false makes the type 1 id come from DeviceUtil.getImei instead of the UUID.
        JSONArray ids = buildDeviceIds(context, false);
        JSONObject media = new JSONObject();
        try {
            media.put("appId", appId);
            media.put("slotId", slotId);
            media.put("sdkSourceId", sdkSourceId);

            Pair<String, Integer> appInfo = DeviceUtil.getAppVersion(context);
            media.put("app_versionCode", appInfo.second);
            media.put("app_versionName", appInfo.first);

            media.put("os_version", DeviceUtil.getVersion(android.os.Build.VERSION.RELEASE));

            media.put("ram", DeviceUtil.getPhoneRam(context));
            media.put("rom", DeviceUtil.getPhoneRom());

            media.put("device_brand", android.os.Build.BRAND);
            media.put("device_model", Build.MODEL);
            media.put("sha1", DeviceUtil.getSha1(context));

            media.put("network", DeviceUtil.getNetObject(context));

        } catch (Exception e) {

        }
        try {
            adObject.put("ids", ids);
            adObject.put("media", media);
        } catch (Exception e) {
        }
        String json = adObject.toString();
        AdLog.logDebug("getOtherSDKCheckJson: " + json);
        return json;
    }

    /**
     * Strips the surrounding double quotes from the SSID, e.g. "Home" in quotes gives Home. An
     * unquoted SSID, one of two characters or fewer, or any exception returns empty.
     */
    public static String getSSID(Context context) {
        try {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null) {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                if (wifiInfo != null) {
                    String ssid = wifiInfo.getSSID();
                    if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
                        return ssid.substring(1, ssid.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
        return "";// visible ssid get failed
    }

    /**
     * Returns the value of getBSSID unchanged. A missing WifiManager or an exception returns
     * empty.
     */
    public static String getWifiBSSID(Context context) {
        try {
            @SuppressLint("WifiManagerLeak") WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null) {
                @SuppressLint("MissingPermission") WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                return wifiInfo.getBSSID();
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
        return "";
    }

    /**
     * Creates the slot's config if absent and sets capacity, keeping any width, height or adtype
     * already stored. The config is put back into the map in both branches.
     */
    public static void setAdCapacity(String adsId, int capacity) {
        JSONObject config = adConfigs.get(adsId);
        if (config != null) {
            try {
                config.put("capacity", capacity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            config = new JSONObject();
            try {
                config.put("capacity", capacity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        adConfigs.put(adsId, config);
    }

    /**
     * Uses the same merge rule as setAdCapacity. buildAdRequest reads these values for both the
     * device screen_size and the slot size.
     */
    public static void setAdSize(String adsId, int width, int height) {
        JSONObject config = adConfigs.get(adsId);
        if (config != null) {
            try {
                config.put("width", width);
                config.put("height", height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            config = new JSONObject();
            try {
                config.put("width", width);
                config.put("height", height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        adConfigs.put(adsId, config);
    }

    /**
     * Uses the same merge rule. The stored adtype replaces the 273 default in the slot.
     */
    public static void setAdType(String adsId, int adType) {
        JSONObject config = adConfigs.get(adsId);
        if (config != null) {
            try {
                config.put("adtype", adType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            config = new JSONObject();
            try {
                config.put("adtype", adType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        adConfigs.put(adsId, config);
    }

    // Util Methods
    private static JSONArray buildDeviceIds(Context context, boolean safe) {
        JSONArray ids = new JSONArray();

        try {
            String oaid = "";
            if(safe){
                oaid = DeviceUtil.getUUIDAndType(context).second;
            }else{
                oaid = DeviceUtil.getImei(context);
            }

            // Empty values are skipped for types 1, 10, 11, 17 and 18; the other types are added
            // whatever their value.
            if (AdUtil.isNotEmpty(oaid)) {
                JSONObject idsJsonId = new JSONObject();
                idsJsonId.put("type", 1);
                idsJsonId.put("id", oaid);
                ids.put(idsJsonId);
            }
        } catch (Throwable ignore) {
        }

        try {
            JSONObject idsJsonMac = new JSONObject();
            idsJsonMac.put("type", 2);
            idsJsonMac.put("id", DeviceUtil.getLocalMacAddress(context));
            ids.put(idsJsonMac);
        } catch (Throwable ignore) {
        }

        try {
            JSONObject idsJsonAndroid = new JSONObject();
            idsJsonAndroid.put("type", 4);
            idsJsonAndroid.put("id", DeviceUtil.getAndroidId(context));
            ids.put(idsJsonAndroid);
        } catch (Throwable ignore) {
        }

        try {
            JSONObject idsJsonChip = new JSONObject();
            idsJsonChip.put("type", 6);
            idsJsonChip.put("id", DeviceUtil.getChipId(context));
            ids.put(idsJsonChip);
        } catch (Throwable ignore) {
        }

        try{
            JSONObject idsJsonSdk_int = new JSONObject();
            idsJsonSdk_int.put("type", 8);
            // The SDK level is sent as a decimal string, e.g. 29 becomes "29".
            idsJsonSdk_int.put("id", "" + android.os.Build.VERSION.SDK_INT);
            ids.put(idsJsonSdk_int);

            JSONObject idsJsonSerialno = new JSONObject();
            idsJsonSerialno.put("type", 9);
            idsJsonSerialno.put("id",DeviceUtil.getSerialno());
            ids.put(idsJsonSerialno);

            String OAID = DeviceUtil.getOAID();
            if (AdUtil.isNotEmpty(OAID)) {
                JSONObject idsJsonOaid = new JSONObject();
                idsJsonOaid.put("type", 10);
                idsJsonOaid.put("id", OAID);
                ids.put(idsJsonOaid);
            }

            String imei = DeviceUtil.getImei(context);
            if (AdUtil.isNotEmpty(imei)) {
                JSONObject idsJsonImeiMD5 = new JSONObject();
                idsJsonImeiMD5.put("type", 11);
                // The IMEI is sent here only as the AdUtil.md5 result.
                idsJsonImeiMD5.put("id",AdUtil.md5(imei));
                ids.put(idsJsonImeiMD5);
            }

            JSONObject idsJsonDeviceMD5 = new JSONObject();
            idsJsonDeviceMD5.put("type", 13);
            // Type 13 carries the AdUtil.md5 result of the same Android id that is sent in plain
            // form as type 4.
            idsJsonDeviceMD5.put("id", AdUtil.md5(DeviceUtil.getAndroidId(context)));
            ids.put(idsJsonDeviceMD5);

            JSONObject idsJsonCustomer = new JSONObject();
            idsJsonCustomer.put("type", 14);
            // Types 14 to 16 come from OTAUtils build properties and can be empty strings; type 16
            // falls back to Build.MODEL.
            idsJsonCustomer.put("id", OTAUtils.getTallalixCustomer());
            ids.put(idsJsonCustomer);

            JSONObject idsJsonChannel = new JSONObject();
            idsJsonChannel.put("type", 15);
            idsJsonChannel.put("id", OTAUtils.getTallalixChannel());
            ids.put(idsJsonChannel);

            JSONObject idsJsonTallalixModel = new JSONObject();
            idsJsonTallalixModel.put("type", 16);
            idsJsonTallalixModel.put("id", OTAUtils.getTallalixModel());
            ids.put(idsJsonTallalixModel);

            String client = DeviceUtil.getClientId();
            if (AdUtil.isNotEmpty(client)) {
                JSONObject idsJsonClient = new JSONObject();
                idsJsonClient.put("type", 17);
                idsJsonClient.put("id", client);
                ids.put(idsJsonClient);
            }

            String channel = DeviceUtil.getChannelId();
            if (AdUtil.isNotEmpty(channel)) {
                JSONObject idsJsonChannelId = new JSONObject();
                idsJsonChannelId.put("type", 18);
                idsJsonChannelId.put("id", channel);
                ids.put(idsJsonChannelId);
            }
        }catch (Throwable ignore) { }

        return ids;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28.
     */
    public static int dipToPx(Context context, float dp) {
        float density =
                context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

}
