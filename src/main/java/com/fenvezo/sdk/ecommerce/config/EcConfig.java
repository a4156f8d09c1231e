/*
 * Options object made only through its Builder, which collects a referer; EcSdkManager hands it to
 * the loader at init.
 */
package com.fenvezo.sdk.ecommerce.config;

public class EcConfig {

    private EcConfig(Builder builder) {
        final String referer = builder.referer;
        final boolean enabled = builder.enabled;
    }

    public static class Builder {
        private boolean enabled;
        private String referer;

        public Builder setReferer(String referer) {
            this.referer = referer;
            return this;
        }
        public EcConfig build() {
            return new EcConfig(this);
        }
    }

}
