/*
 * Data holder for one recommended app entry, filled by Gson deserialization or through its
 * setters, and carried in RecommendAppModel lists and PackageSubject.handlePackageAdded events.
 * Several fields accept two JSON keys through @SerializedName alternates, so both key spellings
 * land in the same field. Apart from toString, every method is a plain get or set with no
 * validation, and fields absent from the JSON keep Java defaults: null for objects and 0 for ints.
 */
package com.tallalix.thridprovider.downloadapk._new;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class ItemBean implements Serializable,IDataBean{

    /**
     * Deserializes from either "title" or "appName"; serialization writes it only under "title".
     */
    @SerializedName(value = "title",alternate = "appName")
    private String title;

    private String totalDownloadTimes;

    /**
     * Accepts "packageName" or "pkgName"; toString prints this value together with title.
     */
    @SerializedName(value = "packageName",alternate = "pkgName")
    private String packageName;

    private String intro;

    /**
     * Held as a single String despite the plural name, read from "icons" or "iconUrl".
     */
    @SerializedName(value = "icons",alternate = "iconUrl")
    private String icons;
    private String downloadUrl;

    /**
     * Read from "catename" or "categoryName"; written back only as "catename".
     */
    @SerializedName(value = "catename" ,alternate = "categoryName")
    private String catename;

    private String cateid;

    private String versionName;
    /**
     * An int, so a missing value reads as 0 rather than null, unlike the String versionName.
     */
    private int versioncode;
    private String apkId;

    private int type;

    private int source;
    /**
     * Typed as the RecommendAppModel.SOURCE enum while source beside it is a bare int; the two are
     * set independently and nothing here keeps them consistent.
     */
    private RecommendAppModel.SOURCE sourceType;

    private String channel;//	渠道

    private int docid;

    private String sname;//	sname
    private String recommendId; //响应体返回值
    private String sequence; //条目下标
    private String interfaceName; //接口地址

    /**
     * Lists are stored and returned by reference, so callers share them; for Java serialization of
     * an ItemBean the assigned lists must themselves be Serializable, such as ArrayList, or
     * writeObject fails with NotSerializableException.
     */
    private List<String> impression_log_url; //曝光监测地址

    private List<String> app_download; //下载警戒地址

    private List<String> click_monitor_url; //点击监测地址

    private String appId;//	AppID

    private String apkMd5;

    public String getApkId() {
        return apkId;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public String getAppId() {
        return appId;
    }

    public List<String> getApp_download() {
        return app_download;
    }

    public String getCateid() {
        return cateid;
    }

    public String getCatename() {
        return catename;
    }

    public String getChannel() {
        return channel;
    }

    public List<String> getClick_monitor_url() {
        return click_monitor_url;
    }

    /**
     * Public fields that also have getters and setters, so other code can change them without
     * going through the setters; folderCategoryType is stored independently of dataType.
     */
    public int dataType;
    public int folderCategoryType; //用来区分当前文件夹的类别

    public int getDataType() {
        return dataType;
    }

    public int getDocid() {
        return docid;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getFolderCategoryType() { return folderCategoryType; }

    public String getIcons() {
        return icons;
    }

    public List<String> getImpression_log_url() {
        return impression_log_url;
    }

    public String getInterfaceName() {
        return interfaceName;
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

    public String getSequence() {
        return sequence;
    }

    public String getSname() {
        return sname;
    }

    public int getSource() {
        return source;
    }

    public RecommendAppModel.SOURCE getSourceType() { return sourceType; }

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

    public void setApkId(String apkId) {
        this.apkId = apkId;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApp_download(List<String> app_download) {
        this.app_download = app_download;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClick_monitor_url(List<String> click_monitor_url) {
        this.click_monitor_url = click_monitor_url;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDocid(int docid) {
        this.docid = docid;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFolderCategoryType(int folderCategoryType) { this.folderCategoryType = folderCategoryType; }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public void setImpression_log_url(List<String> impression_log_url) {
        this.impression_log_url = impression_log_url;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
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

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceType(RecommendAppModel.SOURCE sourceType) { this.sourceType = sourceType; }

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

    /**
     * Prints only packageName and title under the label DataBean, e.g. DataBean{packageName='a.b',
     * title='X'}; unset values print as 'null'. When PatchProxy reports support, the redirect
     * supplies the string instead.
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9223, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9223, new Class[0],
                    String.class);
        }
        return "DataBean{" +
                "packageName='" + packageName + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
    /**
     * Static, so it is shared by all instances and left out of Java serialization; the PatchProxy
     * check in toString reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

}
