/*
 * Stand-in for the ByteDance content (DP, Douyin short-video) SDK (com.bytedance.sdk.dp), which no
 * registry serves (see README). Only the members the program calls; its draw widget is a plain page.
 */
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    private final Builder builder;

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    DPSdkConfig(Builder builder) {
        this.builder = builder;
    }

    InitListener getInitListener() {
        return builder.initListener;
    }

    public String getAppId() {
        return builder.appId;
    }

    public static class Builder {
        boolean needInitAppLog;
        String partner;
        String secureKey;
        String appId;
        InitListener initListener;

        public Builder needInitAppLog(boolean need) {
            this.needInitAppLog = need;
            return this;
        }

        public Builder partner(String partner) {
            this.partner = partner;
            return this;
        }

        public Builder secureKey(String secureKey) {
            this.secureKey = secureKey;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder initListener(InitListener listener) {
            this.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
