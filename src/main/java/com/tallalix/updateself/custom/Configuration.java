/*
 * Holds compile-time constants for the updater, grouped into nested classes by area. They cover
 * engineering defaults for device and version identity, logging switches, timing for queries,
 * downloads and install reminders, and charge thresholds for auto-download and install.
 */
package com.tallalix.updateself.custom;

import android.app.AlarmManager;

public class Configuration {

    public static final class Feature {
        public static final String ENG_DEFAULT_VERSION = "tallalix6.0.V1.06";
        public static final boolean ENG_NOTIFICATION_APPICON = true;
        public static final boolean ENG_STORAGE_SINGLE = true;
        public static final boolean ENG_DEVICE_STUBBED = true;
        public static final String ENG_DEFAULT_IMEI = "0000";
        public static final String ENG_DEFAULT_IMSI = "0000";
        public static final String ENG_DEFAULT_PRODUCT = "tallalix_X5_zh_tallalix6";
        public static final String ENG_DEFAULT_VERSION_DISPLAY = "tallalix6.0.V1.06";

        //搜索配置参数
        public static final String CONFIG_LOCALSCANNER = "r";
    }

    public static final class Log {

        //是否输出日志
        public static final boolean LOG_LOGGABLE = true;

        //> VERBOSE   = 2;
        public static final int LOG_PRIORITY = 2;
    }

    public static final class Query {

        //定时检测时间
        public static final long QUERY_TIMING_INTERVAL = AlarmManager.INTERVAL_HOUR * 24;
        //系统事件时间
        public static final long QUERY_SYSEVENT_INTERVAL = AlarmManager.INTERVAL_HOUR * 8;
        //间隔检测时间
        public static final long QUERY_ELAPSED_INTERVAL = 5 * 60 * 1000L;
        //自启动（System_Boot&&Process_ReStart）延迟检测时间
        public static final long QUERY_DELAY_INTERVAL = 5 * 1000;
        //是否校验时间
        public static final boolean QUERY_TIME_VERIFY_ENABLE = true;
    }

    public static final class Download {

        //自动下载电量阈值
        public static final float DOWNLOAD_AUTO_POWER_THRESHOLD = 0.2f;
        /**
         * 60 * 60 * 1000 = 3,600,000 ms, or one hour.
         */
        public static final long DOWNLOAD_ELAPSED_INTERVAL = 60 * 60 * 1000L;

        //是否输出下载进度详细日志; 默认: false
        public static final boolean DOWNLOAD_PROGRESS_DETAIL_LOG = false;
    }

    public static final class Install {

        //安装电量阈值
        public static final float INSTALL_POWER_THRESHOLD = 0.3f;

        /**
         * 6 * 3,600,000 = 21,600,000 ms, or six hours.
         */
        public static final long REMIND_INSTALL_INTERVAL = AlarmManager.INTERVAL_HOUR * 6;
    }
}
