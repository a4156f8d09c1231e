/*
 * Stand-in for the JD JAD ad SDK (com.jd.ad.sdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: JadYunSdk.fill (interstitial loads; the other loads never fill).
 */
package com.jd.ad.sdk;

public class JadYunSdkConfig {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final JadYunSdkConfig config = new JadYunSdkConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * Ignored in this stub; only the app id is kept.
         */
        public Builder setEnableLog(boolean enable) {
            return this;
        }

        public JadYunSdkConfig build() {
            return config;
        }
    }
}
