/*
 * WebView that shows ad HTML inside an iframe and passes taps in it back to Java. The constructor
 * sets up JavaScript and storage and installs a client that logs loading and cancels on SSL
 * errors. It also registers a JsInterface under the name FENVEZO and loads a fixed page template.
 * Later, loadAdContent escapes an ad's HTML and calls the template's refreshIframe through a
 * javascript: URL, and the template's click handler calls FENVEZO.doAction, which leads into
 * JsInterface. Load timing is a start stamp taken in loadAdContent and an end stamp taken in
 * onPageFinished.
 */
package com.fenvezo.union.core;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvezo.union.AdView;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.ResultCallback;

/**
 * 广告加载类
 */

public final class AdWebView extends WebView {

    /**
     * Full-size page with one borderless iframe. refreshIframe writes the ad markup into the
     * iframe, and its click listener cancels the default navigation. The listener then walks from
     * the tapped node up to the nearest anchor, taking at most as many steps as the document has
     * elements. It sends that anchor's href and extra attribute as a JSON string to
     * window.FENVEZO.doAction.
     */
    private String htmlTemplate = "<!doctype html> " +
            "<html style='width:100%;height:100%;padding:0;margin:0;overflow:hidden'> " +
            "<head>" +
            "     <meta charset='utf-8'>" +
            "     <meta name='viewport' content='initial-scale=1.0, user-scalable=no," +
            "target-densitydpi=device-dpi' />" +
            "     <title></title>" +
            "     <script type='text/javascript'>" +
            "       function refreshIframe(data){" +
            "            var s = document.getElementById('ad_frame').contentDocument;" +
            "        s.write(data);" +
            "            s.close();" +
            "                    s.addEventListener('click',function(evt){" +
            "                evt.preventDefault();" +
            "                var target = evt.target;" +
            "                var maxDepth = s.getElementsByTagName('*').length;" +
            "                while(maxDepth && target.nodeType !== 9 && target.tagName.toLowerCase() !== 'a'){" +
            "                    target = target.parentNode;" +
            "                    maxDepth--;" +
            "                }" +
            "                                if(window.FENVEZO && window.FENVEZO.doAction){" +
            "                            var actionParams = {};" +
            "                    actionParams.url = target.getAttribute(\"href\") || target.href;" +
            "                    actionParams.extra = target.getAttribute(\"extra\") || \"{}\";" +
            "                    window.FENVEZO.doAction(JSON.stringify(actionParams));" +
            "                    }" +
            "            });" +
            "                           if (s.attachEvent){" +
            "                    s.attachEvent('onload', function(){" +
            "                        alert('Local iframe is now loaded.');});" +
            "               } else {" +
            "                    s.onload = function(){" +
            "                        alert('Local iframe is now loaded.');" +
            "                    };" +
            "                }" +
            "    }" +
            "  </script>" +
            "</head>" +
            "<body style='width:100%;height:100%;margin: auto;overflow:hidden'>" +
            "        <iframe id='ad_frame' frameborder='no' border='0' style='width:100%;" +
            "height:100%;display:block' ></iframe>" +
            "</body>" +
            "</html>";


    /**
     * %s receives the already escaped HTML, placed inside a double-quoted JavaScript string
     * literal.
     */
    private String jsCallTemplate = "javascript:refreshIframe(\"%s\")";

    private final JsInterface jsInterface;

    /**
     * Set by the first onLayout, or earlier by onAttachedToWindow when an ancestor is GONE; once
     * it is true, both callbacks return at once.
     */
    private boolean loaded = false;

    private long loadStartTime;

    private long loadEndTime;

    AdContent adContent;
    AdView adView;

