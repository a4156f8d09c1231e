/*
 * Carries two banner on/off flags and an interval as a double, defaulting to false, false and 0.0,
 * with plain accessors that store values unchecked.
 */
package com.tallalix.launcher.folder.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class FolderBannerBean {
    /**
     * The snake_case field names carry over into the accessor names, such as isFolder_banner and
     * setCommon_folder_banner.
     */
    private boolean folder_banner;
    private double intervalTime;
    private boolean common_folder_banner;
    public static ChangeQuickRedirect changeQuickRedirect;

    public double getIntervalTime() {
        return intervalTime;
    }

    public boolean isCommon_folder_banner() {
        return common_folder_banner;
    }

    public boolean isFolder_banner() {
        return folder_banner;
    }

    public void setCommon_folder_banner(boolean common_folder_banner) {
        this.common_folder_banner = common_folder_banner;
    }

    public void setFolder_banner(boolean folder_banner) {
        this.folder_banner = folder_banner;
    }

    public void setIntervalTime(double intervalTime) {
        this.intervalTime = intervalTime;
    }
}
