/*
 * Injection interface installed in the singleton component; Hilt_LauncherApplication casts its
 * component to this interface and calls injectLauncherApplication.
 */
package com.tallalix.freemelite;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = LauncherApplication.class
)
public interface LauncherApplication_GeneratedInjector {
  void injectLauncherApplication(LauncherApplication app);
}
