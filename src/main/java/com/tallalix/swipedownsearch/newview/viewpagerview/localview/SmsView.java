/*
 * Builds the rows of a card of matching SMS messages. Each row shows the phone number, then the
 * body with the first case-insensitive keyword match coloured, then a day field cut from the
 * message item's date string. A tap logs the phone number. It then runs the attached suggestion's
 * search, or, without one, sends a view intent carrying the message's address and thread id.
 * initView only adds the card title, and as in each method here, a PatchProxy call that reports
 * itself supported replaces the method body.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.Sms;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.SmsItemViewBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SmsView extends CommonSearchItemView {
    /**
     * Redirect passed to each PatchProxy.proxy call in this class; a supported result makes the
     * method return early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SmsView(BaseNewCardBinding mBinding) {
        super(mBinding);
    }

    @Override public View getView(final int index) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { new Integer(index) }, this,
            changeQuickRedirect, false, 9014, new Class[] { int.class }, View.class);
        if (patchProxyResult.isSupported) return (View) patchProxyResult.result;

        SmsItemViewBinding smsBinding = DataBindingUtil.inflate(
            (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.sms_item_view, mContainer, false);
        // The entry at this index in the inherited list must be an Sms, or the cast throws.
        final Sms sms = (Sms) mDataList.get(index);
        smsBinding.user.setText(sms.getPhoneNumber());
        SpannableString spannedText = new SpannableString(sms.getBody());
        // The match is found on lowercased copies and applied to the unmodified body, colouring
        // keyword-length characters from the found index.
        int indexTip = sms.getBody().toLowerCase().indexOf(mKeyword.toLowerCase());
        if (indexTip != -1) {
            spannedText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.keyword_text_color)),
                indexTip, indexTip + mKeyword.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        smsBinding.text.setText(spannedText);
        // With no message item the date step is skipped and the date view keeps its layout
        // default.
        if (sms.getSmsItem() != null) {
            String date = sms.getSmsItem().getDate();
            try {
                // The date is split on slashes and its second and third parts go to the sms_date
                // format, so a value a/b/c passes b and c. A null date, or one with fewer than
                // three parts, throws inside the try and is swallowed.
                String[] splitArray = date.split("/");
                smsBinding.date.setText(mContext.getResources().getString(R.string.sms_date, splitArray[1], splitArray[2]));
            } catch (Exception e) {
                // A malformed date leaves the date field empty
            }
        }
        bindClick(smsBinding.getRoot(), sms);
        return smsBinding.getRoot();
    }

    @Override public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9013, new Class[0],
            Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        mBinding.baseCardTop.leftText.setText(mContext.getResources().getString(R.string.sms));
    }

    /**
     * The Sms is captured as final so the anonymous listener can still read it after getView
     * returns.
     */
    private void bindClick(View root, final Sms sms) {
        if (PatchProxy.proxy(new Object[] { root, sms }, this, changeQuickRedirect, false, 9015,
            new Class[] { View.class, Sms.class }, Void.TYPE).isSupported) {
            return;
        }
        root.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onClick(View v) {
                if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 9016,
                    new Class[] { View.class }, Void.TYPE).isSupported) {
                    return;
                }
                onItemClickForAnalytics(sms.getPhoneNumber());
                // An attached suggestion takes precedence over the direct messaging intent.
                if (sms.getTn_suggestion() != null) {
                    sms.getTn_suggestion().startActivityForSearch(mContext);
                } else {
                    // ACTION_VIEW with the mms-sms directory type, plus address and thread_id
                    // extras from the message item, is started from the inherited context.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("vnd.android-dir/mms-sms");
                    intent.putExtra("address", sms.getSmsItem().getAddress());
                    intent.putExtra("thread_id", sms.getSmsItem().getThread_id());
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
