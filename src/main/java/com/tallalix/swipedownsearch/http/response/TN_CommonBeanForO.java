package com.tallalix.swipedownsearch.http.response;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Gson response bean. Gson matches JSON keys to field names, not accessor names, so getDm, getIm,
 * getSm, getSp and getSs read the keys "downloadMode", "installMode", "startMode", "showPriority"
 * and "searchSource". Renaming a field changes the key it reads.
 */
public class TN_CommonBeanForO {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Element of the extra list, filled from the keys "value", "type" and "key".
     */
    public static class ExtraBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String value;
        private int type;
        private String key;

        public String getKey() {
            return this.key;
        }

        public int getType() {
            return this.type;
        }

        public String getValue() {
            return this.value;
        }

        public void setKey(String str) {
            this.key = str;
        }

        public void setType(int i) {
            this.type = i;
        }

        public void setValue(String str) {
            this.value = str;
        }

        @Override // java.lang.Object
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8556, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "ExtraBean{value='" + this.value + "', type=" + this.type + ", key='" + this.key + "'}";
        }
    }

    /**
     * Filled from the key "text". getM and setM are its only accessors, and toString prints it as
     * m.
     */
    public static class SBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;

        public String getM() {
            return this.text;
        }

        public void setM(String str) {
            this.text = str;
        }

        @Override // java.lang.Object
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8557, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "SBean{m='" + this.text + "'}";
        }
    }

    private String apkUrl;
    private int appVersion;
    private int downloadMode;
    /**
     * Filled from either "position" or "site"; when both keys appear, the later one in the JSON
     * wins.
     */
    @SerializedName(alternate = {"site"}, value = "position")
    private String position;
    /**
     * extras is a plain string, separate from the extra list below.
     */
    private String extras;
    private int installMode;
    private String searchSource;
    private int openOrDownload;
    private int showPriority;
    private int startMode;
    private int show;
    /**
     * Declared as Object, so Gson stores whatever shape the JSON holds here: a map, a list, a
     * string, or a number as Double.
     */
    private Object icon;
    private String pkg;
    private String url;
    private String iconUrl;
    private String name;

    /**
     * The class has a no-arg constructor that Gson runs before filling fields, so defaults survive
     * when a key is missing: userId stays 0 and isStatistics stays -1.
     */
    private int userId = 0;
    private String idKey = pkg + "_" + userId;
    private List<ExtraBean> extra;
    private List<SBean> sBeans;
    private int isStatistics = -1;

    public String getApkUrl() {
        return this.apkUrl;
    }

    public int getAppVersion() {
        return this.appVersion;
    }

    public int getDm() {
        return this.downloadMode;
    }

    public List<ExtraBean> getExtra() {
        return this.extra;
    }

    public String getExtras() {
        return this.extras;
    }

    public Object getIcon() {
        return this.icon;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    /**
     * Built from the current pkg and userId on every call. For example, pkg "a.b" with userId 10
     * gives "a.b_10", and a null pkg gives "null_10".
     */
    public String getId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8554, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return this.pkg + "_" + this.userId;
    }

    public int getIm() {
        return this.installMode;
    }

    public int getIsStatistics() {
        return this.isStatistics;
    }

    public String getName() {
        return this.name;
    }

    public int getOpenOrDownload() {
        return this.openOrDownload;
    }

    public String getPkg() {
        return this.pkg;
    }

    public String getPosition() {
        return this.position;
    }

    public List<SBean> getS() {
        return this.sBeans;
    }

    public int getShow() {
        return this.show;
    }

    public int getSm() {
        return this.startMode;
    }

    public int getSp() {
        return this.showPriority;
    }

    public String getSs() {
        return searchSource;
    }

    public String getUrl() {
        return this.url;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setApkUrl(String str) {
        this.apkUrl = str;
    }

    public void setAppVersion(int i) {
        this.appVersion = i;
    }

    public void setDm(int i) {
        this.downloadMode = i;
    }

    public void setExtra(List<ExtraBean> list) {
        this.extra = list;
    }

    public void setExtras(String str) {
        this.extras = str;
    }

    public void setIcon(Object obj) {
        this.icon = obj;
    }

    public void setIconUrl(String str) {
        this.iconUrl = str;
    }

    public void setIm(int i) {
        this.installMode = i;
    }

    public void setIsStatistics(int i) {
        this.isStatistics = i;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setOpenOrDownload(int i) {
        this.openOrDownload = i;
    }

    public void setPkg(String str) {
        this.pkg = str;
    }

    public void setPosition(String str) {
        this.position = str;
    }

    public void setS(List<SBean> list) {
        this.sBeans = list;
    }

    public void setShow(int i) {
        this.show = i;
    }

    public void setSm(int i) {
        this.startMode = i;
    }

    public void setSp(int i) {
        this.showPriority = i;
    }

    public void setSs(String str) {
        this.searchSource = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setUserId(int i) {
        this.userId = i;
    }

    @Override // java.lang.Object
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8555, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // extra and s are printed through their elements' own toString.
        return "TN_CommonBeanForO{name='" + this.name + "', url='" + this.url + "', iconUrl='" + this.iconUrl + "', position='" + this.position + "', pkg='" + this.pkg + "', dm=" + this.downloadMode + ", im=" + this.installMode + ", sm=" + this.startMode + ", sp=" + this.showPriority + ", appVersion=" + this.appVersion + ", openOrDownload=" + this.openOrDownload + ", apkUrl='" + this.apkUrl + "', show=" + this.show + ", extras='" + this.extras + "', ss='" + this.searchSource + "', extra=" + this.extra + ", s=" + this.sBeans + ", icon=" + this.icon + ", isStatistics=" + this.isStatistics + '}';
    }
}
