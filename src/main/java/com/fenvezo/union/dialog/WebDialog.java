/*
 * Shows web pages full screen in a borderless dialog whose whole content is one WebView with
 * JavaScript enabled. The constructor builds the view, and loadUrl returns the dialog so a caller
 * can load a page and then show it in one chain.
 */
package com.fenvezo.union.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

public class WebDialog extends Dialog {


    private WebView webView;
    private Context context;

    public WebDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initWebView();
    }

    private void initWebView() {
        // The no-title feature is requested before setContentView, as Android requires.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        webView = new WebView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(webView, lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        webView.getSettings().setSavePassword(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Links clicked inside the page load again in this same WebView, and the default
            // result of WebViewClient is returned.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });


    }

    public WebDialog loadUrl(String url) {
        webView.loadUrl(url);
        return this;
    }
}
