package com.tallalix.freemelite.odm;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tallalix.launcher";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tallalix_launcher";
  public static final int VERSION_CODE = 1008;
  public static final String VERSION_NAME = "1.0.0.18_4";
}
