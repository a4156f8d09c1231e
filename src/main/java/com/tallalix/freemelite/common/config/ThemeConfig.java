/*
 * Returns a fixed package name and reads no settings, so the default theme cannot change at run
 * time.
 */
package com.tallalix.freemelite.common.config;

/**
 * Theme settings of the build.
 */
public class ThemeConfig {
    /**
     * The package of the default theme: the home screen's own package, whose built-in look is
     * that theme.
     */
    public static String getDefaultThemePkg() {
        return "com.tallalix.launcher";
    }
}
