package com.tallalix.freemelite.common.launcher;

/**
 * The home screen's icon cache as the modules see it; the home activity hands its own
 * implementation to them.
 */
public interface IconCacheCallBack {
}
