/*
 * Drives a search-history card: it loads saved query strings off the UI thread and renders each
 * one as a chip in a flex layout. The user can fold extra lines, run a saved query, or delete
 * single entries or all of them. Two modes share the chips' delete badges: in normal mode
 * rightImage is visible and a tap searches, while in delete mode rightLayout is visible and a tap
 * removes the chip. Fold handling reads the flex lines after layout, so every change to the chips
 * is followed by refreshFoldState.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.util.ThreadManager;
import com.tallalix.commonxy.dialog.CommonDialog;
import com.tallalix.swipedownsearch.newview.SettingActivity;
import com.tallalix.swipedownsearch.BaseSearchView;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.HistoryCardViewBinding;
import com.tallalix.swipedownsearch.databinding.HistoryItemViewBinding;
import com.tallalix.swipedownsearch.newview.DeleteAllHistoryBottomView;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchViewModel;
import com.tallalix.swipedownsearch.sql.SQLUtil;
import com.tallalix.swipedownsearch.utils.AppUtils;

import java.util.List;
import java.util.Map;

public class HistoryView {
    /**
     * context comes from the binding's root view, and activity is found from it. activity must be
     * a ViewModelStoreOwner for a tap on a history chip to start a search.
     */
    private Context context;
    private Activity activity;
    private HistoryCardViewBinding binding;
    /**
     * Fold toggle state, flipped by foldIcon and read by updateFoldState.
     */
    private boolean folded = false;

    public HistoryView(HistoryCardViewBinding binding) {
        this.binding = binding;
        context = binding.getRoot().getContext();
        activity = AppUtils.findActivity(context);

        initView();
    }

    /**
     * Leaves delete mode: restores rightImage and hides rightLayout and every chip's delete badge.
     * bindItemClick also calls it when the last chip is removed.
     */
    public void clickComplete() {
        binding.rightImage.setVisibility(View.VISIBLE);
        binding.rightLayout.setVisibility(View.GONE);
        for (int i = 0; i < binding.flexLay.getChildCount(); i++) {
            View v = binding.flexLay.getChildAt(i);
            View view = v.findViewById(R.id.delete);
            view.setVisibility(View.GONE);
        }
    }

    public void requestData() {
        // History display defaults to on when the setting was never stored; when it is off, the
        // card is hidden and no query runs.
        boolean isHistoryOpen = BaseSearchView.getBoolean(context, SettingActivity.HISTORY_SWITCH, true);
        if (!isHistoryOpen) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // With no chips yet, the card stays hidden until data arrives. If the query then returns
        // null or an empty list, nothing on the UI changes.
        if(binding.flexLay.getChildCount()<=0){
            binding.getRoot().setVisibility(View.GONE);
        }
        // The database read runs on a pool thread, and only the view updates are posted back to
        // the UI thread.
        ThreadManager.getThreadManager().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<Object> history = SQLUtil.getHistory(context);
                if (history != null && !history.isEmpty()) {
                    AsyncHandler.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AnalyticsDelegate.onSwipeDownHistoryShowClickEvent(context,
                                    "swipe_down_history_show_event", "swipe_down_history_show_event");

                            binding.getRoot().setVisibility(View.VISIBLE);
                            showHistory(history);
                        }
                    });
                }

            }
        });
    }

    private void bindClickListeners() {
        binding.foldIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folded = !folded;
                binding.foldIcon.setImageDrawable(context.getDrawable(folded ? R.drawable.ic_fold : R.drawable.ic_unfold));
                updateFoldState();
            }
        });

        // Enters delete mode by swapping the header's right-side views and showing the badge on
        // each existing chip.
        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rightImage.setVisibility(View.GONE);
                binding.rightLayout.setVisibility(View.VISIBLE);

                for (int i = 0; i < binding.flexLay.getChildCount(); i++) {
                    View chip = binding.flexLay.getChildAt(i);
                    View deleteBadge = chip.findViewById(R.id.delete);
                    deleteBadge.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickComplete();
            }
        });

        // Logs the tap and then asks for confirmation; nothing is deleted until the dialog's ok.
        binding.deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = AnalyticsDelegate.getSearchNewMcpMap(
                        "homepage_searchhistorydelicon", System.currentTimeMillis(),
                        "", "");
                AnalyticsDelegate.onSearchNewsClickEvent(context,
                        "SearchDeleteHistoryEvent",
                        "delete_history_click", map);

                showDeleteAllDialog();
            }
        });
    }

    private void initView() {
        binding.leftText.setText(context.getResources().getString(R.string.history_text));

        bindClickListeners();
    }

    private void refreshFoldState() {
        // Deferred with post so that updateFoldState counts the flex lines after the added or
        // removed chips have been laid out, instead of reading a stale line list.
        binding.flexLay.post(new Runnable() {
            @Override
            public void run() {
                updateFoldState();
            }
        });

    }

    /**
     * Shows foldIcon only when the chips span more than one line. With several lines and folded
     * false, the line limit is 1; otherwise it is 2. For example, three lines start at 1, and one
     * tap on foldIcon sets folded and allows 2. requestLayout and invalidate make the new limit
     * take effect.
     */
    private void updateFoldState() {
        int size = binding.flexLay.getFlexLines().size();
        binding.foldIcon.setVisibility(size > 1 ? View.VISIBLE : View.GONE);

        if (size > 1 && !folded) binding.flexLay.setLineNum(1);
        else binding.flexLay.setLineNum(2);

        binding.flexLay.requestLayout();
        binding.flexLay.invalidate();

    }

    private void showDeleteAllDialog() {
        new CommonDialog(context, new DeleteAllHistoryBottomView(context) {
            @Override
            public void ok() {

                Map<String, Object> map = AnalyticsDelegate.getSearchNewMcpMap(
                        "homepage_searchhistoryalldel", System.currentTimeMillis(),
                        "", "");
                AnalyticsDelegate.onSearchNewsClickEvent(context,
                        "SearchDeleteHistoryEvent",
                        "delete_history_complete_click", map);

                // Confirming dismisses the dialog, empties the stored history and hides the card.
                dialogCancel();
                SQLUtil.clearHistory(context);
                binding.getRoot().setVisibility(View.GONE);
            }
        }, true, false).show();
    }

    private void showHistory(List<Object> history) {
        // Rebuilds the chips from scratch so that a repeated requestData does not duplicate them.
        // Each entry is cast to String, so a non-String element throws ClassCastException.
        binding.flexLay.removeAllViews();
        for (int i = 0; i < history.size(); i++) {
            binding.flexLay.addView(createHistoryItemView((String) history.get(i)));
        }
        refreshFoldState();
    }

    private View createHistoryItemView(String history) {
        // Inflated against flexLay to get its layout params but not attached; the caller adds the
        // view.
        HistoryItemViewBinding mViewBinding = DataBindingUtil.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.history_item_view,
                binding.flexLay,
                false);
        mViewBinding.text.setText(history);
        // A chip created while delete mode is active (rightImage hidden) shows its badge at once,
        // matching the existing chips.
        if (binding.rightImage.getVisibility() != View.VISIBLE) {
            mViewBinding.delete.setVisibility(View.VISIBLE);
        }
        bindItemClick(mViewBinding.getRoot(), history);
        return mViewBinding.getRoot();
    }

    private void bindItemClick(View v, String history) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The badge's visibility decides the action, so the same tap deletes in delete
                // mode and searches otherwise.
                View delete = view.findViewById(R.id.delete);
                if (delete.getVisibility() == View.VISIBLE) {
                    Map<String, Object> map = AnalyticsDelegate.getSearchNewMcpMap(
                            "homepage_searchsingledel", System.currentTimeMillis(),
                            "", history);
                    AnalyticsDelegate.onSearchNewsClickEvent(context,
                            "SearchDeleteHistoryEvent",
                            "delete_single_history_click", map);

                    // Removes the entry from storage and the chip from the layout, then recounts
                    // the lines. Removing the last chip also leaves delete mode and hides the
                    // card.
                    SQLUtil.deleteHistory(context, history);
                    binding.flexLay.removeView(view);
                    refreshFoldState();
                    if (binding.flexLay.getChildCount() == 0) {
                        clickComplete();
                        binding.getRoot().setVisibility(View.GONE);
                    }
                } else {
                    // The provider is built on the activity, so this SearchViewModel is the
                    // activity-scoped instance that other components of that activity share, and
                    // setting searchText hands the query to it.
                    ViewModelProvider provider = new ViewModelProvider((ViewModelStoreOwner) activity);
                    provider.get(SearchViewModel.class).searchText.setValue(history);//触发搜索

                    Map<String, Object> map = AnalyticsDelegate.getSearchNewMcpMap(
                            "homepage_searchhistory", System.currentTimeMillis(),
                            "", history);
                    AnalyticsDelegate.onSearchNewsClickEvent(context,
                            "SearchDeleteHistoryEvent",
                            "delete_history_search_click", map);

                    AnalyticsDelegate.onSwipeDownHistoryShowClickEvent(context,
                            "swipe_down_history_click_event",
                            "swipe_down_history_click_event");
                }
            }
        });
    }
}
