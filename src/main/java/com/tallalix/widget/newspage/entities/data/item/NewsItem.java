/*
 * Models one news feed entry that Gson parses from JSON and data binding observes, together with
 * the choice of list-item layout for it. The layout follows mode: setMode stores mode and records
 * the layout in layoutId, while getLayoutId recomputes it from mode on each call through
 * getLayoutIdByType. Setters for title, source, time, thumbnails and the read flag notify their BR
 * ids; the other setters only assign. The nested ThumbnailsBean holds each picture's link and
 * size, and its url setter notifies BR.url.
 */
package com.tallalix.widget.newspage.entities.data.item;

import com.tallalix.widget.newspage.R;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tallalix.widget.newspage.BR;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class NewsItem extends BaseObservable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String apkPackage;

    private String channelCode;

    private int downloadMode;

    /**
     * Filled from the JSON key "droi_time".
     */
    @SerializedName("droi_time")
    private long droiTime;

    private boolean hasRead;

    private String id;

    /**
     * Gson reads this from "impressionUrl" or from the alternate key "showUrl".
     */
    @SerializedName(alternate = {"showUrl"}, value = "impressionUrl")
    private String impressionUrl;

    private int installMode;

    private int isStatistics;

    /**
     * Set alongside mode by setMode; getLayoutId works from mode rather than from this field.
     */
    private int layoutId;

    /**
     * Selects the item layout; getLayoutIdByType maps the values 1 to 4.
     */
    private int mode;

    /**
     * Filled from the JSON key "sourceName".
     */
    @SerializedName("sourceName")
    private String source;

    private int startMode;

    private String statisticsTitle;

    private List<ThumbnailsBean> thumbnails;

    /**
     * Filled from the JSON key "grab_time" and exposed to bindings through getTime.
     */
    @SerializedName("grab_time")
    private long time;

    private String title;

    /**
     * Filled from "item_type"; it plays no part in choosing the layout, which uses mode.
     */
    @SerializedName("item_type")
    private int type;

    private String url;

    /**
     * Maps a mode value to a layout resource: 1 gives include_item_news_a, 2 and 4 both give
     * news_item_d, and 3 gives include_item_news_c. Any other value, for example 0 when mode was
     * never set, logs an error and falls back to include_item_news_a, so a layout id is always
     * returned. The proxy call passes null as the target because the method is static.
     */
    private static int getLayoutIdByType(int type) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(type) }, null, changeQuickRedirect, true, 11599, new Class[] { int.class }, int.class);
        if (patchProxyResult.isSupported)
            return ((Integer)patchProxyResult.result).intValue();
        // Debug-logs every lookup, including the ones whose type is known.
        LogUtil.d("newItem", "getLayoutIdByType-----type=" + type);
        if (type == 1)
            return R.layout.include_item_news_a;
        if (type == 2)
            return R.layout.news_item_d;
        if (type == 3)
            return R.layout.include_item_news_c;
        if (type == 4)
            return R.layout.news_item_d;
        LogUtil.e("News item can not find layout .type : " + type);
        return R.layout.include_item_news_a;
    }

    public String getApkPackage() {
        return this.apkPackage;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public int getDownloadMode() {
        return this.downloadMode;
    }

    public long getDroiTime() {
        return this.droiTime;
    }

    public String getId() {
        return this.id;
    }

    public String getImpressionUrl() {
        return this.impressionUrl;
    }

    public int getInstallMode() {
        return this.installMode;
    }

    public int getIsStatistics() {
        return this.isStatistics;
    }

    /**
     * Recomputed from mode on every call, so a value passed straight to setLayoutId is not what
     * this returns.
     */
    public int getLayoutId() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11592, new Class[0], int.class);
        return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : getLayoutIdByType(this.mode);
    }

    public int getMode() {
        return this.mode;
    }

    @Bindable
    public String getSource() {
        return this.source;
    }

    public int getStartMode() {
        return this.startMode;
    }

    public String getStatisticsTitle() {
        return this.statisticsTitle;
    }

    @Bindable
    public List<ThumbnailsBean> getThumbnails() {
        return this.thumbnails;
    }

    @Bindable
    public long getTime() {
        return this.time;
    }

    @Bindable
    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    @Bindable
    public boolean isHasRead() {
        return this.hasRead;
    }

    public void setApkPackage(String apkPackage) {
        this.apkPackage = apkPackage;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setDroiTime(long droiTime) {
        this.droiTime = droiTime;
    }

    public void setHasRead(boolean hasRead) {
        // The boolean goes into the proxy's argument array as a Byte of 1 or 0, while the declared
        // parameter type stays boolean.
        if (PatchProxy.proxy(new Object[] { Byte.valueOf(hasRead ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 11591, new Class[] { boolean.class }, void.class).isSupported)
            return;
        this.hasRead = hasRead;
        notifyPropertyChanged(BR.hasRead);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public void setInstallMode(int installMode) {
        this.installMode = installMode;
    }

    public void setIsStatistics(int isStatistics) {
        this.isStatistics = isStatistics;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setMode(int mode) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(mode) }, this, changeQuickRedirect, false, 11593, new Class[] { int.class }, void.class).isSupported)
            return;
        this.mode = mode;
        // Keeps layoutId in step with the new mode; unlike the bindable setters, this one sends no
        // change notification.
        setLayoutId(getLayoutIdByType(mode));
    }

    public void setSource(String source) {
        if (PatchProxy.proxy(new Object[] { source }, this, changeQuickRedirect, false, 11595, new Class[] { String.class }, void.class).isSupported)
            return;
        this.source = source;
        notifyPropertyChanged(BR.source);
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public void setStatisticsTitle(String statisticsTitle) {
        this.statisticsTitle = statisticsTitle;
    }

    public void setThumbnails(List<ThumbnailsBean> thumbnails) {
        if (PatchProxy.proxy(new Object[] { thumbnails }, this, changeQuickRedirect, false, 11594, new Class[] { List.class }, void.class).isSupported)
            return;
        // Stores the list reference as given, so later edits to the caller's list show up here
        // without a new notification.
        this.thumbnails = thumbnails;
        notifyPropertyChanged(BR.thumbnails);
    }

    public void setTime(long time) {
        if (PatchProxy.proxy(new Object[] { Long.valueOf(time) }, this, changeQuickRedirect, false, 11596, new Class[] { long.class }, void.class).isSupported)
            return;
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[] { title }, this, changeQuickRedirect, false, 11597, new Class[] { String.class }, void.class).isSupported)
            return;
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Omits id, droiTime, time and layoutId; thumbnails print through the list's own toString.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11598, new Class[0], String.class);
        return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("NewsItem{title='" + this.title + '\'' + ", source='" + this.source + '\'' + ", mode=" + this.mode + ", channelCode='" + this.channelCode + '\'' + ", type=" + this.type + ", url='" + this.url + '\'' + ", thumbnails=" + this.thumbnails + ", hasRead=" + this.hasRead + ", apkPackage='" + this.apkPackage + '\'' + ", downloadMode=" + this.downloadMode + ", installMode=" + this.installMode + ", startMode=" + this.startMode + ", isStatistics=" + this.isStatistics + ", statisticsTitle='" + this.statisticsTitle + '\'' + ", impressionUrl='" + this.impressionUrl + '\'' + '}');
    }

    /**
     * One thumbnail picture: its link plus the width and height parsed from JSON.
     */
    public static class ThumbnailsBean extends BaseObservable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int height;

        private String url;

        private int width;

        public int getHeight() {
            return this.height;
        }

        @Bindable
        public String getUrl() {
            return this.url;
        }

        public int getWidth() {
            return this.width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            // Only url notifies observers, through BR.url; width and height change without
            // notification.
            if (PatchProxy.proxy(new Object[] { url }, this, changeQuickRedirect, false, 11600, new Class[] { String.class }, void.class).isSupported)
                return;
            this.url = url;
            notifyPropertyChanged(BR.url);
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public String toString() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11601, new Class[0], String.class);
            return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("ThumbnailsBean{url='" + this.url + '\'' + ", width=" + this.width + ", height=" + this.height + '}');
        }
    }
}
