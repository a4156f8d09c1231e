package com.fenvezo.sdk.ecommerce.config;

/**
 * Created only through Builder. An unset referer stays null and enabled stays false.
 */
public class EcConfig {

    private final String referer;
    private final boolean enabled;

    private EcConfig(Builder builder) {
        this.referer = builder.referer;
        this.enabled = builder.enabled;
    }

    public String getReferer() {
        return referer;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class Builder {
        private boolean enabled;
        private String referer;

        public Builder setReferer(String referer) {
            this.referer = referer;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public EcConfig build() {
            return new EcConfig(this);
        }
    }

}
