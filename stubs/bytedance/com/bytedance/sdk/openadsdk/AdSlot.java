/*
 * Stand-in for the ByteDance (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: TTAdSdk.fill (feed, express, splash, reward and full-screen video loads).
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId = "";
    private int adCount = 1;
    private float expressWidth;
    private float expressHeight;
    private String rewardName = "";
    private int rewardAmount;
    private int orientation;

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId == null ? "" : codeId;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.expressWidth = widthDp;
            slot.expressHeight = heightDp;
            return this;
        }

        /**
         * This stub drops the width and height, whereas Pangle's AdSlot keeps them and gives them
         * back through its getters.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setIsAutoPlay(boolean autoPlay) {
            return this;
        }

        /**
         * The extra is dropped here, as is the user id below; Pangle's AdSlot keeps both and
         * passes them on for reward verification.
         */
        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            slot.rewardAmount = amount;
            return this;
        }

        public Builder setRewardName(String name) {
            slot.rewardName = name;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
