/*
 * Makes one request per start. onStartCommand builds the push url from the server url and the
 * package name and hands it to TN_HttpUtils.postThread. The callback parses the answer and stores
 * its values. The service stops itself with its own startId once the answer is handled, whether or
 * not parsing worked. START_NOT_STICKY keeps the system from restarting it after it is killed.
 */
package com.tallalix.widget.newspage.sevices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.tallalix.freemelite.common.server.bean.NewspageSwitchBean;
import com.tallalix.freemelite.common.util.NewspageSwitchManager;
import com.tallalix.widget.newspage.Config;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.tallalix.widget.newspage.tabnews.utils.TN_HttpUtils;
import com.tallalix.widget.newspage.v2.ConfigV2;

import org.json.JSONObject;

/**
 * Fetches the news provider and channel that the server pushes (GET
 * <server>/newspage/push?pkg=...), stores them in Config for the lock-screen news, stores the
 * big-news switches of the same answer (ConfigV2, NewspageSwitchManager), and stops.
 */
public class TN_PushService extends Service {
    private static final String TAG = "TN_PushService";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = Config.getServerUrl() + "/newspage/push?pkg=" + getPackageName();
        TN_HttpUtils.postThread(url, null, null, "UTF-8", TAG, false, new TN_HttpUtils.HttpCallBack() {
            @Override
            public void response(String result) {
                try {
                    if (result != null) {
                        // getString throws when provider or channel is missing, which skips every
                        // store after it. A missing channel therefore still leaves the new
                        // provider saved. bigNewsSwitch uses optInt and falls back to 0.
                        JSONObject json = new JSONObject(result);
                        Config.setPushProviderNew(TN_PushService.this, json.getString("provider"));
                        Config.setPushChannelNew(TN_PushService.this, json.getString("channel"));
                        ConfigV2.setBigNewsSwitch(TN_PushService.this, json.optInt("bigNewsSwitch"));
                        // The whole answer is also parsed as a NewspageSwitchBean, so the same
                        // JSON has to fit both readers.
                        NewspageSwitchManager.getInstance().saveNewspageSwitchBean(TN_PushService.this,
                                new Gson().fromJson(result, NewspageSwitchBean.class));
                        LogUtil.d(TAG, "push provider " + json.getString("provider"));
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "push answer err: " + e);
                }
                // stopSelf(startId) stops the service only if no later start has arrived. An
                // overlapping start keeps it running until that start's own answer is handled.
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
