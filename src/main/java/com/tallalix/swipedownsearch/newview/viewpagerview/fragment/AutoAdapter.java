/*
 * Shows autocomplete suggestions as rows with a tinted search icon and the typed keyword
 * highlighted, and reports a tapped row's text through ItemClickCallback. setItems replaces the
 * list and stores the keyword and callback that onBindViewHolder and the row click listeners read
 * later, so it must be called before rows bind. AutoCompleteView creates this adapter and feeds it
 * each autocomplete response.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.AutocompleteItemViewBinding;
import com.tallalix.swipedownsearch.utils.CommonAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class AutoAdapter extends CommonAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Highlight target; it must be non-null when rows bind, because onBindViewHolder calls
     * toLowerCase on it.
     */
    private String keyword;
    private ItemClickCallback itemClickCallback;

    public AutoAdapter(@NonNull Context context, List data) {
        super(context, R.layout.autocomplete_item_view, data);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[] { holder, new Integer(position) }, this, changeQuickRedirect, false, 8819, new Class[] { ListViewHolder.class, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }

        final AutocompleteItemViewBinding binding = (AutocompleteItemViewBinding) holder.itemBinding;
        final String text = (String) getItem(position);
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_swipe_new_search);
        drawable.setTint(Color.parseColor("#838693"));
        binding.search.setImageDrawable(drawable);
        SpannableString spannableText = new SpannableString(text);
        // The match is case-insensitive and only the first occurrence is colored. Text "Google
        // Maps" with keyword "map" gives startIndex 7 and a span over 7 to 10; no match leaves the
        // text plain.
        int startIndex = text.toLowerCase().indexOf(keyword.toLowerCase());
        if (startIndex != -1) {
            spannableText.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.keyword_text_color)),
                    startIndex, startIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.text.setText(spannableText);
        // The listener captures this row's text, so a recycled view gets a new listener on each
        // bind.
        bindClickListener(binding.getRoot(), text);
    }

    public void setItems(List<String> items, String keyword, ItemClickCallback itemClickCallback) {
        if (PatchProxy.proxy(new Object[] { items, keyword, itemClickCallback }, this, changeQuickRedirect, false, 8821, new Class[] { List.class, String.class, ItemClickCallback.class }, Void.TYPE).isSupported) {
            return;
        }

        // The callback is stored on every call, so each response can bring its own handler.
        super.setItems(items);
        this.keyword = keyword;
        this.itemClickCallback = itemClickCallback;
    }

    private void bindClickListener(View itemView, final String text) {
        if (PatchProxy.proxy(new Object[] { itemView, text }, this, changeQuickRedirect, false, 8820, new Class[] { View.class, String.class }, Void.TYPE).isSupported) {
            return;
        }

        itemView.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8822, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Reads the field at click time, so the handler from the latest setItems is used
                // even for rows bound earlier.
                itemClickCallback.callback(text);
            }

        });

    }

    /**
     * 补全列表点击事件通知
     */
    public interface ItemClickCallback {

        void callback(String text);

    }

}
