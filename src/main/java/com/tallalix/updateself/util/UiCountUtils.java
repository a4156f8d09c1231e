/*
 * Counts live screens in one static field. Callers must pair addUiCount with reduceUiCount, and
 * isForeground reports a count above zero.
 */
package com.tallalix.updateself.util;

/**
 * 计算UI 界面状态,主要用于检测界面是不是前台.
 */
public class UiCountUtils {
    private static int activityCount;

    //存在Activity  >  0
    public static boolean isForeground() {
        return activityCount > 0;
    }

    public static void addUiCount() {
        activityCount++;
    }

    public static void reduceUiCount() {
        activityCount--;
    }
}
