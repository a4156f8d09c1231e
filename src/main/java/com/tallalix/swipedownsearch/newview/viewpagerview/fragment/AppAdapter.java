/*
 * Binds each SearchAppBean to an app search row: it sets the name, a "size | downloads" summary
 * and an icon loaded with Glide, and wires the row's action button to
 * SearchPresenter.shortcutClick. Items come from the CommonAdapter base through getItem, and
 * AppSearchFragment supplies both the list and the presenter. Every method first calls
 * PatchProxy.proxy and skips its body when the redirect in changeQuickRedirect reports the call as
 * supported.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.databinding.AppSearchItemBinding;
import com.tallalix.swipedownsearch.utils.CommonAdapter;
import com.tallalix.swipedownsearch.utils.SizeConverter;
import com.tallalix.thridprovider.downloadapk._new.SearchAppItemBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class AppAdapter extends CommonAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the action-button clicks of every row this adapter binds.
     */
    private final SearchPresenter presenter;

    public AppAdapter(@NonNull Context context, int itemLayoutId, List<SearchAppBean> items,
                      SearchPresenter presenter) {
        super(context, itemLayoutId, items);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[] { holder, new Integer(position) }, this,
            changeQuickRedirect, false, 8799,
            new Class[] { ListViewHolder.class, int.class }, Void.TYPE).isSupported) {
            return;
        }
        AppSearchItemBinding binding = (AppSearchItemBinding) holder.itemBinding;
        SearchAppBean appItemData = (SearchAppBean) getItem(position);

        // A null item skips the text and icon binding.
        if(appItemData != null){
            String title = appItemData.getAppName();
            if(!TextUtils.isEmpty(title)) {
                binding.title.setText(title);
            }

            String fileSize = appItemData.getFileSize();
            int downCount = appItemData.getAppDownCount();

            // A size that parses to a number above zero is reformatted by SizeConverter.B.convert.
            // A non-numeric or non-positive value keeps the raw string in the summary.
            if(!TextUtils.isEmpty(fileSize)) {
                float size = 0;
                try {
                    size = Float.parseFloat(fileSize);
                } catch (Exception e) {
                    //fileSize is not a float string, ignore it
                }
                if (size > 0) {
                    fileSize = SizeConverter.B.convert(size);
                }
            }
            String downText;
            // Counts above 1000 are shown as (downCount / 1000) / 10.0F followed by the _w suffix
            // string. For 25000, integer division gives 25 and dividing by 10.0F gives 2.5, so the
            // text is "2.5" plus that suffix. A count of 1000 or less is printed as-is with the
            // plain suffix string.
            if (downCount > 1000) {
                String downCountString = "" + (downCount / 1000) / 10.0F ;
                downText = context.getResources().getString(R.string.app_search_item_downcount_text_w);
                downCountString += downText;
                downText = downCountString;
            } else {
               downText = downCount + context.getResources().getString(R.string.app_search_item_downcount_text);
            }
            downText = fileSize + " | " + downText;
            binding.intro.setText(downText);

            String iconUrl = appItemData.getIconUrl();
            if(!TextUtils.isEmpty(iconUrl)) {
                // An empty URL skips the Glide load, so the icon view keeps its current drawable.
                Glide.with(this.context).load(iconUrl).into(binding.icon);
            }
        }

        binding.action.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect,
                    false, 8801, new Class[] { View.class },
                    Void.TYPE).isSupported) {
                    return;
                }

                // The item's SearchAppItemBean is converted by SearchAppItemBean.TransItemBean
                // before it reaches the presenter, together with the adapter's context.
                presenter.shortcutClick(SearchAppItemBean.TransItemBean
                    (appItemData.getSearchAppItemBean()), context);
            }
        });
    }
}
