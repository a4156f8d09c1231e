/*
 * Full-screen landing page: a WebView with JavaScript and DOM storage fills the frame, and a close
 * image sits in its top-right corner. A failed main-frame load switches once to errorUrl, and
 * downloads from the page become app downloads in FenveZoService. Both the close image and Back
 * with no page history end in close(), which stops loading and sends message 0 to the owner's
 * handler so the owner can finish.
 */
package com.fenvezo.union.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdUtil;

import org.json.JSONObject;

/**
 * The landing page of AppActivity: a WebView that loads url (errorUrl when url fails), with a
 * close button; downloads from the page go to FenveZoService with extra as the app's info.
 * Closing sends a message to the finish handler.
 */
public class AdContentView extends FrameLayout {
    private final WebView webView;
    private final Handler finishHandler;

    public AdContentView(final Context context, Handler finishHandler, String url, final String errorUrl,
                         final JSONObject extra) {
        super(context);
        this.finishHandler = finishHandler;
        setBackgroundColor(Color.WHITE);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures switch pages, and not when errorUrl itself failed, so a
                // broken errorUrl cannot loop; failures of images or scripts are ignored.
                if (request.isForMainFrame() && AdUtil.isNotEmpty(errorUrl)
                        && !errorUrl.equals(String.valueOf(request.getUrl()))) {
                    view.loadUrl(errorUrl);
                }
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                AdLog.debug("landing page download: " + downloadUrl);
                // A null extra becomes an empty object, so the service gets an empty package name;
                // the download URL serves as both the link and the key, and no monitors are
                // passed.
                AdUtil.startDownloadService(context, extra == null ? new JSONObject() : extra, downloadUrl,
                        downloadUrl, null);
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView close = new ImageView(context);
        Bitmap closeBitmap = AdUtil.loadResourceBitmap("lp_close_btn.png");
        // Without the resource the image stays empty but can still be tapped.
        if (closeBitmap != null) {
            close.setImageBitmap(closeBitmap);
        }
        close.setContentDescription("close");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // The 36 dp size converted to pixels: at density 3.0 the button is 108 px square.
        int size = (int) (36 * AdUtil.getMetrics(context).density);
        addView(close, new LayoutParams(size, size, Gravity.TOP | Gravity.END));

        // A null, blank or "null" url loads errorUrl directly.
        webView.loadUrl(AdUtil.isNotEmpty(url) ? url : String.valueOf(errorUrl));
    }

    /**
     * Stops the current load before signalling the owner; what message 0 does is up to the
     * handler's owner.
     */
    void close() {
        webView.stopLoading();
        finishHandler.sendEmptyMessage(0);
    }

    /** Back: goes back in the page's history, or closes the page; always handled. */
    public boolean canGoBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            close();
        }
        return true;
    }
}
