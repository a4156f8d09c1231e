/*
 * Builds and fills a hot-search card inside a view binding. The constructor resolves the context
 * and the hosting activity, then calls initViews, which adds a vertical row container and wires an
 * optional header icon that opens a more-hot-words screen in the search box package. requestData
 * fetches hot words from HotSHA on a fixed thread pool, then switches to the UI thread to show the
 * card, log a show event and lay out up to six words, two per row, through showHotWords and
 * createRow. Each word item gets a click handler from bindItemClick. Every method first asks
 * PatchProxy whether it handles the call, and if it does, returns without running its own body.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.searchbox.SearchBoxManager;
import com.tallalix.freemelite.common.searchbox.SearchboxConfig;
import com.tallalix.freemelite.common.util.ThreadManager;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.hotwordbean.HotWordShowBean;
import com.tallalix.swipedownsearch.databinding.HotwordCardViewBinding;
import com.tallalix.swipedownsearch.utils.AppUtils;
import com.tallalix.swipedownsearch.utils.HotSHA;
import com.tallalix.swipedownsearch.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

/**
 * 热搜card
 */
public class HotWordView {
    /**
     * Static redirect slot passed to every PatchProxy check in this class; the anonymous classes
     * each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private HotwordCardViewBinding binding;
    private Context context;
    /**
     * Found from the binding's context and used as the Glide lifecycle owner for the row icons.
     */
    private Activity activity;
    /**
     * Holds one inflated row per pair of hot words; it is created in initViews, so it exists
     * before requestData reads its child count.
     */
    private LinearLayout hotWordContainer;

    public HotWordView(HotwordCardViewBinding binding) {
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        this.activity = AppUtils.findActivity(context);
        // Must run last, because initViews reads context and binding, which are set just above.
        initViews();
    }

