/*
 * Describes one app from a search result and converts it to the ItemBean type through the static
 * TransItemBean. The bean itself is a plain mutable holder with no validation. TransItemBean reads
 * its private fields directly and copies a subset into a freshly created ItemBean, renaming
 * several on the way, so each call returns a separate object.
 */
package com.tallalix.thridprovider.downloadapk._new;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SearchAppItemBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String apkId;
    private String apkMD5;
    private String apkUrl;
    /**
     * appDownCount, averageRating, categoryId, minSdkVersion, parentCategoryID and source are ints
     * that read 0 until set.
     */
    private int appDownCount;
    private String appId;
    private String appName;
    private int averageRating;
    private int categoryId;
    private String categoryName;
    private String channelId;
    private String dataAnalysisId;
    private String fileSize;
    private String iconUrl;
    private int minSdkVersion;
    private String packageName;
    private int parentCategoryID;
    private String recommendId;
    private String shortDesc;
    private String signatureMd5;
    private int source;
    /**
     * A String, unlike the int versionCode in RequestBase, so numeric comparison needs parsing
     * first, and Integer.parseInt throws on a non-numeric value.
     */
    private String versionCode;
    private String versionName;

    /**
     * Maps channelId to setChannel, apkUrl to setDownloadUrl, iconUrl to setIcons, appName to
     * setTitle and shortDesc to setIntro; apkId, apkMD5, appId, packageName and versionName keep
     * their names.
     */
    public static ItemBean TransItemBean(SearchAppItemBean searchItem) {
        // Static form of the patch check: no instance is passed and the flag is true; a patch that
        // claims this method supplies the ItemBean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchItem}, (Object) null, changeQuickRedirect, true, 9240, new Class[]{SearchAppItemBean.class}, ItemBean.class);
        if (proxy.isSupported) {
            return (ItemBean) proxy.result;
        }
        // A null searchItem gets this far and throws a NullPointerException at the first field
        // read.
        ItemBean itemBean = new ItemBean();
        itemBean.setApkId(searchItem.apkId);
        itemBean.setApkMd5(searchItem.apkMD5);
        itemBean.setAppId(searchItem.appId);
        itemBean.setChannel(searchItem.channelId);
        itemBean.setPackageName(searchItem.packageName);
        itemBean.setDownloadUrl(searchItem.apkUrl);
        itemBean.setIcons(searchItem.iconUrl);
        itemBean.setTitle(searchItem.appName);
        itemBean.setIntro(searchItem.shortDesc);
        itemBean.setVersionName(searchItem.versionName);
        // Ten fields are copied; appDownCount, averageRating, categoryId, categoryName,
        // dataAnalysisId, fileSize, minSdkVersion, parentCategoryID, recommendId, signatureMd5,
        // source and versionCode are not carried over to the ItemBean.
        return itemBean;
    }

    public String getApkId() {
        return this.apkId;
    }

    public String getApkMD5() {
        return this.apkMD5;
    }

    public String getApkUrl() {
        return this.apkUrl;
    }

    public int getAppDownCount() {
        return this.appDownCount;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppName() {
        return this.appName;
    }

    public int getAverageRating() {
        return this.averageRating;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getDataAnalysisId() {
        return this.dataAnalysisId;
    }

    public String getFileSize() {
        return this.fileSize;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getMinSdkVersion() {
        return this.minSdkVersion;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getParentCategoryID() {
        return this.parentCategoryID;
    }

    public String getRecommendId() {
        return this.recommendId;
    }

    public String getShortDesc() {
        return this.shortDesc;
    }

    public String getSignatureMd5() {
        return this.signatureMd5;
    }

    public int getSource() {
        return this.source;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setApkId(String apkId) {
        this.apkId = apkId;
    }

    public void setApkMD5(String apkMD5) {
        this.apkMD5 = apkMD5;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAppDownCount(int appDownCount) {
        this.appDownCount = appDownCount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAverageRating(int averageRating) {
        this.averageRating = averageRating;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDataAnalysisId(String dataAnalysisId) {
        this.dataAnalysisId = dataAnalysisId;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMinSdkVersion(int minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setParentCategoryID(int parentCategoryID) {
        this.parentCategoryID = parentCategoryID;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setSignatureMd5(String signatureMd5) {
        this.signatureMd5 = signatureMd5;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
