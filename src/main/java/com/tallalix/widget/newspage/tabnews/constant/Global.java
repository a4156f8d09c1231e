/*
 * Holds constants shared across the widget code: a family of command strings built from one common
 * prefix, a package-name string, an int limit and two key strings. Every field is a compile-time
 * constant, including the concatenated ones, so classes that use them get the values copied in
 * when they are compiled and must be rebuilt after any value here changes.
 */
package com.tallalix.widget.newspage.tabnews.constant;

public class Global {
    public static final String COMMAND                         = "command , action = ";
    /**
     * Written out in full rather than built from COMMAND, yet it begins with the same text, so
     * anything matching on COMMAND also matches every LAUNCHER_ value below.
     */
    public static final String COMMAND_ACTION                  = "command , action = AppWidgetHostView.";
    /**
     * Each entry appends its own name with a COMMAND_ prefix; this one, for example, is "command ,
     * action = AppWidgetHostView.COMMAND_LAUNCHER_START". Keeping the suffixes distinct keeps the
     * full strings distinct.
     */
    public static final String LAUNCHER_START                  = COMMAND_ACTION + "COMMAND_LAUNCHER_START";
    public static final String LAUNCHER_RESUME                 = COMMAND_ACTION + "COMMAND_LAUNCHER_RESUME";
    public static final String LAUNCHER_PAUSE                  = COMMAND_ACTION + "COMMAND_LAUNCHER_PAUSE";
    public static final String LAUNCHER_SCREENCHANGE_END       = COMMAND_ACTION + "COMMAND_LAUNCHER_SCREENCHANGE_END";
    public static final String LAUNCHER_SHOW_3D_PREVIEW        = COMMAND_ACTION + "COMMAND_LAUNCHER_SHOW_3D_PREVIEW";
    public static final String LAUNCHER_HIDE_3D_PREVIEW        = COMMAND_ACTION + "COMMAND_LAUNCHER_HIDE_3D_PREVIEW";
    public static final String LAUNCHER_SCREENCHANGE_BEGIN     = COMMAND_ACTION + "COMMAND_LAUNCHER_SCREENCHANGE_BEGIN";
    public static final String LAUNCHER_UPDATEWIDGET_POS       = COMMAND_ACTION + "COMMAND_LAUNCHER_UPDATEWIDGET_POS";
    public static final String LAUNCHER_LONGCLICK_WIDGET       = COMMAND_ACTION + "COMMAND_LAUNCHER_LONGCLICK_WIDGET";
    public static final String LAUNCHER_RECYCLEWIDGET_BITMAP   = COMMAND_ACTION + "COMMAND_LAUNCHER_RECYCLEWIDGET_BITMAP";
    public static final String LAUNCHER_ADDWIDGET              = COMMAND_ACTION + "COMMAND_LAUNCHER_ADDWIDGET";
    public static final String LAUNCHER_SHOW_ALLAPPS           = COMMAND_ACTION + "COMMAND_LAUNCHER_SHOW_ALLAPPS";
    public static final String LAUNCHER_HIDE_ALLAPPS           = COMMAND_ACTION + "COMMAND_LAUNCHER_HIDE_ALLAPPS";
    public static final String LAUNCHER_OPEN_FOLDER            = COMMAND_ACTION + "COMMAND_LAUNCHER_OPEN_FOLDER";
    public static final String LAUNCHER_CLOSE_FOLDER           = COMMAND_ACTION + "COMMAND_LAUNCHER_CLOSE_FOLDER";
    public static final String LAUNCHER_ENTER_MINI_STATE       = COMMAND_ACTION + "COMMAND_LAUNCHER_ENTER_MINI_STATE";
    public static final String LAUNCHER_EXIT_MINI_STATE        = COMMAND_ACTION + "COMMAND_LAUNCHER_EXIT_MINI_STATE";
    public static final int TN_LAUNCHER_MIN_VERSION = 10000;
    public static final String TN_LAUNCHER_PKG = "com.tallalix.freemelite.odm";
    public static final String TN_DEF_DESKTOP_LOOP_ENABLE = "def_desktop_loop_enable";
    public static final String TN_PREFER_DESKTOP_LOOP_ENABLE = "launcher_desktop_loop_enable";
}
