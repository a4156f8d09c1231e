/*
 * Base for local-result cards built on the base_new_card binding. setData copies the list and
 * keyword, clears the container and asks the subclass's getView for one row per entry; a null or
 * empty list hides the card. initView runs from this constructor before any subclass field
 * initializers, so an override must not rely on them.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A local result card (base_new_card): a title row and a list of rows, one per result, made by
 * getView(index). setData hides the card when the list is empty.
 */
public abstract class CommonSearchItemView {
    protected final BaseNewCardBinding mBinding;
    protected final Context mContext;
    /** The same as mContext, under the name the cards' analytics hooks use. */
    protected final Context context;
    protected final LinearLayout mContainer;
    protected List<Object> mDataList = new ArrayList<>();
    protected String mKeyword = "";

    public CommonSearchItemView(BaseNewCardBinding binding) {
        mBinding = binding;
        mContext = binding.getRoot().getContext();
        context = mContext;
        mContainer = binding.content;
        initView();
    }

    /** The row of the result at index. */
    public abstract View getView(int index);

    /** Sets up the title row; subclasses set its text. */
    public void initView() {
        mBinding.baseCardTop.rightImage.setVisibility(View.GONE);
    }

    public void setData(List<Object> list, String keyword) {
        // The list is copied, so later changes by the caller do not alter the entries that getView
        // reads by index.
        mDataList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mKeyword = keyword == null ? "" : keyword;
        // Old rows are removed first, so repeated calls replace the rows rather than append to
        // them.
        mContainer.removeAllViews();
        if (mDataList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            // mDataList and mKeyword are both set before this loop, so getView can read either for
            // the row at index i.
            mContainer.addView(getView(i));
        }
        setVisibility(View.VISIBLE);
    }

    public void setVisibility(int visibility) {
        mBinding.getRoot().setVisibility(visibility);
    }

    /** Called with the tapped result's name before it opens. */
    public void onItemClickForAnalytics(String itemName) {
    }
}
