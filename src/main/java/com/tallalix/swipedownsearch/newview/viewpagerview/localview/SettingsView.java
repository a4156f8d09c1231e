/*
 * Builds the rows of a card of matching local settings. initView sets the card title, and getView
 * turns each entry of the inherited data list into a row. Each row highlights the first
 * case-insensitive match of the current keyword in the suggestion's shown title. A tap logs that
 * title and starts the suggestion's search. getView, initView, bindClick and onClick each first
 * hand their call to PatchProxy, and return early when it reports the call as supported.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.Settings;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.SettingsItemViewBinding;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SettingsView extends CommonSearchItemView {
    /**
     * Redirect passed to each PatchProxy.proxy call in this class; when a call returns
     * isSupported, the method skips its body, and getView returns the proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SettingsView(BaseNewCardBinding mBinding) {
        super(mBinding);
    }

    @Override public View getView(final int index) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { new Integer(index) }, this,
            changeQuickRedirect, false, 9010, new Class[] { int.class }, View.class);
        if (patchProxyResult.isSupported) return (View) patchProxyResult.result;

        // Inflated against the container only for layout params and not attached, so the caller
        // adds the returned root itself.
        SettingsItemViewBinding settingBinding = DataBindingUtil.inflate(
            (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.settings_item_view, mContainer,
            false);
        // The inherited list holds plain objects, so the entry at this index must be a Settings or
        // the cast throws.
        Settings settings = (Settings) mDataList.get(index);
        TN_Suggestion suggestion = settings.getTn_suggestion();
        // Without a suggestion the row keeps its layout defaults and gets no click handler.
        if (suggestion != null) {
            String query = suggestion.getShowTitle();
            if (!TextUtils.isEmpty(query)) {
                SpannableString spannedText = new SpannableString(query);
                // Both strings are lowercased for the search, and the index found is used on the
                // original title: title Display with keyword play gives index 3, so the colour
                // span covers indices 3 up to 7, exclusive.
                int indexTip = query.toLowerCase().indexOf(mKeyword.toLowerCase());
                if (indexTip != -1) {
                    spannedText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.keyword_text_color)),
                        indexTip, indexTip + mKeyword.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                settingBinding.text.setText(spannedText);
            }
            // The click is bound even when the title was empty and the text was left unset.
            bindClick(settingBinding.getRoot(), suggestion);
        }
        return settingBinding.getRoot();
    }

    @Override public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9009, new Class[0],
            Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        mBinding.baseCardTop.leftText.setText(mContext.getResources().getString(R.string.localsettings));
    }

    private void bindClick(View root, final TN_Suggestion suggestion) {
        if (PatchProxy.proxy(new Object[] { root, suggestion }, this, changeQuickRedirect, false, 9011,
            new Class[] { View.class, TN_Suggestion.class }, Void.TYPE).isSupported) {
            return;
        }
        root.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onClick(View v) {
                if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 9012,
                    new Class[] { View.class }, Void.TYPE).isSupported) {
                    return;
                }
                onItemClickForAnalytics(suggestion.getShowTitle());
                suggestion.startActivityForSearch(mContext);
            }
        });
    }

}
