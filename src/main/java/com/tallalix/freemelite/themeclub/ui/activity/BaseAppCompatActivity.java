package com.tallalix.freemelite.themeclub.ui.activity;

import com.tallalix.freemelite.common.CommonAppCompatActivity;

/**
 * Base of the theme club's screens.
 */
public class BaseAppCompatActivity extends CommonAppCompatActivity {
}
