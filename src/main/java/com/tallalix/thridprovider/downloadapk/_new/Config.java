/*
 * Shared constants for app recommendation and download reporting: int action codes, report method
 * names, a report type code, and endpoint URLs built on one base address that is read when Url
 * initializes.
 */
package com.tallalix.thridprovider.downloadapk._new;

public class Config {

    /**
     * Values are plain ints that don't follow the order of the steps, e.g. ACTION_START_INSTALL is
     * 6 but ACTION_END_INSTALL is 5, so compare them by constant, not by numeric order.
     */
    public class Event {
        public static final int ACTION_SHOW = 1;
        public static final int ACTION_CLICK = 2;
        public static final int ACTION_STAER_DOWNLOAD = 3;
        public static final int ACTION_END_DOWNLOAD = 4;
        public static final int ACTION_END_INSTALL = 5;
        public static final int ACTION_START_INSTALL = 6;
        public static final int ACTION_ACTIVATED = 7;
    }

    public class ReportName {
        public static final String REPORT_EXPOSURE = "reportExposure";
        public static final String REPORT_CLICK = "reportClick";
        public static final String REPORT_DOWNLOAD = "reportDownload";
        public static final String REPORT_INSTALL = "reportInstall";
    }

    public class ReportType {
        public static final int YING_YONG_BAO = 7;
    }

    public static class Url {

        /**
         * Read once from the launcher.server system property, with the built-in default when it is
         * unset; because of this runtime call the URLs below are not compile-time constants, and
         * setting the property after Url loads changes none of them.
         */
        private static final String BASE_URL = System.getProperty("launcher.server", "http://push-test.example:3023");

        private static final String BASE_URL_TEST = "http://push-test.example:3023";

        // [app recommend new]
        @Deprecated
        public static final String URL_APP_RECOMMEND_NEW = BASE_URL + "/AppRecom/desktopInfo";
        public static final String URL_APP_RECOMMEND_NEW2 = BASE_URL + "/recommend/aggregation";

        // [app recommend data upload]
        @Deprecated
        public static final String URL_APP_RECOMMEND_NEW_DATA_UPLOAD = BASE_URL + "/AppRecom/dataUpload";
        public static final String URL_APP_RECOMMEND_NEW_DATA_UPLOAD_NEW = BASE_URL + "/recommend/record";

        // [wash packages]
        @Deprecated
        public static final String URL_WASH_PACKAGES = BASE_URL + "/AppRecom/washPackage";
        public static final String URL_RECOMMEND_LIST_NEW = BASE_URL + "/recommend/list";

        // [wash and recommend detail new]
        public static final String URL_WASH_AND_RECOMMEND_DETAIL_NEW = BASE_URL + "/AppRecom/detailPage";
        public static final String URL_RECOMMEND_SEARCH = BASE_URL + "/recommend/search";

    }
}
