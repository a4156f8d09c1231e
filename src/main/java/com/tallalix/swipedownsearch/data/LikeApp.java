/*
 * Holds one recommended app entry: listing fields such as title, package, icon, download link,
 * version and checksum, plus the raw item it came from. There is no constructor, so each field
 * starts at its Java default and is filled through setters. No field is computed from another.
 */
package com.tallalix.swipedownsearch.data;

import com.tallalix.thridprovider.downloadapk._new.ItemBean;
import com.meituan.robust.ChangeQuickRedirect;

public class LikeApp {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as Object, so any value is accepted and callers must cast what getAd returns.
     */
    private Object ad;
    private String aphId;
    /**
     * Stored as given; this class never compares it against a downloaded file.
     */
    private String apkMd5;
    private String catename;
    private String downloadUrl;
    /**
     * An unset int reads as 0, the same as an explicit 0, for source, type and versioncode alike.
     */
    private int source;
    /**
     * Kept as text; nothing here parses it into a number.
     */
    private String totalDownloadTimes;

    private int type;
    /**
     * versionName and versioncode are stored apart and never checked against each other.
     */
    private String versionName;
    private int versioncode;

    private String icons;// 图标
    private String packageName;// 包名
    private String recommendId;
    private String title;// 名字
    private String intro;//应用简介
    /**
     * Held by reference; the other fields are set separately and are not filled from it, so they
     * can differ from it.
     */
    private ItemBean dataBean;

    public Object getAd() {
        return ad;
    }

    public String getAphId() {
        return aphId;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public String getCatename() {
        return catename;
    }

    public ItemBean getDataBean() {
        return dataBean;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIcons() {
        return icons;
    }

    public String getIntro() {
        return intro;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public int getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalDownloadTimes() {
        return totalDownloadTimes;
    }

    public int getType() {
        return type;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }

    public void setAphId(String aphId) {
        this.aphId = aphId;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public void setDataBean(ItemBean dataBean) {
        this.dataBean = dataBean;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalDownloadTimes(String totalDownloadTimes) {
        this.totalDownloadTimes = totalDownloadTimes;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }
}
