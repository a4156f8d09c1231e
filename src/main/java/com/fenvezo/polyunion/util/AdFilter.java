/*
 * Removes duplicate ads from lists returned by several ad SDKs before they are shown, and provides
 * the two field lookups the filters rely on. Every filter walks its input in order, keeps the
 * first ad for each key and drops any later ad whose key matches one already kept, calling
 * reportRequest with code "200017" once per dropped ad. Express-style filters match on the app
 * package alone. The other filters match on the package and fall back to the title when the
 * package is empty. Package names come from extractPkgName when they sit in a URL and from
 * getAdPackageName when they sit in a map.
 */
package com.fenvezo.polyunion.util;

import android.content.Context;
import android.text.TextUtils;

import com.fenvezo.polyunion.bean.AdSlotGroup;
import com.fenvezo.polyunion.view.AdUiUtils;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.fenvezo.polyunion.view.PolyLog;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdFilter {

    /**
     * Returns true only when version, publisher, privacy link and permission link are all
     * non-empty; a single empty or null field makes it false.
     */
    public static boolean hasAppInfo(NativeResponse ad) {
        if (TextUtils.isEmpty(ad.getAppVersion()) || TextUtils.isEmpty(ad.getPublisher())
                || TextUtils.isEmpty(ad.getAppPrivacyLink()) || TextUtils.isEmpty(ad.getAppPermissionLink())){
            return false;
        }
        return true;
    }

    /**
     * Keeps input order and returns a new list, leaving the input untouched. Each ad is compared
     * with every ad already kept, so the cost grows with the square of the list size.
     */
    public static ArrayList<NativeExpressADView> filterGdtExpressAds(List<NativeExpressADView> originAds, AdSlotGroup.AdChannel adChannel, Context context) {

        ArrayList<NativeExpressADView> filteredList = new ArrayList<>();
        for (int i = 0; i < originAds.size(); i++) {
            boolean existed = false;
            // The package is parsed from the query string of the ad's APK info URL; an ad without
            // one yields "".
            String packageStr = extractPkgName(originAds.get(i).getApkInfoUrl());
            // Ads with no package cannot be compared, so they are always kept, even when there are
            // several of them.
            if (AdUiUtils.isEmptyText(packageStr)) {
                filteredList.add(originAds.get(i));
                continue;
            }
            for (int j = 0; j < filteredList.size(); j++) {
                String existPkgStr = extractPkgName(filteredList.get(j).getApkInfoUrl());
                if (packageStr.equals(existPkgStr)) {
                    PolyLog.info("GDT EXPRESS AD_FILTER:" + "package" + packageStr);
                    existed = true;
                    // Reported on the channel passed in, once per dropped ad, because the break
                    // stops any further matching.
                    adChannel.reportRequest(context, true, "200017");
                    break;
                }
            }
            if (!existed) filteredList.add(originAds.get(i));
        }
        return filteredList;
    }

    /**
     * Runs the same keep-first pass as the express filter, but ads without a package are matched
     * by title instead.
     */
    public static ArrayList<NativeUnifiedADData> filterGdtNativeAds(List<NativeUnifiedADData> originAds, AdSlotGroup.AdChannel adChannel, Context context) {

        ArrayList<NativeUnifiedADData> filteredList = new ArrayList<>();
        for (int i = 0; i < originAds.size(); i++) {
            boolean existed = false;
            String packageStr = extractPkgName(originAds.get(i).getApkInfoUrl());
            // A null title becomes "" so the equals calls below never see null.
            String title = originAds.get(i).getTitle() == null ? "" : originAds.get(i).getTitle();
            // Only an ad that lacks both package and title is kept unconditionally.
            if (AdUiUtils.isEmptyText(packageStr) && AdUiUtils.isEmptyText(title)) {
                filteredList.add(originAds.get(i));
                continue;
            }
            for (int j = 0; j < filteredList.size(); j++) {
                String existPkgStr = extractPkgName(filteredList.get(j).getApkInfoUrl());
                String existTitle = filteredList.get(j).getTitle() == null ? "" : filteredList.get(j).getTitle();
                // && binds tighter than ||, so an ad with a package matches only on an equal
                // package, and an ad without one matches only on an equal title. Example: kept ad
                // {pkg "a.b", title "T"}, new ad {pkg "", title "T"}. The package is empty and the
                // titles are equal, so the new ad is dropped even though the kept ad has a
                // package.
                if (!AdUiUtils.isEmptyText(packageStr) && packageStr.equals(existPkgStr) ||
                        AdUiUtils.isEmptyText(packageStr) && title.equals(existTitle)) {
                    PolyLog.info("GDT NATIVE AD_FILTER:" + "PACKAGE:" + packageStr + "========TITLE:" + title);
                    existed = true;
                    adChannel.reportRequest(context, true, "200017");
                    break;
                }
            }
            if (!existed) filteredList.add(originAds.get(i));
        }
        return filteredList;
    }

    /**
     * Uses the ad description in place of a title and reads the package from the SDK getter
     * directly; a null in either is turned into "" first.
     */
    public static ArrayList<KsNativeAd> filterKsAds(List<KsNativeAd> originAds, AdSlotGroup.AdChannel adChannel, Context context) {

        ArrayList<KsNativeAd> filteredList = new ArrayList<>();
        for (int i = 0; i < originAds.size(); i++) {
            boolean existed = false;
            String packageStr = originAds.get(i).getAppPackageName() == null ? "" : originAds.get(i).getAppPackageName();
            String title = originAds.get(i).getAdDescription() == null ? "" : originAds.get(i).getAdDescription();
            if (AdUiUtils.isEmptyText(packageStr) && AdUiUtils.isEmptyText(title)) {
                filteredList.add(originAds.get(i));
                continue;
            }
            for (int j = 0; j < filteredList.size(); j++) {
                String existPkgStr = filteredList.get(j).getAppPackageName() == null ? "" : filteredList.get(j).getAppPackageName();
                String existTitle = filteredList.get(j).getAdDescription() == null ? "" : filteredList.get(j).getAdDescription();
                if (!AdUiUtils.isEmptyText(packageStr) && packageStr.equals(existPkgStr) ||
                        AdUiUtils.isEmptyText(packageStr) && title.equals(existTitle)) {
                    PolyLog.info("KUAISHOU AD_FILTER:" + "PACKAGE:" + packageStr + "========TITLE:" + title);
                    existed = true;
                    adChannel.reportRequest(context, true, "200017");
                    break;
                }
            }
            if (!existed) filteredList.add(originAds.get(i));
        }
        return filteredList;
    }

    /**
     * Package-only filter like the GDT express one, with the package read from the ad's media
     * extra info map; express ads get no title fallback.
     */
    public static ArrayList<TTNativeExpressAd> filterToutiaoExpressAds(List<TTNativeExpressAd> originAds, AdSlotGroup.AdChannel adChannel, Context context){
        ArrayList<TTNativeExpressAd> filteredList = new ArrayList<>();
        for (int i = 0; i < originAds.size(); i++) {
            boolean existed = false;
            String packageStr = getAdPackageName(originAds.get(i), null);
            if (AdUiUtils.isEmptyText(packageStr)) {
                filteredList.add(originAds.get(i));
                continue;
            }
            for (int j = 0; j < filteredList.size(); j++) {
                String existPkgStr = getAdPackageName(filteredList.get(j), null);
                if (packageStr.equals(existPkgStr)) {
                    PolyLog.info("TOUTIAO EXPRSS AD_FILTER:" + "AD package" + packageStr);
                    existed = true;
                    adChannel.reportRequest(context, true, "200017");
                    break;
                }
            }
            if (!existed) filteredList.add(originAds.get(i));
        }
        return filteredList;
    }

    /**
     * Feed ads use the package-then-title rule, with the package taken from the media extra info
     * map and a null title treated as "".
     */
    public static ArrayList<TTFeedAd> filterToutiaoFeedAds(List<TTFeedAd> originAds, AdSlotGroup.AdChannel adChannel, Context context){
        ArrayList<TTFeedAd> filteredList = new ArrayList<>();
        for (int i = 0; i < originAds.size(); i++) {
            boolean existed = false;
            String packageStr = getAdPackageName(null, originAds.get(i));
            String title = originAds.get(i).getTitle() == null ? "" : originAds.get(i).getTitle();
            if (AdUiUtils.isEmptyText(packageStr) && AdUiUtils.isEmptyText(title)) {
                filteredList.add(originAds.get(i));
                continue;
            }
            for (int j = 0; j < filteredList.size(); j++) {
                String existPkgStr = getAdPackageName(null, filteredList.get(j));
                String existTitle = filteredList.get(j).getTitle() == null ? "" : filteredList.get(j).getTitle();
                if (!AdUiUtils.isEmptyText(packageStr) && packageStr.equals(existPkgStr) ||
                        AdUiUtils.isEmptyText(packageStr) && title.equals(existTitle)) {
                    PolyLog.info("TOUTIAO NATIVE AD_FILTER:" + "PACKAGE:" + packageStr + "========TITLE:" + title);
                    existed = true;
                    adChannel.reportRequest(context, true, "200017");
                    break;
                }
            }
            if (!existed) filteredList.add(originAds.get(i));
        }
        return filteredList;
    }

    /**
     * Package-then-title rule using the response's own package and title fields, each null turned
     * into "".
     */
    public static ArrayList<NativeResponse> filterBaiduAds(List<NativeResponse> originAds, AdSlotGroup.AdChannel adChannel, Context context){
        ArrayList<NativeResponse> filteredList = new ArrayList<>();
        for (int i = 0; i < originAds.size(); i++) {
            boolean existed = false;
            String packageStr = originAds.get(i).getAppPackage() == null ? "" : originAds.get(i).getAppPackage();
            String title = originAds.get(i).getTitle() == null ? "" : originAds.get(i).getTitle();
            if (AdUiUtils.isEmptyText(packageStr) && AdUiUtils.isEmptyText(title)) {
                filteredList.add(originAds.get(i));
                continue;
            }
            for (int j = 0; j < filteredList.size(); j++) {
                String existPkgStr = filteredList.get(j).getAppPackage() == null ? "" : filteredList.get(j).getAppPackage();
                String existTitle = filteredList.get(j).getTitle() == null ? "" : filteredList.get(j).getTitle();
                if (!AdUiUtils.isEmptyText(packageStr) && packageStr.equals(existPkgStr) ||
                        AdUiUtils.isEmptyText(packageStr) && title.equals(existTitle)) {
                    PolyLog.info("BAIDU AD_FILTER:" + "PACKAGE:" + packageStr + "========TITLE:" + title);
                    existed = true;
                    adChannel.reportRequest(context, true, "200017");
                    break;
                }
            }
            if (!existed) filteredList.add(originAds.get(i));
        }
        return filteredList;
    }

    /**
     * Scans the "&"-separated segments in order and returns the value of the first segment that
     * contains "pkgName" and also has an "=". Example: "a=1&pkgName=com.x.y&b=2" gives "com.x.y".
     * The match is a substring test, so any key containing "pkgName" counts. Only the text between
     * the first and second "=" is returned, and nothing is URL-decoded. Empty or null input, or no
     * such segment, gives "".
     */
    public static String extractPkgName(String url) {
        if (AdUiUtils.isEmptyText(url)) {
            return "";
        }
        String[] keyValues = url.split("&");
        for (String value : keyValues) {
            if (value.contains("pkgName")) {
                String[] keyValue = value.split("=");
                // A segment such as "pkgName" or "pkgName=" splits into a single part, so it is
                // skipped and the scan goes on.
                if (keyValue.length > 1) {
                    return keyValue[1];
                }
            }
        }
        return "";
    }

    /**
     * Removes duplicates from a merged list drawn from mixed channels, applying the
     * package-then-title rule to the package and title already extracted for each response.
     */
    public static ArrayList<NativeAdsResponse> filterAllAds(ArrayList<NativeAdsResponse> originAds, Context context){
        ArrayList<NativeAdsResponse> filteredList = new ArrayList<>();
        for (int i = 0; i < originAds.size(); i++) {
            NativeAdsResponse ad = originAds.get(i);
            boolean existed = false;
            String packageStr = ad.getmPackageName();
            String title = ad.getmTitle();
            // Each dropped ad is reported on its own channel, so the count goes to the source that
            // supplied the duplicate.
            AdSlotGroup.AdChannel currentChannel = ad.getCurrentChannel();
            if (AdUiUtils.isEmptyText(packageStr) && AdUiUtils.isEmptyText(title)) {
                filteredList.add(ad);
                continue;
            }
            for (int j = 0; j < filteredList.size(); j++) {
                String existPkgStr = filteredList.get(j).getmPackageName();
                String existTitle = filteredList.get(j).getmTitle();
                if (!AdUiUtils.isEmptyText(packageStr) && packageStr.equals(existPkgStr) ||
                        AdUiUtils.isEmptyText(packageStr) && title.equals(existTitle)) {
                    PolyLog.info("ALL AD AD_FILTER:" + "PACKAGE:" + packageStr + "========TITLE:" + title);
                    existed = true;
                    currentChannel.reportRequest(context, true, "200017");
                    break;
                }
            }
            if (!existed)
                filteredList.add(ad);
        }
        return filteredList;
    }

    /**
     * Exactly one argument is expected to be non-null. If both are set the express ad wins, and if
     * neither is set the result is "". The value stored under "ad_package_name" is returned
     * through toString, and a missing key gives "".
     */
    public static String getAdPackageName(TTNativeExpressAd nativeExpressAd, TTFeedAd feedAd) {
        HashMap<String, Object> stringObjectMap;
        if (nativeExpressAd != null) {
            stringObjectMap = (HashMap<String, Object>) nativeExpressAd.getMediaExtraInfo();
        } else if (feedAd != null) {
            stringObjectMap = (HashMap<String, Object>) feedAd.getMediaExtraInfo();
        } else {
            return "";
        }
        Object adPackageName = stringObjectMap.get("ad_package_name");
        if (adPackageName != null) {
            return adPackageName.toString();
        } else {
            return "";
        }
    }
}
