package com.tallalix.freemelite.odm;

/**
 * Permission name strings for use in code. INSTALL_SHORTCUT and UNINSTALL_SHORTCUT use the
 * com.android.launcher prefix. The others use the application id com.tallalix.launcher, so the two
 * groups are not interchangeable.
 */
public final class Manifest {
  public static final class permission {
    public static final String INSTALL_SHORTCUT = "com.android.launcher.permission.INSTALL_SHORTCUT";

    public static final String WRITE_SETTINGS = "com.tallalix.launcher.permission.WRITE_SETTINGS";

    public static final String UNINSTALL_SHORTCUT = "com.android.launcher.permission.UNINSTALL_SHORTCUT";

    public static final String RECEIVE_LAUNCH_BROADCASTS = "com.tallalix.launcher.permission.RECEIVE_LAUNCH_BROADCASTS";

    public static final String KW_SDK_BROADCAST = "com.tallalix.launcher.permission.KW_SDK_BROADCAST";

    public static final String READ_SETTINGS = "com.tallalix.launcher.permission.READ_SETTINGS";

    public static final String RECEIVE_FIRST_LOAD_BROADCAST = "com.tallalix.launcher.permission.RECEIVE_FIRST_LOAD_BROADCAST";

    public static final String TT_PANGOLIN = "com.tallalix.launcher.openadsdk.permission.TT_PANGOLIN";
  }
}
