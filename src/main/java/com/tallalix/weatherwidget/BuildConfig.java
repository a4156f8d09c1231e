package com.tallalix.weatherwidget;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.tallalix.weatherwidget";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "tallalix_launcher";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String MyPackageName = "com.tallalix.launcher";
}
