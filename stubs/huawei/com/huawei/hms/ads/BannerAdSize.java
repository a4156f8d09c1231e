/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * This network has no switch here: every Huawei load answers "no fill".
 */
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize(360, 57);
    private final int width;
    private final int height;

    public BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
