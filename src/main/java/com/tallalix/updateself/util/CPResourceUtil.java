/*
 * Looks up resource IDs by name inside the context's own package, one method per resource type.
 * Each method passes the name, a fixed type string and the context's package name to
 * Resources.getIdentifier, which returns 0 when no resource matches.
 */
package com.tallalix.updateself.util;

import android.content.Context;

public class CPResourceUtil {
	public static int getArrayId(Context paramContext, String paramString) {
		// The caller must supply the bare entry name, such as "app_list" and not
		// "R.array.app_list". The type is fixed by the method, so a name that exists only under
		// another type returns 0.
		return paramContext.getResources().getIdentifier(paramString, "array", paramContext.getPackageName());
	}

	public static int getColorId(Context paramContext, String paramString) {
		return paramContext.getResources().getIdentifier(paramString, "color", paramContext.getPackageName());
	}

	public static int getDrawableId(Context paramContext, String paramString) {
		return paramContext.getResources().getIdentifier(paramString, "drawable", paramContext.getPackageName());
	}

	public static int getId(Context paramContext, String paramString) {
		return paramContext.getResources().getIdentifier(paramString, "id", paramContext.getPackageName());
	}

	public static int getLayoutId(Context paramContext, String paramString) {
		return paramContext.getResources().getIdentifier(paramString, "layout", paramContext.getPackageName());
	}

	public static int getRAWId(Context paramContext, String paramString) {
		return paramContext.getResources().getIdentifier(paramString, "raw", paramContext.getPackageName());
	}

	public static int getStringId(Context paramContext, String paramString) {
		return paramContext.getResources().getIdentifier(paramString, "string", paramContext.getPackageName());
	}

	public static int getStyleId(Context paramContext, String paramString) {
		return paramContext.getResources().getIdentifier(paramString, "style", paramContext.getPackageName());
	}
}
