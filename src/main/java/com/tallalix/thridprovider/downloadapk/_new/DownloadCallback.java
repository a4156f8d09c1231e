/*
 * Listener invoked by DownloadSubject.handlePackageDownloaded with package name, file path and id.
 */
package com.tallalix.thridprovider.downloadapk._new;

import android.content.Context;

public interface DownloadCallback {
    public void onPackageDownloaded(String pkgName, Context context, String fileFullPath, long appId);
}
