package com.tallalix.freemelite.common.preference;

import android.app.Activity;

/**
 * Base of the settings screens: a plain activity whose layout brings its own Titlebar.
 */
public class SettingBaseActivity extends Activity {
}
