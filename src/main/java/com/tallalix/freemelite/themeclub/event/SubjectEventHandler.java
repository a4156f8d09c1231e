/*
 * Finishes the Activity behind the clicked view, which it finds with the lookup in
 * ThemeDetailEventHandler.
 */
package com.tallalix.freemelite.themeclub.event;

import android.app.Activity;
import android.view.View;

/**
 * Click handler of the subject toolbar (binding variable subjectEvent).
 */
public class SubjectEventHandler {
    public SubjectEventHandler() {
    }

    /**
     * The back arrow closes the screen that holds the toolbar.
     */
    public void onBackClick(View view) {
        Activity activity = ThemeDetailEventHandler.findActivity(view.getContext());
        // If the context chain holds no Activity, the click does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
