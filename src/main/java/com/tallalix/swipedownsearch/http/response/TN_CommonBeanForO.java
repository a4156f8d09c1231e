/*
 * Holds one item of response data whose JSON keys come from the field names, plus a SerializedName
 * override that Gson honours. It nests ExtraBean key/type/value entries and SBean text entries. It
 * is mostly plain accessors, several with short names (getDm, getIm, getSm, getSp, getSs, getS)
 * that map to longer field names. getId builds an identity string from pkg and userId on each
 * call. The toString methods and getId go through PatchProxy first, so a hot patch can replace
 * their results.
 */
package com.tallalix.swipedownsearch.http.response;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TN_CommonBeanForO {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Key, int type and string value of one extra entry; no parsing or validation is done on them.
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

        public void setKey(String key) {
            this.key = key;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override // java.lang.Object
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8556, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            // String fields are wrapped in single quotes, and a null field prints as the text
            // null.
            return "ExtraBean{value='" + this.value + "', type=" + this.type + ", key='" + this.key + "'}";
        }
    }

    /**
     * The accessors and toString use the label m, but Gson maps the field name text, so renaming
     * the field changes the expected JSON key.
     */
    public static class SBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;

        public String getM() {
            return this.text;
        }

        public void setM(String text) {
            this.text = text;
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
     * Gson fills this from the JSON key position or, as an alternate, site; renaming the Java
     * field does not change either key.
     */
    @SerializedName(alternate = {"site"}, value = "position")
    private String position;
    private String extras;
    private int installMode;
    private String searchSource;
    private int openOrDownload;
    private int showPriority;
    private int startMode;
    private int show;
    /**
     * Declared as Object, so its runtime type is whatever the setter or the deserializer put in;
     * callers must check it before casting.
     */
    private Object icon;
    private String pkg;
    private String url;
    private String iconUrl;
    private String name;

    /**
     * Defaults to 0 when never set, and getId appends it after the package.
     */
    private int userId = 0;
    private String idKey = pkg + "_" + userId;
    private List<ExtraBean> extra;
    private List<SBean> sBeans;
    /**
     * Starts at -1 rather than the int default 0, and keeps -1 unless setIsStatistics or the input
     * data assigns it.
     */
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
     * Concatenates at call time, so it reflects later setPkg or setUserId calls; for example, pkg
     * "com.example.app" with userId 0 gives "com.example.app_0", and a null pkg gives "null_0".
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

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setDm(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setExtra(List<ExtraBean> extra) {
        this.extra = extra;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIm(int installMode) {
        this.installMode = installMode;
    }

    public void setIsStatistics(int isStatistics) {
        this.isStatistics = isStatistics;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenOrDownload(int openOrDownload) {
        this.openOrDownload = openOrDownload;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setS(List<SBean> sBeans) {
        this.sBeans = sBeans;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setSm(int startMode) {
        this.startMode = startMode;
    }

    public void setSp(int showPriority) {
        this.showPriority = showPriority;
    }

    public void setSs(String searchSource) {
        this.searchSource = searchSource;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override // java.lang.Object
    public String toString() {
        // Labels use the short accessor names (dm, im, sm, sp, ss, s) rather than the field names,
        // and the nested lists print through ExtraBean and SBean toString.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8555, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "TN_CommonBeanForO{name='" + this.name + "', url='" + this.url + "', iconUrl='" + this.iconUrl + "', position='" + this.position + "', pkg='" + this.pkg + "', dm=" + this.downloadMode + ", im=" + this.installMode + ", sm=" + this.startMode + ", sp=" + this.showPriority + ", appVersion=" + this.appVersion + ", openOrDownload=" + this.openOrDownload + ", apkUrl='" + this.apkUrl + "', show=" + this.show + ", extras='" + this.extras + "', ss='" + this.searchSource + "', extra=" + this.extra + ", s=" + this.sBeans + ", icon=" + this.icon + ", isStatistics=" + this.isStatistics + '}';
    }
}
