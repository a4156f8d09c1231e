/*
 * Gathers app-wide constants in nested classes grouped by use: refresh, loading and download
 * states, failure tags, request codes, fragment ids, preference and cache keys, install settings
 * and server request codes. The one piece of shared mutable state is DownloadTaskId, a static map
 * created in the static block when the class loads. getThemeClubUrl is the only method, and it
 * reads a system property on each call.
 */
package com.tallalix.freemelite.themeclub.common;

import java.util.HashMap;
import java.util.Map;

public class ThemeClubConfig {
    /**
     * A plain HashMap from String to Integer with no locking, shared by every caller; this class
     * creates it and never fills it.
     */
    public static Map<String, Integer> DownloadTaskId;

    /**
     * States run 1 to 4; none uses 0, so a default int value matches no tag.
     */
    public class RefreshTag {
        public static final int REFRESH_CAN_NOT_LOADMORE = 4;
        public static final int REFRESH_FAILURE = 3;
        public static final int REFRESH_NO_DATA = 2;
        public static final int REFRESH_SUCCESS = 1;
    }

    public class DownloadTag {
        public static final int DOWNLOAD_COMPELTED = 2;
        public static final int DOWNLOAD_START = 1;
    }

    public class LoadingTag {
        public static final int DATA_LOADINGING = 1;
        public static final int DATA_LOADING_ERROR = 2;
        public static final int DATA_LOADING_NETWORK_ERROT = 3;
        public static final int NO_NETWORK_TIP = 4;
    }

    /**
     * ThemeTag and WallpaperTag reuse 1 to 3 for matching failures, so a bare value does not tell
     * a theme failure from a wallpaper one.
     */
    public class ThemeTag {
        public static final int MAIN_THEME_FAILURE = 1;
        public static final int SAME_SUBJECT_THEME_FAILURE = 3;
        public static final int SUBJECT_THEME_FAILURE = 2;
        public static final int THEME_DETAIL_PACKAGE = 4;
    }

    public class WallpaperTag {
        public static final int MAIN_WALLPAPER_FAILURE = 1;
        public static final int SAME_SUBJECT_WALLPAPER_FAILURE = 3;
        public static final int SUBJECT_WALLPAPER_FAILURE = 2;
    }

    public class PermissionCode {
        public static final int STORAGE_REQUEST_CODE = 1010;
    }

    /**
     * Its ids 0 and 1 equal FragmentTag's THEME_FRAGMENT and WALLPAPER_FRAGMENT values, while
     * FragmentTag uses 13 and 14 for the author fragments.
     */
    public class AuthorDetailTag {
        public static final String AUTHOR_DETAIL_KEY = "author";
        public static final int THEME_AUTHOR_FRAGMENT = 0;
        public static final int WALLPAPER_AUTHOR_FRAGMENT = 1;
    }

    public class ThemeDetailType {
        public static final String IS_MAIN_THEME_DETAIL = "mainTheme";
        public static final String IS_MINE_THEME_DETAIL = "mineTheme";
    }

    public class ApkInstallTag {
        public static final String APK_DROI_APP_MARKET_TAG = "FromTydKeDouMarket";
        public static final String APK_FILE_PATH_AUTHOITY = "com.tallalix.launcher.common.file.provider";
        /**
         * The standard MIME type for Android package archives.
         */
        public static final String APK_INSTALL_TYPE = "application/vnd.android.package-archive";
        public static final int INSTALL_REQUEST_CODE = 2019;
    }

    public class PreferencesTag {
        public static final String PRE_THEME_CLUB_APK_PATH = "pre_theme_club_apk_path";
        public static final String PRE_WALLPAPER_USE_PATH = "pre_wallpaper_use_path";
    }

    public class DataCacheTyle {
        public static final String MAIN_THEME_MODLE_KEY = "main_theme_modle_key";
        public static final String MAIN_WALLPAPER_MODEL_KEY = "main_wallpaper_model_key";
        public static final String SUBJECT_THEME_MODLE_KEY = "subject_theme_modle_key";
        public static final String SUBJECT_WALLPAPER_MODLE_KEY = "subject_wallpaper_modle_key";
    }

    public class MineSourceTag {
        public static final int DOWNLOAD_SOURCE = 1;
        public static final int SYSTEM_SOURCE = 0;
    }

    /**
     * With 20 themes in 2 columns the grid holds 10 rows; one topic is placed at position 0.
     */
    public class ThemeRecommendConfig {
        public static final int RECOMMEND_THEME_COLUMN = 2;
        public static final int RECOMMEND_THEME_SIZE = 20;
        public static final int RECOMMEND_THEME_TOPIC_POSITION = 0;
        public static final int RECOMMNEND_THEME_TOPIC_SIZE = 1;
    }

    public class SubjectConfig {
        public static final int NO_RECOMMENDED = 2;
        public static final int RECOMMENDED = 1;
    }

    /**
     * Ids 0 to 3 and 10 to 14 are all distinct within this class, so one int can tell every
     * fragment apart.
     */
    public class FragmentTag {
        public static final int AUTHOR_THEME_FRAGMENT = 13;
        public static final int AUTHOR_WALLPAPER_FRAGMENT = 14;
        public static final String FRAGMENT_TAG_KEY = "fragmentTagKey";
        public static final int LOCKSCREEN_FRAGMENT = 2;
        public static final int MINE_FRAGMENT = 3;
        public static final int MINE_THEME_FRAGMENT = 10;
        public static final int MINE_WALLPAPER_FRAGMENT = 11;
        public static final int MIN_LOCKSCREEN_FRAGMENT = 12;
        public static final int THEME_FRAGMENT = 0;
        public static final int WALLPAPER_FRAGMENT = 1;
    }

    public class HTTP {
        public static final String ENCODE_DECODE_KEY = "ENCODE_DECODE_KEY_PLACEHOLDER";
        public static final String FREEMELITE_THEME_CLUB_URL = "http://themeclub.example:3275";
        public static final String FREEMELITE_THEME_CLUB_URL_TEST = "http://192.168.0.52:3275";

        /**
         * The theme club server: the system property "launcher.server" (the stand-in server)
         * when set, else FREEMELITE_THEME_CLUB_URL.
         */
        public static String getThemeClubUrl() {
            // The property is read on each call rather than cached, so setting launcher.server
            // later changes the URL from the next call on.
            return System.getProperty("launcher.server", FREEMELITE_THEME_CLUB_URL);
        }

        /**
         * Server request codes: eight in the 3000xx range for theme, wallpaper and subject
         * queries, and one, 100005, for download data.
         */
        public class RequestMessageCode {
            public static final int MESSAGE_CODE_AUTHOR_THEME = 300017;
            public static final int MESSAGE_CODE_DOWNLOAD_DATA = 100005;
            public static final int MESSAGE_CODE_MAIN_THEME = 300004;
            public static final int MESSAGE_CODE_MAIN_WALLPAPER = 300005;
            public static final int MESSAGE_CODE_PACKAGENAME_THEME = 300007;
            public static final int MESSAGE_CODE_RECOMMEND_SUBJECT = 300003;
            public static final int MESSAGE_CODE_RECOMMEND_THEME = 300001;
            public static final int MESSAGE_CODE_SAME_SUBJECT_THEME = 300002;
            public static final int MESSAGE_CODE_SAME_SUBJECT_WALLPAPER = 300006;
        }
    }

    static {
        DownloadTaskId = new HashMap<String, Integer>();
    }
}