    public AdWebView(AdView view, ResultCallback callback) {
        super(view.getContext());
        adView = view;
        // Fully transparent ARGB, so the host's background shows through around the ad.
        setBackgroundColor(0x00000000);

        // adSize comes from the owning AdView; the WebView takes focus only when it is not 1.
        if (view.adSize != 1) {
            setFocusable(true);
            requestFocus(View.FOCUS_DOWN);
        } else {
            setFocusable(false);
        }
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        //WebSettings
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setNeedInitialFocus(false);
        settings.setSavePassword(false);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        settings.setAllowFileAccess(true);

        // The DOM database, app cache and geolocation store all share this private "database"
        // directory.
        String cachePath = view.getContext().getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();

        settings.setDomStorageEnabled(true);
        settings.setDatabasePath(cachePath);
        settings.setDatabaseEnabled(true);

        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(cachePath);
        // Cap of 5 * 1024 * 1024 = 5,242,880 bytes.
        settings.setAppCacheMaxSize(5 * 1024 * 1024);

        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(cachePath);

        setVerticalScrollBarEnabled(false);
        setWebChromeClient(new WebChromeClient());
        AdLog.log("AdContainer.type=" + view.adSize);

        //addJavascriptInterface
        jsInterface = new JsInterface(this,adView.mHandler,adView,callback);
        // The name must match window.FENVEZO in htmlTemplate; if it does not, the iframe click
        // handler skips the call.
        addJavascriptInterface(jsInterface, "FENVEZO");
        AdLog.log("AdContainer.constructor threadid:" + Thread.currentThread().getId());

        //onPageFinished
        setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                AdLog.logWithTag("onLoadResource:", url);
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // End stamp for getLoadDuration; every finished page load overwrites it.
                loadEndTime = System.currentTimeMillis();
                AdLog.log("zzb::WebViewClient::onPageFinished");
            }

            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                String logStr = errorCode + description + failingUrl;
                AdLog.logWithTag("AdContainer onReceivedError",logStr);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request instead of proceeding.
                handler.cancel();
                AdLog.log("AdContainer ssl error & cancel!");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AdLog.logWithTag("AdContainer shouldOverrideUrlLoading", url);
                return super.shouldOverrideUrlLoading(view,url);
            }
        });

        // Loads the template that defines refreshIframe, which loadAdContent depends on being in
        // place.
        loadHtml(this,htmlTemplate);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // honeycomb or newer
        } else {
            // older than honeycomb
        }

    }

    /**
     * Difference between the last onPageFinished stamp and the last loadAdContent stamp, e.g. 1350
     * - 1000 = 350 ms; each stamp is 0 until its event has happened.
     */
    public long getLoadDuration(){
        return loadEndTime-loadStartTime;
    }




    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (loaded) return;

        // The parent check runs only until loaded is set; finding a GONE ancestor sets the flag
        // here, so later attach calls return early.
        boolean hasParentGone = isParentGone();
        AdLog.log("AdContainer.onAttachedToWindow:" + hasParentGone);
        if (hasParentGone) {
            loaded = true;

            AdLog.logWithTag("AdContainer.Constructor.onAttachedToWindow Load from", htmlTemplate);

        }
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        AdLog.log(" AdContainer.Constructor.onLayout" + changed + l + t + r + b + loaded);
        if (loaded) return;
        loaded = true;
    }

    public void loadAdContent( AdContent content){

        // Null, missing or empty HTML is ignored and leaves the page and the timing untouched.
        if(content==null || content.getHtml()==null || content.getHtml().equals("") ){
            return;
        }
        // Only the first load stamps the show time; loading the same AdContent again keeps its
        // original value.
        if(content.getLastShowTime() == 0){
            content.setLastShowTime(System.currentTimeMillis());
        }

        AdLog.log("AdContainer,refresh html: "+content.getHtml());
        loadStartTime = System.currentTimeMillis();
        // The HTML is embedded in a JavaScript string inside a URL, so it must be escaped; an
        // unescaped double quote would end the literal early.
        loadUrl(String.format(jsCallTemplate,escapeJs(content.getHtml())));


    }


    /**
     * Walks the parent chain upward and stops at the first ancestor whose visibility is GONE; if a
     * parent cannot be cast to View or any other exception occurs, the result is false.
     */
    private boolean isParentGone() {
        boolean hasParentGone = false;

        try {
            ViewParent vp = getParent();
            View view = (View) vp;
            while (vp != null) {
                view = (View) vp;
                if (view.getVisibility() == View.GONE) {
                    hasParentGone = true;
                    break;
                }
                vp = vp.getParent();
            }
        } catch (Exception e) {
            AdLog.logWithTag("hasParentGoneSetting", "AdContainer没有设置为Gone的父控件");
            hasParentGone = false;
        }
        return hasParentGone;
    }

    private static String escapeJs(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\' || c == '\'' || c == '%' || c < 0x20 || c == 0x2028 || c == 0x2029) {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int k = hex.length(); k < 4; k++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private void loadHtml(WebView webView,String htmlData){

        try {

            if (webView != null){
                AdLog.logWithTag("AdContainer.Constructor Load data:", htmlData);
                // Loads the template as text/html in UTF-8; a failure is only logged and leaves
                // the view blank.
                webView.loadData(htmlData, "text/html", "UTF-8");
            }
        } catch (Exception e) {
            AdLog.log("AdContainer:error in loadUrl");
        }
    }




}
