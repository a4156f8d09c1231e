/*
 * Process-wide singleton around one SharedPreferences file holding one boolean flag under
 * "xy_value", false by default. Agreeing sets it true; the refusal dialog in XyDetailActivity sets
 * it false, and that activity reads it to show its "more" control.
 */
package com.tallalix.commonxy;

import android.content.Context;
import android.content.SharedPreferences;

public class XySharePreference {

	public static final String PREFERENCE_NAME = "xy_share_preference";
	public static final int PREFERENCE_MODE = Context.MODE_MULTI_PROCESS;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private Context context;

	private static volatile XySharePreference instance;

	/**
	 * Keeps the application context so the singleton holds no Activity; the one Editor made here
	 * is reused by every setValue.
	 */
	private XySharePreference(Context context) {
		this.context = context.getApplicationContext();
		preferences = this.context.getSharedPreferences(
				PREFERENCE_NAME, PREFERENCE_MODE
		);
		editor = preferences.edit();
	}

	/**
	 * Double-checked locking, with the volatile field making the new instance visible to other
	 * threads; the context given on later calls is ignored.
	 */
	public static XySharePreference getINSTANCE(Context context) {
		if (instance == null) {
			synchronized (XySharePreference.class) {
				if (instance == null) {
					instance = new XySharePreference(context);
				}
			}
		}
		return instance;
	}

	public boolean getValue() {
		return preferences.getBoolean("xy_value", false);
	}

	public void setValue(boolean value){
		editor.putBoolean("xy_value", value);
		// commit writes synchronously, so the value is stored before callers go on to finish() or
		// run callbacks.
		editor.commit();
	}
}
