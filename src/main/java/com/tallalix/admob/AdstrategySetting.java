/*
 * Holds only constants: the authority, the table name, the content URI built from them, and the
 * column names that AdStragety.save writes and AdStrategyProvider creates; _ID comes from
 * BaseColumns. Renaming a column here changes the schema only for a new database, since the
 * provider creates the table once and its onUpgrade does nothing.
 */
package com.tallalix.admob;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The contract of the ad strategy store (AdStrategyProvider): one row per ad position.
 */
public final class AdstrategySetting {
    public static final String AUTHORITY = "com.tallalix.admob.strategy";

    private AdstrategySetting() {
    }

    public static final class Strategy implements BaseColumns {
        public static final String TABLE = "strategy";
        /**
         * Joins AUTHORITY and TABLE, so both writes and queries go through the provider registered
         * under that authority.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);

        public static final String AD_ENABLE = "ad_enable";
        public static final String UPDATE_TIME = "strategy_update_time";
        public static final String LIMIT_COUNT = "strategy_limit_count";
        /** Spelt as TallalixAdController reads it. */
        public static final String AD_INTERVAL = "trategy_ad_interval";
        public static final String VALID_HOURS = "strategy_ad_valid_hours";
        public static final String LAST_SHOW_TIME = "show_last_time";
        public static final String SHOW_COUNT_OF_TODAY = "show_count_of_today";

        private Strategy() {
        }
    }
}
