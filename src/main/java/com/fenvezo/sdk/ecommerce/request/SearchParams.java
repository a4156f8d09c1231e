/*
 * Immutable search request built through Builder. slotId is required by the builder's constructor,
 * size defaults to 1, and searchId and deviceId stay null unless set. GoodsSearcher reads the
 * public fields directly into the request query, where a null value appears as the text "null".
 */
package com.fenvezo.sdk.ecommerce.request;

public class SearchParams {

    public final String slotId;
    public final int size;

    public final String searchId;
    public final String deviceId;


    private SearchParams(Builder builder) {
        slotId = builder.slotId;
        size = builder.size;
        searchId = builder.searchId;
        deviceId = builder.deviceId;
    }

    public static class Builder {
        private String slotId;
        /**
         * Page size sent as the size query parameter when setSize is not called.
         */
        private int size = 1;

        private String searchId;
        private String deviceId;

        public Builder(String slotId) {
            this.slotId = slotId;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public SearchParams build() {
            return new SearchParams(this);
        }
    }
}
