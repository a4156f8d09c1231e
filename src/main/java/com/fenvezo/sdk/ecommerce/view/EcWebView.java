package com.fenvezo.sdk.ecommerce.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.fenvezo.polyunion.view.PolyLog;
import com.fenvezo.sdk.ecommerce.listener.DownloadHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EcWebView extends WebView{
    /**
     * Set by initSettings and read by the WebViewClient to launch activities and show toasts.
     */
    private Context context;

    @TargetApi(21)
    public EcWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initSettings(context);
    }

    private String wechatReferer = "";

    public EcWebView(Context context) {
        super(context);
        initSettings(context);
    }

    public EcWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initSettings(context);
    }

    public EcWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initSettings(context);
    }

    public EcWebView(Context context, AttributeSet attributeSet, int defStyleAttr, boolean privateBrowsing) {
        super(context, attributeSet, defStyleAttr, privateBrowsing);
        initSettings(context);
    }

    /**
     * Runs once from each constructor right after super. It must run before any page loads,
     * because it installs the WebViewClient that routes every navigation.
     */
    private void initSettings(final Context ctx) {
        this.context = ctx;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setNeedInitialFocus(false);
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);

        settings.setSupportZoom(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE)
            settings.setBuiltInZoomControls(true);

        // LOAD_NO_CACHE makes every page load go to the network instead of any stored copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        this.setDownloadListener(new DownloadHandler(ctx, new JSONObject(), null));
        setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view,
                                               String url, boolean isReload) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Set when a page finishes and never reset here, so it stays true through later
                // navigations.
                pageFinished = true;

            }

            @Override
            public void onPageStarted(WebView view,
                                      String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedError(WebView view,
                                        int errorCode, String description,
                                        String failingUrl) {
                PolyLog.debug("AdContainer onReceivedError", new Object[]{Integer.valueOf(errorCode), description, failingUrl});
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses any page whose certificate fails validation; the load is
                // abandoned rather than continued.
                handler.cancel();
                PolyLog.debug("AdContainer ssl error & cancel!");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // Returning true tells the WebView this method has handled the URL; returning
                // false lets the WebView load it itself.
                Intent intent = null;
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                PolyLog.debug("EcWebView shouldOverrideUrlLoading=", url);
                // These schemes are never loaded in the WebView, because the method falls through
                // to return true. If no activity can take the intent, the failure is logged, and
                // only the weixin pay prefix also shows a fixed toast.
                if ((url.startsWith("mailto:")) || (url.startsWith("geo:")) || (url.startsWith("tel:")) || (url.startsWith("sms:")) || (url.startsWith("weixin://wap/pay?"))
                        || (url.startsWith("alipays://"))) {
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Throwable e) {
                        PolyLog.warn("EcWebView Jump Failed!");
                        if(url.startsWith("weixin://wap/pay?")){
                            Toast.makeText(context,"\u652f\u4ed8\u5931\u8d25\uff0c\u8bf7\u4f7f\u7528\u5176\u4ed6\u652f\u4ed8\u65b9\u5f0f\uff01",Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (url.startsWith("https://wx.tenpay.com")){
                    // Loading the URL here with extra headers and returning true is how the
                    // Referer gets attached; if no referer was set, the page loads with an empty
                    // header map and a warning is logged.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    if(!TextUtils.isEmpty(wechatReferer)){
                        extraHeaders.put("Referer", wechatReferer);
                    }else{
                        PolyLog.warn("Invalid referer!");
                    }
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else {
                    if ((url.startsWith("http:")) || (url.startsWith("https:"))) {
                        // A null or UNKNOWN_TYPE hit test result is treated as a navigation not
                        // started by tapping a link, so the WebView is left to follow it on its
                        // own.
                        if (hitTestResult == null || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                            return false;
                        }
                        PolyLog.debug("view.loadUrl ---" + url);
                        // A tapped http(s) link is loaded explicitly, and the method then returns
                        // true at the end.
                        view.loadUrl(url);

                    } else {
                        int version;
                        try {
                            version = Build.VERSION.SDK_INT;
                            // On API levels below DONUT, and whenever Intent.parseUri throws, the
                            // URL is swallowed and nothing opens.
                            if (version < Build.VERSION_CODES.DONUT)
                                return true;
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        } catch (Exception e) {
                            return true;
                        }
                        // Adding CATEGORY_BROWSABLE and clearing the component and selector keep
                        // the parsed intent from targeting a specific component named inside the
                        // URI; only activities that accept browsable implicit intents can receive
                        // it.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (version >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                            intent.setSelector(null);
                        PackageManager packageManager = context.getPackageManager();
                        // The resolved activity is used only to show its label in a toast. The
                        // launch below is attempted even when nothing resolves, and its exception
                        // is ignored.
                        ResolveInfo info = packageManager.resolveActivity(intent, 0);
                        if (info != null) {
                            String label = info.loadLabel(packageManager).toString();
                            Toast.makeText(context, "\u6b63\u5728\u8df3\u8f6c\u81f3" + label, Toast.LENGTH_SHORT).show();
                        }
                        try {
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                            // no app can handle the link
                        }
                        return true;
                    }
                }
                return true;
            }
        });
    }

    public boolean pageFinished;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getSettings().setBuiltInZoomControls(true);
        setVisibility(GONE);
        // destroy is posted to the main looper after the zoom-controls timeout rather than called
        // immediately, so it runs after detachment has completed. The view is already GONE by
        // then.
        long delay = ViewConfiguration.getZoomControlsTimeout();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                destroy();
            }
        }, delay);

        PolyLog.debug("lpwebview onDetachedFromWindow!!!");
    }

    /**
     * Null or empty values are ignored, so an earlier referer cannot be cleared through this
     * method.
     */
    public void setWechatReferer(String referer) {
        if(!TextUtils.isEmpty(referer)){
            wechatReferer = referer;
        }
    }
}
