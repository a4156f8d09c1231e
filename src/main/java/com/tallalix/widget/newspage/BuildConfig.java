package com.tallalix.widget.newspage;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tallalix.widget.newspage";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tallalix_launcher";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String MyPackageName = "com.tallalix.launcher";
  public static final String CP = "freemelite";
  public static final String TD = "freemelite001";
  public static final String RES_CP = "freemelite";
  public static final String RES_TD = "freemelite001";
}
