package com.tallalix.freemelite.themeclub;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.tallalix.freemelite.themeclub";
  
  public static final String BUILD_TYPE = "release";
  
  public static final boolean DEBUG = false;
  
  public static final String FLAVOR = "tallalix_launcher";
  
  public static final String MyPackageName = "com.tallalix.launcher";
  
  public static final int VERSION_CODE = 1;
  
  public static final String VERSION_NAME = "1.0";
}
