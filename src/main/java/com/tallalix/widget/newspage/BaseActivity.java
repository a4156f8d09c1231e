/*
 * Base activity that reports a page view only after it has stayed started for delayMillis. onStart
 * clears the handler and posts pvReportTask, and onStop clears the handler again, so stopping
 * within 3000 ms cancels the report. pvReportTask reads the context field that onCreate sets, and
 * the activity lifecycle runs onCreate before onStart. Each override first asks PatchProxy whether
 * a patch handles the call and, if isSupported, skips its own body.
 */
package com.tallalix.widget.newspage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.tallalix.widget.newspage.tabnews.utils.TN_ReportData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BaseActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    /**
     * Created during construction with no Looper argument, so it posts to the looper of the thread
     * that builds the activity, normally the main thread.
     */
    Handler handler = new Handler();
    //delay before the page view is reported
    long delayMillis = 3000;
    //runnable send log 
    Runnable pvReportTask = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9778, new Class[0], Void.TYPE)
                    .isSupported) {
                return;
            }
            TN_ReportData.getInstance(context).logD("myPvRunnable..");
            TN_ReportData.getInstance(context).onStart(context);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9772, new Class[]{Bundle.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9775, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        TN_ReportData.getInstance(context).logD("onStart");
        // Clearing every pending callback before posting keeps at most one pvReportTask queued,
        // even when onStart runs again without an onStop in between.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(pvReportTask, delayMillis);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        TN_ReportData.getInstance(context).logD("onStop");
        // Removes the pending page-view report, so a visit shorter than delayMillis logs onStop
        // but never reaches TN_ReportData.onStart.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 9777, new Class[]{MenuItem.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            // A patched handler's result is returned as-is and replaces the whole method.
            return ((Boolean) proxy.result).booleanValue();
        }
        // The home (up) item finishes the activity; the event is still passed to super, and
        // super's result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
