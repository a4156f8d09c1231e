/*
 * Prepares a WebView for web search results. setWeb switches on the settings, then installs the
 * client from getWebViewClient, which subclasses can override to supply their own client. For each
 * navigation the client either lets the WebView load the page or hands the url to another app.
 */
package com.tallalix.swipedownsearch.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up the WebView that shows web search results: JavaScript and DOM storage on, pages of the
 * web open inside it, other schemes (app links) go to the app that handles them.
 */
public class WebviewUtils {

    @SuppressLint("SetJavaScriptEnabled")
    public void setWeb(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, the page is laid out at its declared viewport width and
        // zoomed out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Set after the settings, through the overridable factory, so a subclass's client replaces
        // the default one.
        webView.setWebViewClient(getWebViewClient(context));
    }

    /** The client the WebView gets; subclasses may add to it. */
    public WebViewClient getWebViewClient(Context context) {
        return new Util_WebViewClient(context);
    }

    /** Keeps http(s) pages in the WebView and hands other links to their app. */
    public static class Util_WebViewClient extends WebViewClient {
        /**
         * Used only to start other apps' activities, which is why those intents carry NEW_TASK.
         */
        private final Context context;

        public Util_WebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // Returning false lets the WebView load http and https pages itself. The prefix
                // test is case-sensitive.
                return false;
            }
            try {
                // Other schemes, such as a tel: link, are sent as ACTION_VIEW to whatever app
                // handles them.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                android.util.Log.w("WebviewUtils", "nothing opens " + url);
            }
            // Returns true even when no app handles the link, so the WebView never tries to load
            // that scheme itself.
            return true;
        }
    }
}
