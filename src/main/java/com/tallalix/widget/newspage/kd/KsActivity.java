/*
 * Shows a single Ks content page full screen. onCreate sets the activity_ks layout, then
 * loadContentPage reads the content id from the ks_content_id2 extra, gets the page from KsUtils
 * and places the page's fragment in R.id.container. As in KdActivity, onPause posts a delayed
 * finish message and onResume removes it, so the screen closes after 15 seconds in the background.
 */
package com.tallalix.widget.newspage.kd;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.tallalix.widget.newspage.R;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.tallalix.widget.newspage.utils.StatusBarUtil;
import com.kwad.sdk.api.KsContentPage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class KsActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keeps the page object referenced for as long as the activity lives.
     */
    private KsContentPage contentPage;

    private final int finishWhat = 1;
    private final long finishDelay = 15000;
    /**
     * Created with the activity, so finish() runs on the thread of that thread's looper.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean handleMessage(Message msg) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11783, new Class[]{Message.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return (boolean) proxy.result;
            }
            // Only finishWhat triggers finish, and isFinishing prevents a second call.
            if (msg.what == finishWhat) {
                logInfo("handleMessage.");
                if (!isFinishing()) {
                    logInfo("handleMessage KEY_DO_FINISH");
                    finish();
                }
            }
            return false;
        }
    });

    static void logInfo(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 11782, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        logDebug(msg);
    }

    /**
     * Falls back to COMMON_CONTENT_ID when there is no intent or no ks_content_id2 extra.
     */
    private void loadContentPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long contentId = KsUtils.COMMON_CONTENT_ID;
        if (getIntent() != null) {
            contentId = getIntent().getLongExtra("ks_content_id2", KsUtils.COMMON_CONTENT_ID);
        }
        contentPage = KsUtils.getInstance(this).getKsContentPage(contentId);
        // R.id.container comes from activity_ks, so setContentView in onCreate must run before
        // this.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, contentPage.getFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11777, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ks);
        StatusBarUtil.transparencyBar(this);
        loadContentPage();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11780, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        logDebug("onPause");
        // Posts finish 15000 ms (15 s) later; staying in the background that long closes the
        // screen.
        Message finish = handler.obtainMessage();
        finish.what = finishWhat;
        handler.sendMessageDelayed(finish, finishDelay);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        logDebug("onResume");

        // Returning within 15 seconds removes the pending finish.
        if (handler.hasMessages(finishWhat)) {
            logDebug("hasMessages onResume");
            handler.removeMessages(finishWhat);
        }
    }

    private static void logDebug(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 11779, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logs under the KsActivity tag; a null message is logged as "null".
        LogUtil.d("KsActivity", String.valueOf(msg));
    }
}
