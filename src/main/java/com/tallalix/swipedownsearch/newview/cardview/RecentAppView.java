/*
 * Fills a card with the most recently used apps that can be launched. requestData checks the
 * settings switch on the calling thread, runs the usage-stats and package queries on a pool
 * thread, and hands the list back to the UI thread, where show rebuilds the row. The card is
 * hidden when the switch is off or no app qualifies. loadRecentApps returns an empty list when the
 * usage-stats service is absent, and the query yields no stats unless the user has granted usage
 * access.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.util.ThreadManager;
import com.tallalix.swipedownsearch.BaseSearchView;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.RecentApp;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.LikeappItemViewBinding;
import com.tallalix.swipedownsearch.newview.SettingActivity;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * "Recent apps" card: the launchable apps used most recently (usage stats of the last week), one
 * row of up to five; a tap opens the app. The recent-apps switch of the settings hides it.
 */
public class RecentAppView {
    private static final int MAX = 5;
    /**
     * One week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000; the long literal keeps the
     * product in long arithmetic.
     */
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;
    private final BaseNewCardBinding cardBinding;
    private final Context context;
    private final SearchPresenter presenter;

    public RecentAppView(BaseNewCardBinding cardBinding, SearchPresenter presenter) {
        this.cardBinding = cardBinding;
        this.presenter = presenter;
        this.context = cardBinding.getRoot().getContext();
        cardBinding.baseCardTop.leftText.setText(context.getResources().getString(R.string.recent_app));
        // Items are laid out side by side in one row.
        cardBinding.content.setOrientation(android.widget.LinearLayout.HORIZONTAL);
    }

    public void requestData() {
        // The switch counts as on when it has never been set.
        if (!BaseSearchView.getBoolean(context, SettingActivity.RECENTAPP_SWITCH, true)) {
            cardBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        // Package and usage queries run off the UI thread; the view changes go back to it through
        // runOnUiThread.
        ThreadManager.getThreadManager().getFixedThreadPool().execute(() -> {
            List<RecentApp> apps = loadRecentApps();
            AsyncHandler.runOnUiThread(() -> show(apps));
        });
    }

    private List<RecentApp> loadRecentApps() {
        List<RecentApp> apps = new ArrayList<>();
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) {
            return apps;
        }
        long now = System.currentTimeMillis();
        // Aggregated stats are keyed by package, so each package appears once; sorting by
        // last-used time, newest first, sets the row order.
        List<UsageStats> stats = new ArrayList<>(usm.queryAndAggregateUsageStats(now - WEEK, now).values());
        Collections.sort(stats, (a, b) -> Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed()));
        PackageManager pm = context.getPackageManager();
        for (UsageStats stat : stats) {
            String pkg = stat.getPackageName();
            Intent launch = pm.getLaunchIntentForPackage(pkg);
            // Packages with no launch intent, and this app itself, are skipped and do not count
            // toward MAX.
            if (launch == null || pkg.equals(context.getPackageName())) {
                continue;
            }
            try {
                RecentApp app = new RecentApp();
                app.setPackageName(pkg);
                app.setName(pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString());
                app.setIcon(pm.getApplicationIcon(pkg));
                apps.add(app);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // Checked after each add, so the loop stops once five apps are collected instead of
            // resolving every remaining package.
            if (apps.size() >= MAX) {
                break;
            }
        }
        return apps;
    }

    private void show(List<RecentApp> apps) {
        cardBinding.content.removeAllViews();
        for (RecentApp app : apps) {
            LikeappItemViewBinding item = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.likeapp_item_view, cardBinding.content, false);
            item.icon.setImageDrawable(app.getIcon());
            item.text.setText(app.getName());
            item.getRoot().setOnClickListener(v -> {
                // The launch intent is looked up again at tap time because the app may have been
                // removed since the card was built; a null intent makes the tap do nothing.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (intent != null) {
                    context.startActivity(intent);
                }
            });
            cardBinding.content.addView(item.getRoot());
        }
        // Set after the rebuild, so an empty result hides the card and any result shows it.
        cardBinding.getRoot().setVisibility(apps.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
