package com.tallalix.updateself.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class UiUtils {
    /**
     * Weak reference, so the shared toast can be collected. Both showToast overloads recreate it
     * once it has been cleared.
     */
    private static WeakReference<Toast> sToast;

    /**
     * 取消{@link android.view.MotionEvent} 触摸事件
     *
     * @param view 对应控件
     */
    public static void cancelTouchEvent(View view) {
        if (view != null) {
            // A cancel event with zero coordinates and no meta state. It comes from the
            // MotionEvent pool, so it is recycled after dispatch.
            MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
            view.dispatchTouchEvent(cancelEvent);
            cancelEvent.recycle();
        }
    }

    /**
     * 检查是否为主线程
     *
     * @param context 上下文
     */
    public static void checkUiThread(Context context) {
        // Throws AssertionError, an Error rather than an Exception, when called off the main
        // thread.
        if (Thread.currentThread() != context.getMainLooper().getThread()) {
            throw new AssertionError("UnExpected main thread!!!");
        }
    }

    /**
     * 取消当前显示的toast.
     */
    public static void clearToast() {
        if (sToast != null && sToast.get() != null) {
            sToast.get().cancel();
        }
    }

    /**
     * 设置控件 是否可点击
     *
     * @param view      控件
     * @param isEnabled true:可点击,false :不可点击
     */
    public static void setEnabled(View view, boolean isEnabled) {
        if (view.isEnabled() != isEnabled) {
            view.setEnabled(isEnabled);
        }
    }

    /**
     * 设置进度条控件 progress
     * setMax设置的是该进度条的最大值，而setProgress()的取值范围是0--max。
     *
     * @param itemView   控件父容器
     * @param id         进度条资源ID
     * @param MaxvValue  最大值
     * @param valueData  当前值
     */
    public static void setProgress(View itemView, int id, int MaxvValue, int valueData) {
        ((ProgressBar) itemView.findViewById(id)).setMax(MaxvValue);
        ((ProgressBar) itemView.findViewById(id)).setProgress(valueData);
    }

    /**
     * 设置TextView的值
     *
     * @param itemView 控件父容器
     * @param id       textView资源id
     * @param txtValue R.string.资源id
     */
    public static void setText(View itemView, int id, int txtValue) {
        ((TextView) itemView.findViewById(id)).setText(txtValue);
    }

    /**
     * 设置控件显示或隐藏
     *
     * @param view         控件
     * @param visibleValue :View.GONE,View.VISIBLE,View.INVISIBLE
     */
    public static void setVisibility(View view, int visibleValue) {
        if (view.getVisibility() != visibleValue) {
            view.setVisibility(visibleValue);
        }
    }

    /**
     * 显示一个toast,不断点的情况下.它会被取消掉.
     *
     * @param context 上下文
     * @param resId   需要显示的toast文字所对应的id
     */
    @SuppressLint("ShowToast")
    public static void showToast(Context context, int resId) {
        if (sToast == null || sToast.get() == null) {
            // The application context keeps the cached toast from holding an activity. The toast
            // is reused, so rapid calls replace the text of one toast instead of queueing several.
            Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            sToast = new WeakReference<>(toast);
        }

        sToast.get().setText(resId);
        sToast.get().show();
    }

    /**
     * 设置TextView的值
     *
     * @param itemView 控件父容器
     * @param id       textView资源id
     * @param txtValue 文字
     */
    public static void setText(View itemView, int id, String txtValue) {
        ((TextView) itemView.findViewById(id)).setText(txtValue);
    }

    /**
     * 显示一个toast,不断点的情况下.它会被取消掉.
     *
     * @param context 上下文
     * @param text    需要显示的toast文字
     */
    @SuppressLint("ShowToast")
    public static void showToast(Context context, CharSequence text) {
        if (sToast == null || sToast.get() == null) {
            Toast mToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            sToast = new WeakReference<>(mToast);
        }

        sToast.get().setText(text);
        sToast.get().show();
    }

    /**
     * 批点击事件监听
     */
    public static abstract class BatchTap implements View.OnClickListener {
        /**
         * Times of the last count taps, oldest at index 0. It starts as all zeros.
         */
        private final long[] mHits; // 存储点击的时间
        private final int mInterval;
        /**
         * 短时间内的连续点击事件, 在默认参数下表示在{@link #mInterval}(ms)内, 连续点击3次以上.
         *
         * @param v 被点击的控件
         */
        public abstract void onBatchTap(View v);

        /**
         * 连续点击的批点击事件,
         * 默认3次, 间隔500ms
         */
        public BatchTap() {
            // Fires on three taps within 500 ms.
            this(3, 500);
        }

        /**
         * 连续点击的批点击事件
         *
         * @param count    count[次]表示count次连续点击
         * @param interval interval[ms]表示interval ms内的连续点击
         */
        public BatchTap(int count, int interval) {
            // count must be at least 1. With 0, tap() calls arraycopy with a negative length and
            // throws.
            mHits = new long[count];
            mInterval = interval;
        }

        @Override
        public void onClick(View v) {
            if (tap()) {
                onBatchTap(v);
            }
        }

        /**
         * 存储点击的时间
         *
         * @return true:表示在mInterval时间内, 连续点击count次
         */
        private boolean tap() {
            // Drops the oldest time and appends the newest. With count 3 and interval 500, taps at
            // 1000, 1200 and 1400 leave [1000, 1200, 1400]; since 1000 >= 1400 - 500, it fires.
            // The history is not cleared, so a fourth tap at 1450 fires again.
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            return mHits[0] >= (SystemClock.uptimeMillis() - mInterval);
        }
    }
}
