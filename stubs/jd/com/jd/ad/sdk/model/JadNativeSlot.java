/*
 * Stand-in for the JD JAD ad SDK (com.jd.ad.sdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: JadYunSdk.fill (interstitial loads; the other loads never fill).
 */
package com.jd.ad.sdk.model;

public class JadNativeSlot {
    public static class Builder {
        /**
         * Every option is ignored in this stub; build gives an empty slot.
         */
        public Builder setPlacementId(String placementId) {
            return this;
        }

        public Builder setImageSize(float width, float height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public JadNativeSlot build() {
            return new JadNativeSlot();
        }
    }
}
