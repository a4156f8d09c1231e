/*
 * A card view that lists autocomplete suggestions for typed text. init inflates the layout into
 * this view. initAutoComplete needs that binding; it builds an Autocomplete whose responses are
 * moved to the UI thread and pushed into an AutoAdapter along with the caller's click callback.
 * Callers reach the Autocomplete through getAutocomplete.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.AutocompleteViewBinding;
import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.utils.Autocomplete;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteView extends BaseCardView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Autocomplete autocomplete;
    private AutocompleteViewBinding binding;
    private AutoAdapter adapter;

    public AutoCompleteView(Context context) {
        super(context);
    }

    /**
     * Null until initAutoComplete has run.
     */
    public Autocomplete getAutocomplete() {
        return autocomplete;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8823, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.init();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated layout to this view; binding stays null until this runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.autocomplete_view, this, true);
    }

    /**
     * 补全时需要回调item的点击事件给外部
     */
    public void initAutoComplete(final AutoAdapter.ItemClickCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 8824, new Class[]{AutoAdapter.ItemClickCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        // The response callback reads the adapter field only when its runnable runs, so the
        // adapter must be assigned below before any response's runnable executes.
        autocomplete = new Autocomplete(new Autocomplete.Callback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBackResponse(final List<String> list, final String keyword) {
                if (PatchProxy.proxy(new Object[]{list, keyword}, this, changeQuickRedirect, false, 8825, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Hands the list to the UI thread, since adapter updates touch views and
                // callBackResponse is not bound to a thread here.
                AsyncHandler.runOnUiThread(new Runnable() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8826, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        // Passes the caller's callback with every list, so row taps reach it with
                        // the suggestion text.
                        adapter.setItems(list, keyword, callback);
                    }

                });
            }

        });
        // Starts with an empty list; rows appear once the first response is applied.
        adapter = new AutoAdapter(getContext(), new ArrayList());
        binding.recycleview.setAdapter(adapter);
        binding.recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public AutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
