/*
 * Holds one local search hit, namely its kind, display text, icon, file details and the intent
 * that opens it, and launches that intent on request. The type field is meant to hold
 * TYPE_SETTINGS or TYPE_FILE. The constructor tags each instance with the class type string
 * TN_Suggestion through BaseItem. Only the intent field matters to startActivityForSearch; the
 * rest is plain data for whoever shows the hit.
 */
package com.tallalix.swipedownsearch.entities.data;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * A local search hit that opens through an intent: type 1 a settings page, type 2 a file.
 */
public class TN_Suggestion extends BaseItem {
    public static final int TYPE_SETTINGS = 1;
    public static final int TYPE_FILE = 2;

    /**
     * Stays 0 until set, and 0 matches neither constant.
     */
    private int type;
    private String showTitle;
    private String summeray;
    private Drawable drawable;
    private String extraData;
    private String path;
    private String mimeType;
    private Intent intent;

    public TN_Suggestion() {
        setClassType("TN_Suggestion");
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getSummeray() {
        return summeray;
    }

    public void setSummeray(String summeray) {
        this.summeray = summeray;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /** Opens the hit's page or file in a new task. */
    public void startActivityForSearch(Context context) {
        // With no intent set, the call does nothing.
        if (intent == null) {
            return;
        }
        try {
            // Copies the intent before adding FLAG_ACTIVITY_NEW_TASK, so the stored intent keeps
            // its own flags. The new-task flag lets a context that is not an activity start it.
            context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // When no app handles the intent, a warning is logged and the call returns normally;
            // other exceptions are not caught here.
            Log.w("TN_Suggestion", "nothing opens " + intent);
        }
    }
}
