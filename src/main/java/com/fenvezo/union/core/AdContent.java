/*
 * Holds one ad's HTML markup and the time it was first shown, which stays 0 until a loader stamps
 * it; toString joins both for logging.
 */
package com.fenvezo.union.core;

/**
 * 广告内容
 */

public class AdContent {

    private String html = "";
    private long lastShowTime = 0 ;

    public AdContent(String html) {
        this.html = html;
    }

    public String getHtml() {
        return html;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    @Override
    public String toString() {
        return html + " [lastShowTime:]" +lastShowTime;
    }
}
