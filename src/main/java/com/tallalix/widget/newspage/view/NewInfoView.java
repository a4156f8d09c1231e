/*
 * Shows the current time and date in a child TextView found by id. The text is refreshed on resume
 * and then on each minute tick or clock change, through a broadcast receiver registered on the
 * view's context. Callers must pair onResume with onPause. The registered flag keeps the receiver
 * from being registered twice, or unregistered when it was never registered.
 */
package com.tallalix.widget.newspage.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tallalix.widget.newspage.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The lock-screen page's frame: shows the time and date (view tn_info_time), kept current each
 * minute while the page is resumed.
 */
public class NewInfoView extends FrameLayout {
    /**
     * True only between a registering onResume and the matching onPause; repeated calls of either
     * method are no-ops.
     */
    private boolean registered;
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateTime();
        }
    };

    public NewInfoView(Context context) {
        this(context, null);
    }

    public NewInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks the view up on every call, so nothing happens until a layout holding tn_info_time has
     * been added to this frame. The pattern gives the 24-hour time, two spaces, then month/day and
     * the locale's short weekday name.
     */
    private void updateTime() {
        TextView time = findViewById(R.id.tn_info_time);
        if (time != null) {
            time.setText(new SimpleDateFormat("HH:mm  MM/dd EEE", Locale.getDefault()).format(new Date()));
        }
    }

    public void onResume() {
        updateTime();
        if (!registered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            getContext().registerReceiver(timeReceiver, filter);
            registered = true;
        }
    }

    public void onPause() {
        if (registered) {
            getContext().unregisterReceiver(timeReceiver);
            registered = false;
        }
    }
}
