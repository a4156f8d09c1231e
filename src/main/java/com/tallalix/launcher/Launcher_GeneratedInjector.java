/*
 * Names the injection method that Hilt's activity component provides for Launcher; Hilt_Launcher
 * casts its component to this interface and calls injectLauncher once.
 */
package com.tallalix.launcher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt injects the Launcher activity through this entry point (it has no injected fields; the
 * activity component it opens serves its views and fragments).
 */
@OriginatingElement(topLevelClass = Launcher.class)
@InstallIn({ActivityComponent.class})
public interface Launcher_GeneratedInjector {
  void injectLauncher(Launcher launcher);
}
