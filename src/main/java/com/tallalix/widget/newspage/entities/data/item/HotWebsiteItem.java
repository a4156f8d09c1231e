/*
 * Describes one website tile that is at once a Room row in the "website" table, a Gson-parsed JSON
 * object and an observable data-binding model. Setters for displayed values (name, subtitle,
 * image, category and the custom and fixed flags) store the value and then notify the matching BR
 * id so bound views update. The code, url, pos, id and isStatistics setters only assign. Each
 * patched method first asks PatchProxy whether a hot patch takes the call and, if it does, returns
 * that patch's result instead of running its own body.
 */
package com.tallalix.widget.newspage.entities.data.item;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.tallalix.widget.newspage.BR;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Entity(tableName = "website")
public class HotWebsiteItem extends BaseObservable {
    /**
     * Hot-patch hook passed into every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Bindable
    private String category;

    @Bindable
    private int categoryValue;

    private String code;

    /**
     * Room assigns this key on insert; with autoGenerate an id of 0 counts as unset, so a new item
     * gets the next key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @Bindable
    private String imgId;

    /**
     * Gson reads this from the key "iconUrl" or, failing that, "icon"; if both are present, the
     * one read last wins.
     */
    @Bindable
    @SerializedName(alternate = {"icon"}, value = "iconUrl")
    private String imgUrl;

    private long insertTime;

    @Bindable
    private int isCustom;

    @Bindable
    private int isFixed;

    private int isStatistics;

    @Bindable
    private String name;

    /**
     * Filled from the JSON key "site", not "pos".
     */
    @SerializedName("site")
    private int pos;

    @Bindable
    private String subtitle;

    private String url;

    public String getCategory() {
        return this.category;
    }

    public int getCategoryValue() {
        return this.categoryValue;
    }

    public String getCode() {
        return this.code;
    }

    public int getId() {
        return this.id;
    }

    public String getImgId() {
        return this.imgId;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    /**
     * Each call sets insertTime to the current time in milliseconds and returns that, rather than
     * returning the stored value. Two calls a millisecond apart therefore give different results,
     * and a time stored earlier is never what this returns.
     */
    public long getInsertTime() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11582, new Class[0], long.class);
        if (patchProxyResult.isSupported)
            return ((Long)patchProxyResult.result).longValue();
        this.insertTime = System.currentTimeMillis();
        return this.insertTime;
    }

    public int getIsCustom() {
        return this.isCustom;
    }

    public int getIsFixed() {
        return this.isFixed;
    }

    public int getIsStatistics() {
        return this.isStatistics;
    }

    public String getName() {
        return this.name;
    }

    public int getPos() {
        return this.pos;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCategory(String category) {
        // A hot patch that handles the call makes this return before the field or the notification
        // changes; the patched setters below follow the same pattern.
        if (PatchProxy.proxy(new Object[] { category }, this, changeQuickRedirect, false, 11579, new Class[] { String.class }, void.class).isSupported)
            return;
        this.category = category;
        notifyPropertyChanged(BR.category);
    }

    public void setCategoryValue(int categoryValue) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(categoryValue) }, this, changeQuickRedirect, false, 11578, new Class[] { int.class }, void.class).isSupported)
            return;
        this.categoryValue = categoryValue;
        notifyPropertyChanged(BR.categoryValue);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgId(String imgId) {
        if (PatchProxy.proxy(new Object[] { imgId }, this, changeQuickRedirect, false, 11585, new Class[] { String.class }, void.class).isSupported)
            return;
        this.imgId = imgId;
        notifyPropertyChanged(BR.imgId);
    }

    public void setImgUrl(String imgUrl) {
        if (PatchProxy.proxy(new Object[] { imgUrl }, this, changeQuickRedirect, false, 11587, new Class[] { String.class }, void.class).isSupported)
            return;
        this.imgUrl = imgUrl;
        notifyPropertyChanged(BR.imgUrl);
    }

    public void setInsertTime(long insertTime) {
        // The argument is ignored: the field takes the current time in milliseconds instead. Any
        // caller, including one restoring a saved value, ends up with the time of the call.
        if (PatchProxy.proxy(new Object[] { Long.valueOf(insertTime) }, this, changeQuickRedirect, false, 11583, new Class[] { long.class }, void.class).isSupported)
            return;
        this.insertTime = System.currentTimeMillis();
    }

    public void setIsCustom(int isCustom) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(isCustom) }, this, changeQuickRedirect, false, 11584, new Class[] { int.class }, void.class).isSupported)
            return;
        this.isCustom = isCustom;
        notifyPropertyChanged(BR.isCustom);
    }

    public void setIsFixed(int isFixed) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(isFixed) }, this, changeQuickRedirect, false, 11581, new Class[] { int.class }, void.class).isSupported)
            return;
        this.isFixed = isFixed;
        notifyPropertyChanged(BR.isFixed);
    }

    public void setIsStatistics(int isStatistics) {
        this.isStatistics = isStatistics;
    }

    public void setName(String name) {
        if (PatchProxy.proxy(new Object[] { name }, this, changeQuickRedirect, false, 11586, new Class[] { String.class }, void.class).isSupported)
            return;
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setSubtitle(String subtitle) {
        if (PatchProxy.proxy(new Object[] { subtitle }, this, changeQuickRedirect, false, 11580, new Class[] { String.class }, void.class).isSupported)
            return;
        this.subtitle = subtitle;
        notifyPropertyChanged(BR.subtitle);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Lists every field except insertTime, in a fixed order, unless a hot patch supplies the
        // whole string.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11577, new Class[0], String.class);
        return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("HotWebsiteItem{id=" + this.id + ", name='" + this.name + '\'' + ", imgUrl='" + this.imgUrl + '\'' + ", imgId='" + this.imgId + '\'' + ", url='" + this.url + '\'' + ", code='" + this.code + '\'' + ", pos=" + this.pos + ", isStatistics=" + this.isStatistics + ", isCustom=" + this.isCustom + ", isFixed=" + this.isFixed + ", subtitle='" + this.subtitle + '\'' + ", category='" + this.category + '\'' + ", categoryValue=" + this.categoryValue + '}');
    }
}
