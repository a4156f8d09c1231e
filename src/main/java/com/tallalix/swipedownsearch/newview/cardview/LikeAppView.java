/*
 * Builds and fills a "like apps" card: a single-row grid of up to five app cells, where ad entries
 * come first, washed-app entries fill the rest, and blank cells pad the row. The constructor sets
 * up the header, grid and refresh button. requestData loads both lists on a worker thread through
 * LikeAppUtils callbacks, and each non-empty result replaces its list and calls updateGrid, which
 * rebuilds the grid on the UI thread. Non-ad cells try to open the installed app on click, and
 * fall back to a detail screen or a download when that fails. Every method first asks PatchProxy
 * whether the call is handled elsewhere, and skips its own body when isSupported is true.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.bumptech.glide.Glide;
import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.PermissionUtil;
import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.freemelite.common.util.ThreadManager;
import com.tallalix.freemelite.common.util.ToastUtil;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.LikeApp;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.LikeappItemViewBinding;
import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchPresenter;
import com.tallalix.swipedownsearch.tabnews.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.AppUtils;
import com.tallalix.swipedownsearch.view.GlideRectangleTransform;
import com.tallalix.thridprovider.downloadapk.AnalyticsUtils;
import com.tallalix.thridprovider.downloadapk.DownloadUtil;
import com.tallalix.thridprovider.downloadapk._new.HttpService;
import com.tallalix.thridprovider.downloadapk._new.ItemBean;
import com.tallalix.thridprovider.downloadapk._new.RecommendAppModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LikeAppView {
    /**
     * Passed to the PatchProxy.proxy calls of the outer class's methods; each anonymous class
     * declares its own field of the same name for its own calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private Activity activity;
    private BaseNewCardBinding cardBinding;
    private GridLayout appGrid;
    private SearchPresenter presenter;
    /**
     * Elements are cast to LikeApp in updateGrid. The list is written in a LikeAppUtils callback
     * and read inside updateGrid's UI-thread runnable.
     */
    private List<Object> washAppList = new ArrayList<>();
    /**
     * Replaced only when an ad load returns a non-empty list, so earlier entries stay in place
     * until then, including while the ad switch is off.
     */
    private List<Object> adAppList = new ArrayList<>();
    /**
     * Cells in the single row: the grid's column count and the limit used in updateGrid.
     */
    public static final int AppShowMaxNum = 5;

    /**
     * The context comes from the binding's root view, and the activity is resolved from it for the
     * permission request in launchApp. initView runs here, so the header, grid and refresh click
     * are ready before requestData is called.
     */
    public LikeAppView(BaseNewCardBinding cardBinding, SearchPresenter presenter) {
        this.cardBinding = cardBinding;
        this.context = cardBinding.getRoot().getContext();
        this.presenter = presenter;
        activity = AppUtils.findActivity(context);
        initView();
    }

    /**
     * Hides the card only when both lists are still empty, so a refresh keeps the current cells
     * visible until new data arrives. The wash request is always issued; the ad request is issued
     * after it only when the preference switch is on. Null or empty results leave the lists and
     * the grid as they were.
     */
    public void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8701, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adAppList.isEmpty() && washAppList.isEmpty()) {
            cardBinding.getRoot().setVisibility(View.GONE);
        }
        ThreadManager.getThreadManager().getFixedThreadPool().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8710, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                LikeAppUtils.getWashApp(context, new LikeAppUtils.CallBack() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void getData(List<Object> data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8711, new Class[]{List.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (data != null && !data.isEmpty()) {
                            washAppList.clear();
                            washAppList.addAll(data);
                            // The event label carries the entry count, so four washed apps give
                            // "show_4".
                            AnalyticsDelegate.onSearchLikeAppEvent(context, "SearchLikeAppShow", "show_" + washAppList.size());
                            // Each callback rebuilds the grid on its own, so one refresh can
                            // rebuild it twice, once for each list.
                            updateGrid();
                        }
                    }
                });
                // Read on the worker thread at every request, so a change to the switch takes
                // effect at the next refresh.
                boolean adSwitch = PreferencesUtil.getDeskSearchLikeAppFenvezoSwitch(context);
                LogUtil.d("zr_websiteAd", "likeAppGetData adSwitch : " + adSwitch);
                if (adSwitch) {
                    LikeAppUtils.getAdApp(context, new LikeAppUtils.CallBack() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void getData(List<Object> data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8712, new Class[]{List.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (data != null && !data.isEmpty()) {
                                adAppList.clear();
                                adAppList.addAll(data);
                                AnalyticsDelegate.onSwipeDownLikeAppShowClickEvent(context, "swipe_down_likeapp_ad_show_event", "swipe_down_likeapp_ad_show_event");
                                updateGrid();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Refresh logs a click event, reloads both lists and shows a toast. The toast appears at once,
     * not when the new data arrives.
     */
    private void bindRefreshClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8695, new Class[0], Void.TYPE).isSupported) {
            cardBinding.baseCardTop.rightImage.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8706, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Map<String, Object> extend = AnalyticsDelegate.getSearchNewMcpMap("homepage_recomappchangeicon", System.currentTimeMillis(), "", "");
                        AnalyticsDelegate.onSearchNewsClickEvent(context, "SearchRecommendEvent", "recommend_refresh_click", extend);
                        requestData();
                        ToastUtil.show(context, context.getResources().getString(R.string.likeapp_refrash_toast));
                    }
                }
            });
        }
    }

    /**
     * The grid is created in code with AppShowMaxNum columns, so five cells fill exactly one row.
     * The margins are set by casting the content's layout params to LinearLayout.LayoutParams,
     * which needs content's parent to be a LinearLayout.
     */
    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8694, new Class[0], Void.TYPE).isSupported) {
            cardBinding.baseCardTop.leftText.setText(context.getResources().getString(R.string.likeapp_text));
            cardBinding.baseCardTop.rightImage.setImageDrawable(context.getDrawable(R.drawable.ic_refrsh_icon));
            appGrid = new GridLayout(context);
            appGrid.setColumnCount(AppShowMaxNum);
            cardBinding.content.addView(appGrid);
            ((LinearLayout.LayoutParams) cardBinding.content.getLayoutParams()).bottomMargin = (int) context.getResources().getDimension(R.dimen.like_app_content_bottom_margin);
            ((LinearLayout.LayoutParams) cardBinding.content.getLayoutParams()).topMargin = (int) context.getResources().getDimension(R.dimen.like_app_content_top_margin);
            bindRefreshClick();
        }
    }

    /**
     * Views may only be touched on the UI thread, so all the work is posted there. The runnable
     * shows the card, removes every cell and rebuilds the row from the current state of both
     * lists.
     */
    private void updateGrid() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8696, new Class[0], Void.TYPE).isSupported) {
            AsyncHandler.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8707, new Class[0], Void.TYPE).isSupported) {
                        cardBinding.getRoot().setVisibility(View.VISIBLE);
                        int childCount = appGrid.getChildCount();

                        // Removing from the last index downward keeps the indices still to be
                        // removed valid.
                        for (int i = childCount - 1; i >= 0; --i) {
                            appGrid.removeViewAt(i);
                        }

                        int adCount = adAppList.size();
                        int washCount = washAppList.size();

                        // Ads take the first slots, washed apps fill the rest of the five cells
                        int num;
                        // num counts list positions, not views, so a null ad still uses up a slot
                        // but adds no cell; its final value tells the next loop how many slots are
                        // taken.
                        for (num = 0; num < adCount && num < AppShowMaxNum; ++num) {
                            LikeApp ad = (LikeApp) (adAppList.get(num));
                            if (ad != null) {
                                appGrid.addView(createItemView(ad));
                            }
                        }

                        // With 2 ads and 4 washed apps, ads fill cells 0 and 1 and num starts here
                        // at 2; washed apps 0 to 2 fill cells 2 to 4, and the loop stops at num 5.
                        for (int j = 0; j < washCount && num < AppShowMaxNum; ++j, ++num) {
                            LikeApp wash = (LikeApp) (washAppList.get(j));
                            if (wash != null) {
                                appGrid.addView(createItemView(wash));
                            }
                        }

                        LikeappItemViewBinding itemBinding = null;

                        // Pad the row with empty cells
                        for (int j = adCount + washCount; j < AppShowMaxNum; ++j) {
                            // With no ads and 3 washed apps, j runs over 3 and 4 and adds two
                            // blank items with no data or click listener. With 2 ads and 4 washed
                            // apps, j starts at 6 and nothing is added.
                            itemBinding = inflateItemBinding();
                            appGrid.addView(itemBinding.getRoot());
                        }

                    }
                }
            });
        }
    }

    /**
     * The grid is passed only for layout params; the item is not attached, and the caller adds it.
     */
    private LikeappItemViewBinding inflateItemBinding() {
        PatchProxyResult pr = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8697, new Class[0], LikeappItemViewBinding.class);
        // Uses the system LayoutInflater from the card's context. The item is never attached to
        // the grid here; the caller adds it.
        return pr.isSupported ? (LikeappItemViewBinding) pr.result : DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.likeapp_item_view, appGrid, false);
    }

    /**
     * An entry counts as an ad when getAd() returns a NativeAdsResponse; the ad object then takes
     * over click handling and the cell gets an install or view label. All other entries get a
     * plain icon load and the bindItemClick listener. Both kinds show the button and the title.
     */
    private View createItemView(final LikeApp likeApp) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{likeApp}, this, changeQuickRedirect, false, 8698, new Class[]{LikeApp.class}, View.class);
        if (pr.isSupported) {
            return (View) pr.result;
        } else {
            LikeappItemViewBinding itemBinding = inflateItemBinding();
            itemBinding.button.setVisibility(View.VISIBLE);
            Object ad = likeApp.getAd();
            if (ad instanceof NativeAdsResponse) {
                NativeAdsResponse rsp = (NativeAdsResponse) ad;
                // The ad object handles the item root's clicks itself, so no bindItemClick
                // listener is set for ad cells.
                rsp.registerNativeClickableView(itemBinding.root);
                String name = context.getResources().getString(R.string.install);
                // Interaction type 1 switches the label from install to view; any other value
                // keeps install.
                if (rsp.getInteractionType() == 1) {
                    name = context.getResources().getString(R.string.view);
                }

                itemBinding.buttonText.setText(name);
                String iconUrl = likeApp.getIcons();
                if (!TextUtils.isEmpty(iconUrl)) {
                    try {
                        // The icon is centre-cropped and then passed through
                        // GlideRectangleTransform with these arguments. Any exception is only
                        // logged, and the icon view is left as the layout set it.
                        Glide.with(context).load(iconUrl).centerCrop().transform(new GlideRectangleTransform(context, 0, Color.parseColor("#ff0000"), 15)).into(itemBinding.icon);
                    } catch (Exception ex) {
                        DebugUtil.debugRecommendE("LikeAppItemView", "setData err:" + ex);
                    }
                }
            } else {
                try {
                    // Unlike the ad branch, there is no empty check here: the icon value goes
                    // straight to Glide, and any exception is only logged.
                    Glide.with(context).load(likeApp.getIcons()).into(itemBinding.icon);
                } catch (Exception ex) {
                    DebugUtil.debugRecommendE("LikeAppItemView", "else setData err:" + ex);
                }

                this.bindItemClick(itemBinding.getRoot(), likeApp);
            }

            itemBinding.text.setText(likeApp.getTitle());
            return itemBinding.getRoot();
        }
    }

    /**
     * A click reports two analytics events, one carrying the data bean's title and one the package
     * name, then passes the data bean to launchApp.
     */
    private void bindItemClick(View itemView, final LikeApp washData) {
        if (!PatchProxy.proxy(new Object[]{itemView, washData}, this, changeQuickRedirect, false, 8699, new Class[]{View.class, LikeApp.class}, Void.TYPE).isSupported) {
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8708, new Class[]{View.class}, Void.TYPE).isSupported) {
                        String childname = washData.getDataBean().getTitle();
                        Map<String, Object> extend = AnalyticsDelegate.getSearchNewMcpMap("homepage_recomappchangeicon", System.currentTimeMillis(), "", childname);
                        AnalyticsDelegate.onSearchNewsClickEvent(context, "SearchRecommendEvent", "recommend_item_click", extend);
                        AnalyticsDelegate.onSearchLikeAppEvent(context, "SearchLikeAppClick", "click_" + washData.getPackageName());
                        LikeAppView.this.launchApp(context, washData.getDataBean());
                    }
                }
            });
        }
    }

    /**
     * A null bean does nothing. First it tries to start the package's launch intent. An
     * uninstalled package, or any other exception from the launch, moves to the fallback. Below
     * API 23, or with write-storage permission granted, the bean is tagged with the
     * SEARCH_LIKE_APP source and then either opened in the presenter's detail activity or
     * downloaded. Without the permission, only the permission request is made.
     */
    private void launchApp(final Context context, final ItemBean bean) {
        if (!PatchProxy.proxy(new Object[]{context, bean}, this, changeQuickRedirect, false, 8700, new Class[]{Context.class, ItemBean.class}, Void.TYPE).isSupported) {

            if (bean == null) {
                return;
            }

            Intent intent = null;
            try {
                // The context parameter shadows the field. The package manager and preferences use
                // the parameter, while activity starts use this.context; bindItemClick passes the
                // field, so both are the same object.
                PackageManager manager = context.getPackageManager();
                intent = manager.getLaunchIntentForPackage(bean.getPackageName());
                this.context.startActivity(intent);
            } catch (Exception ex) {
                // Not installed: offer details or download instead
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtil.hasPermissions(this.context.getApplicationContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    bean.setSourceType(RecommendAppModel.SOURCE.SEARCH_LIKE_APP);
                    // This switch chooses between the detail activity and a direct download; both
                    // paths set dataType to 2 before going on.
                    if (PreferencesUtil.getAppShowDetailSwitch(context)) {
                        bean.dataType = 2;
                        // When the presenter returns no detail activity class, nothing is opened
                        // and nothing is reported.
                        if (presenter.getDialogActivitycls() != null) {
                            intent = new Intent(context, presenter.getDialogActivitycls());
                            intent.putExtra("recommend_app", bean);
                            this.context.startActivity(intent);
                            (new HttpService()).reportActionOpenDetailForRecommendApp(context, bean);
                            AnalyticsUtils.onEventForRecommendAppForClickDetail(context, bean.getPackageName(), bean);
                        }
                    } else {
                        // The download is passed to showFlowTips as a runnable and starts only
                        // when that runnable is run.
                        DownloadUtil.showFlowTips(this.context, new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @SuppressLint({"MissingPermission"})
                            public void run() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8709, new Class[0], Void.TYPE).isSupported) {
                                    bean.dataType = 2;
                                    DownloadUtil.download(LikeAppView.this.context.getApplicationContext(), bean.getDownloadUrl(), bean.getPackageName(), bean, null, null);
                                }
                            }
                        }, null);
                    }

                } else {
                    // Nothing retries afterwards; the item must be tapped again after the
                    // permission is granted for the fallback to run.
                    PermissionUtil.checkSelfPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
    }
}
