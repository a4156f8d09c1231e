/*
 * Ad container layout that records where and when the last touch went down and came up. It reports
 * those points as JSON, either in pixels or scaled to a 0–1000 grid of its own size. It closes
 * itself on the back key or on a system-dialog-close broadcast. Both close paths call the
 * DismissListener and then unregister the home-key receiver. Detaching from the window unregisters
 * it again, so the unregister step has to tolerate being repeated.
 */
package com.fenvezo.union.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.fenvezo.union.util.AdLog;

import org.json.JSONObject;

/**
 * UI
 */

public class AdLayout extends RelativeLayout {

    /**
     * Last down and up points in this layout's own coordinates; each gesture overwrites them, and
     * they stay 0 before the first touch.
     */
    double downX, downY, upX, upY;
    public long downTime;
    public long upTime;
    HomeKeyReceiver homeKeyReceiver;
    DismissListener dismissListener;

    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Back is consumed here and never reaches children, even when the listener call inside the
        // try fails.
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //take key events for yourself

            try {
                dismissListener.onDismiss();
                unregisterHomeKeyReceiver();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdLog.log("receive   click back key!!!");

            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This only records points and times; passing every event on to super keeps the ad's own
        // click handling working.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis();
                AdLog.log("chapin ad down X= " + downX + "    down Y = " + downY + "---------down X = " + event.getX() + " down Y = " + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                upTime = System.currentTimeMillis();
                AdLog.log("chapin ad up X= " + upX + "    up Y = " + upY + "---------up X = " + event.getX() + " up Y = " + event.getY());
                break;
        }


        return super.dispatchTouchEvent(event);
    }

    /**
     * Builds down_x, down_y, up_x and up_y with values truncated to whole pixels and stored as
     * strings; returns an empty string if building the JSON throws.
     */
    public String getAbsoluteCoord() {

        JSONObject jsonObject = new JSONObject();
        String coord = "";

        try {
            jsonObject.put("down_x", String.valueOf((int) downX));
            jsonObject.put("down_y", String.valueOf((int) downY));
            jsonObject.put("up_x", String.valueOf((int) upX));
            jsonObject.put("up_y", String.valueOf((int) upY));

            coord = jsonObject.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return coord;
    }


    protected AdLayout() {
        super(null);
    }

    /**
     * Scales each point by 1000 over the current width or height, so a down at x=360 in a 720-wide
     * layout becomes 500; as in getAbsoluteCoord, values are truncated integer strings.
     */
    public String getRelativeCoord() {

        JSONObject jsonObject = new JSONObject();
        String coord = "";

        try {
            double width = getWidth();
            double height = getHeight();
            AdLog.log("Interstial ad width= " + width + " height= " + height);
            jsonObject.put("down_x", String.valueOf((int) (downX * (1000 / width))));
            jsonObject.put("down_y", String.valueOf((int) (downY * (1000 / height))));
            jsonObject.put("up_x", String.valueOf((int) (upX * (1000 / width))));
            jsonObject.put("up_y", String.valueOf((int) (upY * (1000 / height))));

            coord = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return coord;
    }

    /**
     * Reacts to ACTION_CLOSE_SYSTEM_DIALOGS, which the system broadcasts when the Home key closes
     * dialogs, with the same dismiss-then-unregister steps as the back key; it goes through its
     * own adLayout field, which must be set before a broadcast arrives.
     */
    public class HomeKeyReceiver extends BroadcastReceiver {
        AdLayout adLayout;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {  // 监测屏幕Home键
                try {
                    adLayout.dismissListener.onDismiss();
                    adLayout.unregisterHomeKeyReceiver();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AdLog.log("receive   click home key!!!");
            }
        }
    }

    public static interface DismissListener {
        void onDismiss();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        AdLog.log("onDetachedFromWindow");

        unregisterHomeKeyReceiver();
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; since
     * homeKeyReceiver is kept after the first unregister, the catch absorbs the repeat call from
     * dismissal followed by detach.
     */
    private void unregisterHomeKeyReceiver() {
        try {
            if (homeKeyReceiver != null) {
                getContext().unregisterReceiver(homeKeyReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
