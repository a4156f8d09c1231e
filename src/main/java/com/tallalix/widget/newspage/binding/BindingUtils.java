package com.tallalix.widget.newspage.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * The page the news cards are shown in: init tells it, and openUrl opens a card's page from it
 * (from the application context, as a new task, when the page is gone).
 */
public class BindingUtils {
    private static Context appContext;
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);

    public static void init(Context context, Activity activity) {
        appContext = context.getApplicationContext();
        activityRef = new WeakReference<>(activity);
    }

    public static Activity getActivity() {
        return activityRef.get();
    }

    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url) || appContext == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }
}
