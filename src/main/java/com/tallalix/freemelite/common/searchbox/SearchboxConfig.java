/*
 * Holds the package name that SearchBoxManager pins its view intents to, so only the search-box
 * app receives them.
 */
package com.tallalix.freemelite.common.searchbox;

/**
 * Where the external search-box app lives, for the parts that hand searches to it.
 */
public class SearchboxConfig {

    public static class ToSearchBox {
        /** The package of the search-box app (its hot-word page is in its hotword package). */
        public static final String SEARCH_BOX_PACKAGE_NAME = "com.android.droi.searchbox";
    }
}
