/*
 * Bridge object that the ad page calls as window.FENVEZO. doAction is called from a WebView
 * background thread, so it posts its work to the given Handler. There it reads the last touch
 * coordinates from the AdView and combines them with the view size, the click duration and the web
 * view's load duration into a ClickInfo. It passes that ClickInfo, together with the parsed action
 * JSON, to the ResultCallback.
 */
package com.fenvezo.union.core;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.fenvezo.union.AdView;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.ResultCallback;

import org.json.JSONObject;

/**
 * JS相关交互
 */

public class JsInterface {
    AdWebView webView = null;

    Handler handler;
    AdView adView;
    ResultCallback actionHandler;

    public JsInterface(AdWebView webView,Handler handler,AdView adView,ResultCallback actionHandler) {
        this.webView = webView;
        this.handler = handler;
        this.adView = adView;
        this.actionHandler = actionHandler;
    }

    @JavascriptInterface
    public void doAction(final String actionParams) {

        AdLog.log("banner invoke handleActionUrl!!!  " + actionParams);
        handler.post(new Runnable() {
            public void run() {
                try {

                    // The coordinate JSON must hold down_x, down_y, up_x and up_y as integer
                    // strings; a missing key yields an empty string, parseInt throws, and the
                    // catch drops the whole action after logging it.
                    JSONObject relativeCoord = new JSONObject(adView.getAbsoluteCoord());
                    ClickInfo info = new ClickInfo(
                            Integer.parseInt(relativeCoord.optString("down_x")),
                            Integer.parseInt(relativeCoord.optString("down_y")),
                            Integer.parseInt(relativeCoord.optString("up_x")),
                            Integer.parseInt(relativeCoord.optString("up_y")), adView.getWidth(), adView.getHeight(),
                            adView.getClickDuration(), webView!=null ? webView.getLoadDuration() : 0);

                    // Malformed action JSON from the page is handled the same way: it is logged
                    // and not delivered.
                    JSONObject json = new JSONObject(actionParams);

                    actionHandler.onResult(json,info);

                } catch (Exception e) {
                    AdLog.logException(e);
                }
            }
        });
    }
}
