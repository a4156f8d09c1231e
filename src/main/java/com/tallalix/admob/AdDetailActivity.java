/*
 * Shows the settings of one ad strategy, chosen by the AdParams.AD_POSITION extra, and keeps the
 * display current. setupViews wires up the title bar, sends LogNodeUtil output to the on-screen
 * LogTextView and registers the activity as the strategy's update listener. The refresh button
 * clears the log and forces updateStrategy(true), and each onUpdate reposts refreshInfoItems to
 * the UI thread. onDestroy undoes both registrations. Every method first offers the call to
 * PatchProxy and skips its own body when the result reports the call as handled.
 */
package com.tallalix.admob;

import android.os.Bundle;
import android.view.View;

import com.tallalix.freemelite.common.debug.LogNodeUtil;
import com.tallalix.freemelite.common.debug.LogTextView;
import com.tallalix.freemelite.common.preference.SettingBaseActivity;
import com.tallalix.freemelite.common.util.TimeUtil;
import com.tallalix.freemelite.common.view.InfoItemLayout;
import com.tallalix.freemelite.common.view.Titlebar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AdDetailActivity extends SettingBaseActivity implements AdStragety.OnUpdateListener {
    /**
     * This is the patch hook that each PatchProxy.proxy call in this class consults; each
     * anonymous listener has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Titlebar titleBar;
    private LogTextView logView;
    private AdStragety strategy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 174, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_detail_activity);
        setupViews();
    }

    private void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.titleBar = (Titlebar) findViewById(R.id.titlebar);
        this.titleBar.setDividerVisible(true);
        this.titleBar.setBackListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 180, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                AdDetailActivity.this.finish();
            }
        });
        this.logView = (LogTextView) findViewById(R.id.logView);
        LogNodeUtil.setLogNode(this.logView);
        // The extra holds a strategy id that serves as the key into the map returned by
        // copyStrategies. A missing extra falls back to key 0, and an unknown key leaves strategy
        // null, so the screen keeps only its back button and its log.
        this.strategy = (AdStragety) TallalixAdController.copyStrategies().get(getIntent().getIntExtra(AdParams.AD_POSITION, 0));
        AdStragety adStragety = this.strategy;
        if (adStragety == null) {
            return;
        }
        // onUpdate hands its refresh to runOnUiThread, so it works from whichever thread the
        // strategy calls it on.
        adStragety.setOnUpdateListener(this);
        refreshInfoItems();
        this.titleBar.setTitle(this.strategy.getDescription());
        this.titleBar.setRefreshListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clearing the log first means only the output of this forced update stays
                // visible.
                AdDetailActivity.this.logView.setText("");
                AdDetailActivity.this.strategy.updateStrategy(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 177, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.strategy != null) {
            // Removing the listener and the log node stops the strategy and the logger from
            // reaching this activity's views after it is destroyed.
            this.strategy.setOnUpdateListener(null);
        }
        LogNodeUtil.setLogNode(null);
        super.onDestroy();
    }

    @Override
    public void onUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // View updates must run on the UI thread; runOnUiThread runs the task at once when the
        // caller is already there and posts it otherwise.
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 182, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                AdDetailActivity.this.refreshInfoItems();
            }
        });
    }

    /**
     * This is only reached once strategy is non-null. It reads every value from the strategy
     * again, so repeated calls show current values.
     */
    private void refreshInfoItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        InfoItemLayout adIdItem = (InfoItemLayout) findViewById(R.id.adId);
        StringBuilder adIdText = new StringBuilder();
        // StringBuilder turns the id into its string form; appending the empty string adds
        // nothing.
        adIdText.append(this.strategy.getId());
        adIdText.append("");
        adIdItem.setDescription(adIdText.toString());
        ((InfoItemLayout) findViewById(R.id.state)).setDescription(this.strategy.isEnable() ? "ON" : "OFF");
        InfoItemLayout limitItem = (InfoItemLayout) findViewById(R.id.limit);
        StringBuilder limitText = new StringBuilder();
        limitText.append(this.strategy.getLimitCount());
        limitText.append("");
        limitItem.setDescription(limitText.toString());
        ((InfoItemLayout) findViewById(R.id.interval)).setDescription(this.strategy.getAdIntervalInHours() + "H");
        ((InfoItemLayout) findViewById(R.id.validHours)).setDescription(this.strategy.getValidHours());
        ((InfoItemLayout) findViewById(R.id.lastShowTime)).setDescription(TimeUtil.formatTime(this.strategy.getLastShowTime()));
        // The last show time and the update time both go through TimeUtil.formatTime for display.
        InfoItemLayout todayCountItem = (InfoItemLayout) findViewById(R.id.todayCount);
        StringBuilder todayCountText = new StringBuilder();
        todayCountText.append(this.strategy.getShowCountToday());
        todayCountText.append("");
        todayCountItem.setDescription(todayCountText.toString());
        ((InfoItemLayout) findViewById(R.id.updateTime)).setDescription(TimeUtil.formatTime(this.strategy.getUpdateTime()));
    }
}
