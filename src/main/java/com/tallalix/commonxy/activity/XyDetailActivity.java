/*
 * Shows an agreement page in a WebView loaded from the URL extra, with public View-taking handlers
 * for agree, disagree, close and a toggled smview panel. Agree stores true and closes; disagree
 * opens a full-screen bottom dialog carrying the tip text, whose confirm stores false and closes.
 * The "more" control is visible only while the stored flag is true.
 */
package com.tallalix.commonxy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.tallalix.commonxy.R;
import com.tallalix.commonxy.XySharePreference;
import com.tallalix.commonxy.dialog.CommonDialog;
import com.tallalix.commonxy.dialog.XyDissAgreeBottomView;

public class XyDetailActivity extends AppCompatActivity {

    public static final String XY_URL = "xy_url";
    public static final String TIP_TEXT = "tip_text";

    /**
     * Taken from the latest intent by loadIntentData and read later by disagree.
     */
    private String tipText;

    private void showUrl(String url) {
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(url);
    }

    /**
     * Runs on create and on each new intent, so the page, tip text and "more" visibility follow
     * the current extras and flag; the flag is not re-read between calls.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        View more = findViewById(R.id.more);
        if (XySharePreference.getINSTANCE(this).getValue()) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
        showUrl(intent.getStringExtra(XY_URL));
        tipText = intent.getStringExtra(TIP_TEXT);
    }

    public void agree(View view) {
        XySharePreference.getINSTANCE(this).setValue(true);
        finish();
    }

    public void clickMore(View view) {
        findViewById(R.id.smview).setVisibility(View.VISIBLE);
    }

    public void disagree(View view) {
        // fullScreen true, resizeInput false: the dialog gets applyBottomWindow and keeps the
        // keyboard hidden; its cancel button only closes the dialog.
        CommonDialog commonDialog = new CommonDialog(this, new XyDissAgreeBottomView(this, tipText) {
            @Override
            public void ok() {
                XySharePreference.getINSTANCE(XyDetailActivity.this).setValue(false);
                // Closing the dialog before finishing keeps its window from outliving the
                // activity.
                dialogCancel();
                XyDetailActivity.this.finish();
            }
        }, true, false);
        commonDialog.show();
    }

    /**
     * View-parameter overload so a layout click handler can call finish().
     */
    public void finish(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xy_detail);
        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        loadIntentData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in loadIntentData would still return the launch intent's
        // extras.
        setIntent(intent);
        loadIntentData();
    }

    public void rootClick(View view) {
        findViewById(R.id.smview).setVisibility(View.GONE);
    }
}
