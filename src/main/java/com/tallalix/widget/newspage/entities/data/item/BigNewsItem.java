/*
 * Extends BaseItem with an image url and three reporting fields. The getters and setters only
 * store values, and toString prints the title, url and imgUrl but leaves out the reporting fields.
 */
package com.tallalix.widget.newspage.entities.data.item;

/**
 * The big-news (ad) card shown at the second place of the feed. When isStatistics is 1 its
 * showing is reported under statisticsTitle and impressionUrl (with __IMEI__) is pinged.
 */
public class BigNewsItem extends BaseItem {
    private String imgUrl;
    /**
     * An int flag rather than a boolean; this class stores it and never tests its value.
     */
    private int isStatistics;
    private String statisticsTitle;
    private String impressionUrl;

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsStatistics() {
        return this.isStatistics;
    }

    public void setIsStatistics(int isStatistics) {
        this.isStatistics = isStatistics;
    }

    public String getStatisticsTitle() {
        return this.statisticsTitle;
    }

    public void setStatisticsTitle(String statisticsTitle) {
        this.statisticsTitle = statisticsTitle;
    }

    public String getImpressionUrl() {
        return this.impressionUrl;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    @Override
    public String toString() {
        return "BigNewsItem{title='" + title + "', url='" + url + "', imgUrl='" + imgUrl + "'}";
    }
}
