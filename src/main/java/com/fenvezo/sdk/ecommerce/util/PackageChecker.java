/*
 * Reports whether an app with the given package name is installed, by asking PackageManager for
 * its ApplicationInfo. Any Throwable, such as NameNotFoundException for an absent package, yields
 * false.
 */
package com.fenvezo.sdk.ecommerce.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageChecker {

	public static boolean isInstalled(Context context, String pkgName) {
		boolean isInstalled = false;
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
			if(applicationInfo!=null) {
				// True is returned only when the returned info carries exactly the requested
				// package name.
				if(pkgName.equals(applicationInfo.packageName)) {
					isInstalled = true;
				}
			}
		}catch (Throwable e){
		}
		return isInstalled;
	}
}
