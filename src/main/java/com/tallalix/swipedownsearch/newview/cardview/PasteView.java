/*
 * Shows a paste card that offers the current clipboard text as a search query. requestData hides
 * the card, reads the first clipboard item on a worker thread, and posts showPasteText to the UI
 * thread only when that text differs from the last text seen. Tapping the card logs analytics
 * events and sets the shown text on the activity-scoped SearchViewModel's searchText.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.util.ThreadManager;
import com.tallalix.swipedownsearch.databinding.PasteCardViewBinding;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchViewModel;
import com.tallalix.swipedownsearch.utils.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class PasteView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private Activity activity;
    private PasteCardViewBinding cardBinding;
    /**
     * Static, so it is shared by every PasteView in the process: a clipboard text already shown is
     * not offered again by any instance until the clipboard holds something different. It is null
     * until the first read.
     */
    private static String lastPasteText;

    /**
     * The click listener is bound before any text is shown; a click sends whatever text the card
     * holds at that moment.
     */
    public PasteView(PasteCardViewBinding cardBinding) {
        this.cardBinding = cardBinding;
        this.context = cardBinding.getRoot().getContext();
        this.activity = AppUtils.findActivity(context);
        bindRootClick();
    }

    /**
     * The card is hidden first and stays hidden when the clipboard has no clip or no items, when
     * its text matches lastPasteText, or when reading it throws, because every exception on the
     * worker thread is swallowed.
     */
    public void requestData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8715, new Class[0], Void.TYPE).isSupported) {
            cardBinding.getRoot().setVisibility(View.GONE);
            ThreadManager.getThreadManager().getFixedThreadPool().execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8718, new Class[0], Void.TYPE).isSupported) {
                        try {
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData cd = cm.getPrimaryClip();
                            if (cd != null && cd.getItemCount() > 0) {
                                final CharSequence text = cd.getItemAt(0).getText();
                                // Only show the card for clipboard text not seen before
                                if (!TextUtils.equals(PasteView.lastPasteText, text)) {
                                    // Stored before the UI post, so a second request that runs
                                    // before the post completes already treats this text as shown.
                                    PasteView.lastPasteText = text.toString();
                                    AsyncHandler.runOnUiThread(new Runnable() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        public void run() {
                                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8719, new Class[0], Void.TYPE).isSupported) {
                                                showPasteText(text.toString());
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception ignored) {
                        }

                    }
                }
            });
        }
    }

    /**
     * The activity is cast to ViewModelStoreOwner, so the SearchViewModel is the one scoped to the
     * hosting activity. Setting searchText hands the tapped text to whatever observes that value.
     */
    private void bindRootClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8713, new Class[0], Void.TYPE).isSupported) {
            cardBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8717, new Class[]{View.class}, Void.TYPE).isSupported) {
                        String text = cardBinding.text.getText().toString();
                        Map<String, Object> extend = AnalyticsDelegate.getSearchNewMcpMap("homepage_paste", System.currentTimeMillis(), "", text);
                        AnalyticsDelegate.onSearchNewsClickEvent(context, "SearchPasteEvent", "paste_item_click", extend);
                        AnalyticsDelegate.onSwipeDownPasteShowClickEvent(context, "swipe_down_paste_click_event", "swipe_down_paste_click_event");
                        SearchViewModel searchViewModel = (new ViewModelProvider((ViewModelStoreOwner) activity)).get(SearchViewModel.class);
                        searchViewModel.searchText.setValue(text);
                    }
                }
            });
        }
    }

    /**
     * Empty text leaves the card hidden and logs no show event. Otherwise the card is made
     * visible, the show event is logged and the text is set.
     */
    private void showPasteText(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8714, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (!TextUtils.isEmpty(text)) {
                cardBinding.getRoot().setVisibility(View.VISIBLE);
                AnalyticsDelegate.onSwipeDownPasteShowClickEvent(context, "swipe_down_paste_show_event", "swipe_down_paste_show_event");
                cardBinding.text.setText(text);
            }
        }
    }
}
