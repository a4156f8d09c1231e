/*
 * Web view download listener that passes each download URL to the system as a view intent, so that
 * another app handles it. The constructor takes a JSON object of ad fields and keeps an empty
 * object when it is null. onDownloadStart reads fields and arrays from that object, then always
 * opens the URL with reason 2.
 */
package com.fenvezo.sdk.ecommerce.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.DownloadListener;

import com.fenvezo.polyunion.view.PolyLog;
import com.fenvezo.sdk.ecommerce.util.PackageChecker;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadHandler implements DownloadListener
{
    JSONObject params = new JSONObject();
    Context context;

    /**
     * ctx must be able to start activities; when json is null the empty default stays, so later
     * opt reads never meet null.
     */
    public DownloadHandler(Context ctx, JSONObject json, Handler handler)
    {
        context = ctx;
        if (json != null)
            params = json;
    }

    private void openUrl(Context context, String url, int reason,JSONObject errMsg)
    {
        if (reason == 2)
        {
            Intent i = new Intent();
            i.setData(Uri.parse(url));
            i.setAction(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            // Required because the context may not be an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
        else if (reason == 1)
        {
            Intent i = null;
            if (PackageChecker.isInstalled(context,"com.google.android.browser"))
                i = context.getPackageManager().getLaunchIntentForPackage("com.google.android.browser");
            else if (PackageChecker.isInstalled(context,"com.android.browser"))
                i = context.getPackageManager().getLaunchIntentForPackage("com.android.browser");
            if (!(url.startsWith("http://") || url.startsWith("https://")))
                url = "http://" + url;
            if (i == null)
                i = new Intent();
            i.setData(Uri.parse(url));
            i.setAction(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    @Override
    public void onDownloadStart(final String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength)
    {
        final String title = params.optString("title","");
        final String pkg = params.optString("pkg","");
        final String adid = params.optString("adid","");
        final String dtrace = title.equals("")?null:title;

        try {
            // A parse error in these JSON strings is logged and does not stop the URL from
            // opening.
            JSONArray durls = new JSONArray(params.optString("durl","[]"));
            JSONArray iurls = new JSONArray(params.optString("iurl","[]"));
            JSONArray aurls = new JSONArray(params.optString("aurl","[]"));
        } catch (Exception e)
        {
            PolyLog.error(e);
        }

        openUrl(context,url, 2,null);
    }
}
