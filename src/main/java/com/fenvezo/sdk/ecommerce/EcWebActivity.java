/*
 * Full-screen, untitled screen whose web view loads the URL from the "dest_url" extra, after the
 * "referer" extra is handed to the web view. A progress bar follows page loading and hides at 100
 * percent. The close view finishes the activity, and the back key steps back through web history
 * before normal back handling applies.
 */
package com.fenvezo.sdk.ecommerce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenvezo.polyunion.R;
import com.fenvezo.polyunion.view.PolyLog;
import com.fenvezo.sdk.ecommerce.view.EcWebView;

public class EcWebActivity extends  Activity {

    private EcWebView webView;
    private ProgressBar progressBar;
    private View closeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PolyLog.error("EcWebActivity onCreate!");
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fenvezo_ec_landing_page_activity);

        Intent intent = getIntent();
        String url = intent.getStringExtra("dest_url");
        String referer = intent.getStringExtra("referer");
        webView = (EcWebView) findViewById(R.id.fenvezo_ec_landing_page_webview);
        progressBar = (ProgressBar) findViewById(R.id.fenvezo_ec_landing_page_progressbar);
        closeView = findViewById(R.id.fenvezo_ec_landing_page_close);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The referer is handed over before loadPage starts the load, so anything the web view
        // does with it can apply to the first request.
        webView.setWechatReferer(referer);

        loadPage(url);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PolyLog.error("EcWebActivity onDestroy!");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any exception here, such as a missing web view, is logged, and the key then gets default
        // handling.
        try {
            // The back key is consumed only while the page has history; otherwise super handles
            // it, which normally finishes the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) { // 表示按返回键 时的操作
                webView.goBack();   //后退
                return true;    //已处理
            }
        } catch(Exception e) {
            PolyLog.debug(e);
        }

        return super.onKeyDown(keyCode, event);
    }



    private void loadPage(String url) {
        PolyLog.error("EcWebActivity loadUrl!");
        // Progress runs from 0 to 100: a value of 40 shows the bar at 40, and 100 hides it until a
        // later load reports less than 100.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if(newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }else {
                    progressBar.setVisibility(View.VISIBLE);
                }

            }
        });
        webView.loadUrl(url);
    }

}
