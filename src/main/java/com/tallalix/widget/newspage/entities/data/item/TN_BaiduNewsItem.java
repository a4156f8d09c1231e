/*
 * Models a feed entry that adds creation and update times, counters, int flags, a report URL and a
 * tag list to the fields of TN_BaiduBaseItem. Unlike TN_BaiduImageItem, it declares no JSON
 * constructor, so it is filled through its setters or by Gson binding JSON keys to field names.
 * Its ExtBean and TagsBean have the same shape as the nested classes of TN_BaiduImageItem but are
 * separate Java types and cannot be assigned to one another.
 */
package com.tallalix.widget.newspage.entities.data.item;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TN_BaiduNewsItem extends TN_BaiduBaseItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bigPicUrl;
    private String clickDc;
    /**
     * Kept as a String, like updateTime, with no parsing into a date type.
     */
    private String createTime;
    private ExtBean ext;
    /**
     * ifImageNews, isTop and recommend are plain ints. Their setters store any value without range
     * checks.
     */
    private int ifImageNews;
    private int isTop;
    private int readCounts;
    private int recommend;
    private String reportUrl;
    /**
     * Null until set or bound from JSON, so callers iterating it need a null check.
     */
    private List<TagsBean> tags;
    private String updateTime;

    /**
     * Wraps the single outid string of a nested ext object.
     */
    public static class ExtBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String outid;

        public String getOutid() {
            return this.outid;
        }

        public void setOutid(String outid) {
            this.outid = outid;
        }
    }

    public static class TagsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gson reads the JSON key "id" into idX and writes idX back under "id" when serializing.
         */
        @SerializedName("id")
        private int idX;
        private String text;

        public int getIdX() {
            return this.idX;
        }

        public String getText() {
            return this.text;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public String getBigPicUrl() {
        return this.bigPicUrl;
    }

    public String getClickDc() {
        return this.clickDc;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public ExtBean getExt() {
        return this.ext;
    }

    public int getIfImageNews() {
        return this.ifImageNews;
    }

    public int getIsTop() {
        return this.isTop;
    }

    public int getReadCounts() {
        return this.readCounts;
    }

    public int getRecommend() {
        return this.recommend;
    }

    public String getReportUrl() {
        return this.reportUrl;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list also change this
     * item.
     */
    public List<TagsBean> getTags() {
        return this.tags;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    public void setClickDc(String clickDc) {
        this.clickDc = clickDc;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setIfImageNews(int ifImageNews) {
        this.ifImageNews = ifImageNews;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setReadCounts(int readCounts) {
        this.readCounts = readCounts;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
