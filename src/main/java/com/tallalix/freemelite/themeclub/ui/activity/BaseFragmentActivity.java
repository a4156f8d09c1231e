package com.tallalix.freemelite.themeclub.ui.activity;

import com.tallalix.freemelite.common.CommonAppCompatActivity;

/**
 * Base of the theme club's screens that hold fragments.
 */
public class BaseFragmentActivity extends CommonAppCompatActivity {
}
