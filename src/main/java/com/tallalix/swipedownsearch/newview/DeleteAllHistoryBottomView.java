/*
 * Confirmation content for deleting all history, shown inside a bottom dialog. The constructor
 * inflates the layout into this view through data binding and then wires two buttons: ok calls the
 * subclass's ok(), and cancel calls dialogCancel(), which cancels the hosting bottom dialog
 * through superCancel. Subclasses decide what ok() does, including whether it closes the dialog.
 */
package com.tallalix.swipedownsearch.newview;

import com.tallalix.swipedownsearch.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallalix.commonxy.dialog.BottomView;
import com.tallalix.swipedownsearch.databinding.DeleteallhistoryBottomviewBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class DeleteAllHistoryBottomView extends BottomView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DeleteallhistoryBottomviewBinding binding;

    /**
     * Runs on a click of the binding's ok view; nothing in this class dismisses the dialog
     * afterwards.
     */
    public abstract void ok();

    public DeleteAllHistoryBottomView(Context context) {
        super(context);
        // Passing this with attachToRoot true makes the layout a child of this view; the binding
        // must be assigned before bindClickListeners reads its ok and cancel views.
        this.binding = (DeleteallhistoryBottomviewBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.deleteallhistory_bottomview, this, true);
        this.bindClickListeners();
    }

    private void bindClickListeners() {
        // When PatchProxy reports the call as supported, no listeners are attached, so both
        // buttons do nothing.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8580, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            this.binding.ok.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8582, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        DeleteAllHistoryBottomView.this.ok();
                    }

                }
            });
            this.binding.cancel.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8583, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        DeleteAllHistoryBottomView.this.dialogCancel();
                    }

                }
            });
        }
    }

    /**
     * Overrides BottomView's dialogCancel, so the cancel button and any other caller of
     * dialogCancel both end in the bottom dialog's superCancel.
     */
    @Override
    public void dialogCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8581, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            this.getBottomDialog().superCancel();
        }
    }
}
