/*
 * Stand-in for the Sogou feed ads SDK (com.sogou.feedads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: AdClient.fill (feed loads; the other loads never fill).
 */
package com.sogou.feedads.api.opensdk;

/**
 * Builder setters here ignore their arguments and return the builder, and build always returns a
 * new, empty VideoOption.
 */
public class VideoOption {
    public static final class AutoPlayPolicy {
        public static final int WIFI = 0;
        public static final int ALWAYS = 1;
        public static final int NEVER = 2;
    }

    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
