package com.tallalix.freemelite.common;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final Boolean LOG_ENABLE = true;
    public static final String APPLICATION_ID = "com.tallalix.freemelite.common";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "tallalix_launcher";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    public static final String MyPackageName = "com.tallalix.launcher";
}