    public void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8687, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Hides the card only while no rows have been shown yet, so a refresh keeps the earlier
        // words visible until new ones arrive.
        if (hotWordContainer.getChildCount() <= 0) {
            binding.getRoot().setVisibility(View.GONE);
        }
        // The HotSHA fetch runs on a pool thread, and the view is touched only inside the
        // UI-thread runnable below.
        ThreadManager.getThreadManager().getFixedThreadPool().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8691, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                HotSHA.getHotTalk(new HotSHA.CallBack() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.tallalix.swipedownsearch.utils.HotSHA.CallBack
                    public void getData(List<HotWordShowBean> list) {
                        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8692, new Class[]{List.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // With a null or empty result nothing changes: a card that was hidden
                        // above stays hidden, and one already showing keeps its old rows.
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        AsyncHandler.runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // java.lang.Runnable
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8693, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // The card becomes visible only once a non-empty list exists, and
                                // the show event is logged before the rows are rebuilt.
                                HotWordView.this.binding.getRoot().setVisibility(View.VISIBLE);
                                AnalyticsDelegate.onSwipeDownHotWordShowClickEvent(HotWordView.this.context, "swipe_down_hotword_show_event", "swipe_down_hotword_show_event");
                                HotWordView.this.showHotWords(list);
                            }
                        });
                    }
                });
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8682, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The header label comes from a string resource, and the rows go into a container added to
        // binding.content with match-parent width and wrap-content height.
        binding.leftText.setText(context.getResources().getString(R.string. hotword_text));
        hotWordContainer = new LinearLayout(context);
        hotWordContainer.setOrientation(LinearLayout.VERTICAL);
        hotWordContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        binding.content.addView(hotWordContainer);
        // The header icon is made visible and clickable only when the package manager can resolve
        // the more-hot-words activity.
        if (isMoreHotWordAvailable()) {
            binding.icBackIcon.setVisibility(View.VISIBLE);
            binding.icBackIcon.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8689, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Any exception from starting the activity is caught and ignored, so a failed
                    // launch does nothing visible.
                    try {
                        Intent intent = new Intent();
                        intent.setClassName(SearchboxConfig.ToSearchBox.SEARCH_BOX_PACKAGE_NAME, "com.android.droi.searchbox.hotword.MoreHotWordActivity");
                        HotWordView.this.context.startActivity(intent);
                    } catch (Exception unused) {
                    }
                }
            });
        }
    }

    private boolean isMoreHotWordAvailable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8683, new Class[]{}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Intent intent = new Intent();
        intent.setClassName(SearchboxConfig.ToSearchBox.SEARCH_BOX_PACKAGE_NAME, "com.android.droi.searchbox.hotword.MoreHotWordActivity");
        // resolveActivity with flags 0 returns null when no installed activity matches the
        // explicit package and class name.
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    private void showHotWords(List<HotWordShowBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8684, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The old rows are cleared first, so repeated callbacks replace the words instead of
        // appending to them.
        this.hotWordContainer.removeAllViews();
        // The count is capped at six. For example, 5 words give size 5, rows (0,1) and (2,3), then
        // word 4 alone; 8 words give size 6, three full rows, and words 6 and 7 are dropped.
        int size = list.size() > 6 ? 6 : list.size();
        for (int i = 0; i < size / 2; i++) {
            this.hotWordContainer.addView(createRow(list.get(i * 2), list.get((i * 2) + 1)));
        }
        // An odd size can only occur when the list has six or fewer items, so list.size()-1 is the
        // same index as size-1 here.
        if (size % 2 != 0) {
            this.hotWordContainer.addView(createRow(list.get(list.size() - 1), null));
        }
    }

    private View createRow(HotWordShowBean firstBean, HotWordShowBean secondBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{firstBean, secondBean}, this, changeQuickRedirect, false, 8685, new Class[]{HotWordShowBean.class, HotWordShowBean.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflates against the container so the row gets its layout params, but with attachToRoot
        // false, because showHotWords adds the row itself.
        View row = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hotword_line_layout, this.hotWordContainer, false);
        // Each item is made visible only when its bean is present, so a null secondBean leaves
        // item2 with whatever visibility the layout gives it.
        if (firstBean != null) {
            ((TextView) row.findViewById(R.id.text1)).setText(firstBean.getTitle());
            Glide.with(this.activity).load(firstBean.getBean().getLabel_icon()).into((ImageView) row.findViewById(R.id.imageView1));
            View firstItem = row.findViewById(R.id.item1);
            firstItem.setVisibility(View.VISIBLE);
            bindItemClick(firstItem, firstBean);
        }
        if (secondBean != null) {
            ((TextView) row.findViewById(R.id.text2)).setText(secondBean.getTitle());
            Glide.with(this.activity).load(secondBean.getBean().getLabel_icon()).into((ImageView) row.findViewById(R.id.imageView2));
            View secondItem = row.findViewById(R.id.item2);
            secondItem.setVisibility(View.VISIBLE);
            bindItemClick(secondItem, secondBean);
        }
        return row;
    }

    private void bindItemClick(View view, final HotWordShowBean hotWordShowBean) {
        if (PatchProxy.proxy(new Object[]{view, hotWordShowBean}, this, changeQuickRedirect, false, 8686, new Class[]{View.class, HotWordShowBean.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 8690, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each click logs two analytics events, a hot-word click with the word's title and
                // a swipe-down click event, before the link is opened.
                Map<String, Object> searchNewMcpMap = AnalyticsDelegate.getSearchNewMcpMap("homepage_clickhotsearchboard", System.currentTimeMillis(), "", hotWordShowBean.getTitle());
                AnalyticsDelegate.onSearchNewsClickEvent(HotWordView.this.context, "SearchHotWordEvent", "hotword_click", searchNewMcpMap);
                AnalyticsDelegate.onSwipeDownHotWordShowClickEvent(HotWordView.this.context, "swipe_down_hotword_click_event", "swipe_down_hotword_click_event");
                SearchBoxManager searchBoxManager = new SearchBoxManager();
                // The link goes to the search box when it reports itself enabled for this context;
                // otherwise it opens in a browser started from the clicked view's context.
                if (searchBoxManager.searchboxEnable(HotWordView.this.context)) {
                    searchBoxManager.searchClick(HotWordView.this.context, hotWordShowBean.getBean().getLink(),1);
                } else {
                    Utils.startBrowser(clickedView.getContext(), hotWordShowBean.getBean().getLink(), false);
                }
            }
        });
    }
}
