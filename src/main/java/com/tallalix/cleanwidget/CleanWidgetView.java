/*
 * Icon with a text label under it. A tap first runs clean synchronously, which kills background
 * processes and writes the free memory into the label, then starts a 150 ms zoom-out of the icon.
 * CleanAnimatorListener is given this widget on that animator. postIconZoomInAnimator zooms the
 * icon back in and plays a CleanCircleView over the launcher view's parent; that view is made once
 * and reused.
 */
package com.tallalix.cleanwidget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tallalix.cleanwidget.anim.CleanAnimatorListener;
import com.tallalix.cleanwidget.anim.CleanIconUpdateListener;
import com.tallalix.launcher.R;

import java.util.List;

/**
 * The memory-clean widget of the home screen. A tap ends the other apps' background processes
 * through the activity manager, zooms the icon out and in, plays the circle animation over the
 * home screen and tells how much memory is free.
 */
public class CleanWidgetView extends FrameLayout implements View.OnClickListener {
    private final CleanIconView iconView;
    private final TextView label;
    /**
     * Passed on to CleanCircleView for its fades and used to find where to put the circle layer;
     * may be null.
     */
    private final View launcherView;
    /**
     * Created on the first postIconZoomInAnimator and kept for later taps.
     */
    private CleanCircleView circleView;

    public CleanWidgetView(Context context, View launcherView) {
        super(context);
        this.launcherView = launcherView;
        iconView = new CleanIconView(context);
        int size = getResources().getDimensionPixelSize(R.dimen.clean_icon_size);
        addView(iconView, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL));
        label = new TextView(context);
        label.setText(R.string.clean_widget_label);
        LayoutParams labelParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        // A top margin equal to the icon height places the label just under the icon.
        labelParams.topMargin = size;
        addView(label, labelParams);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Runs on the UI thread before any animation starts, so the label already shows the new
        // figure while the icon zooms.
        clean();
        ValueAnimator zoomOut = ValueAnimator.ofFloat(1f, 0.8f);
        zoomOut.addUpdateListener(new CleanIconUpdateListener(iconView));
        // The zoom-out's listener gets this widget so it can carry the sequence on when the
        // animation ends.
        zoomOut.addListener(new CleanAnimatorListener(this));
        zoomOut.setDuration(150);
        zoomOut.start();
    }

    /** Zooms the icon back in, then plays the circles over the home screen. */
    public void postIconZoomInAnimator() {
        ValueAnimator zoomIn = ValueAnimator.ofFloat(0.8f, 1f);
        zoomIn.addUpdateListener(new CleanIconUpdateListener(iconView));
        zoomIn.setDuration(150);
        AnimatorSet set = new AnimatorSet();
        set.play(zoomIn);
        set.start();
        // The circle layer goes into the launcher view's parent so it covers the home screen; with
        // no launcher view, or a parent that is not a ViewGroup, it falls back to this widget.
        ViewGroup parent = launcherView != null && launcherView.getParent() instanceof ViewGroup
                ? (ViewGroup) launcherView.getParent() : this;
        if (circleView == null) {
            circleView = new CleanCircleView(getContext(), launcherView);
            parent.addView(circleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // play() makes the layer visible again each time, so the reused view works for every tap.
        circleView.play();
    }

    /** Ends the background processes of the other apps; returns the free memory in MB after it. */
    public long clean() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        String self = getContext().getPackageName();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Higher importance values mean less important processes, so visible and
                // foreground ones are kept and only those below visible are touched.
                if (process.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                        && process.pkgList != null) {
                    // A process can carry several packages; each one except this program's own is
                    // killed.
                    for (String pkg : process.pkgList) {
                        if (!pkg.equals(self)) {
                            // Needs the KILL_BACKGROUND_PROCESSES permission.
                            am.killBackgroundProcesses(pkg);
                        }
                    }
                }
            }
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Whole megabytes, rounded down: 3,221,225,472 bytes gives 3072.
        long freeMb = info.availMem / (1024 * 1024);
        label.setText(getContext().getString(R.string.clean_widget_free, freeMb));
        return freeMb;
    }
}
