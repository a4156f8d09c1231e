/*
 * Gives the modules an IconCacheCallBack tied to one Launcher activity, which they reach through
 * getLauncher.
 */
package com.tallalix.launcher;

import com.tallalix.freemelite.common.launcher.IconCacheCallBack;

/**
 * The home activity's icon cache handed to the modules.
 */
public class DefaultIconCacheCallBack implements IconCacheCallBack {
    private final Launcher launcher;

    public DefaultIconCacheCallBack(Launcher launcher) {
        this.launcher = launcher;
    }

    public Launcher getLauncher() {
        return launcher;
    }
}
