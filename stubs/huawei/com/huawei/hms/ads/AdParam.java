/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: HwAds.fill (banner loads; the other loads never fill).
 */
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        /**
         * The flag is ignored here.
         */
        public Builder setRequestLocation(boolean requestLocation) {
            return this;
        }

        public AdParam build() {
            return new AdParam();
        }
    }
}
