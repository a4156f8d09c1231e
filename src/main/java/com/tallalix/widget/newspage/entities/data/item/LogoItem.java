/*
 * Models one logo entry (image link, target link, name and region) read from JSON by Gson and
 * shown through data binding. setImgUrl stores the link and notifies BR.imgUrl. The other setters
 * only assign, so url is marked bindable, yet changing it after binding does not refresh bound
 * views.
 */
package com.tallalix.widget.newspage.entities.data.item;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tallalix.widget.newspage.BR;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LogoItem extends BaseObservable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Bindable
    @SerializedName("iconUrl")
    private String imgUrl;

    private String name;

    private String region;

    @Bindable
    private String url;

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getRegion() {
        return this.region;
    }

    public String getUrl() {
        return this.url;
    }

    public void setImgUrl(String imgUrl) {
        if (PatchProxy.proxy(new Object[] { imgUrl }, this, changeQuickRedirect, false, 11589, new Class[] { String.class }, void.class).isSupported)
            return;
        this.imgUrl = imgUrl;
        notifyPropertyChanged(BR.imgUrl);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints imgUrl, url, name and region in that order, unless a hot patch returns its own
        // string.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11590, new Class[0], String.class);
        return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("LogoItem{imgUrl='" + this.imgUrl + '\'' + ", url='" + this.url + '\'' + ", name='" + this.name + '\'' + ", region='" + this.region + '\'' + '}');
    }
}
