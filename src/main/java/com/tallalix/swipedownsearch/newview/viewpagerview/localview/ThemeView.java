/*
 * Fills a search-results card with up to three theme cells in a three-column grid. The constructor
 * resolves the context and activity, then runs initView, which titles the card, hides its right
 * image and adds an empty grid. setData relies on that order, since refreshGrid writes into the
 * grid. setData hides the card and copies the list, and it only shows and rebuilds the grid for a
 * non-empty list. Each filled cell loads an image with Glide and routes its two taps either to the
 * presenter's host callback or to Router.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.tallalix.freemelite.common.Router;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.ThemeItem;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.ThemeItemViewBinding;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchPresenter;
import com.tallalix.swipedownsearch.utils.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ThemeView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds raw objects; createItemView casts each shown entry to ThemeItem.
     */
    private List<Object> items = new ArrayList<>();
    private BaseNewCardBinding binding;
    private Context context;
    private GridLayout themeGrid;
    /**
     * Found from the binding's context and passed to Glide.with for every image load in the cells.
     */
    private Activity activity;

    SearchPresenter presenter;

    /**
     * Callback shape with a single method that receives a theme's package name.
     */
    public interface ThemeUtil{
        void toActionTheme(String packageName);
    }

    public ThemeView(BaseNewCardBinding binding, SearchPresenter mPresenter) {
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        this.presenter = mPresenter;
        this.activity = AppUtils.findActivity(context);
        initView();
    }

    /**
     * Runs from the constructor; each further call would add another grid to the content.
     */
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9017, new Class[0],
            Void.TYPE).isSupported) {
            return;
        }
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.theme));
        binding.baseCardTop.rightImage.setVisibility(View.GONE);
        themeGrid = new GridLayout(context);
        themeGrid.setColumnCount(3);
        // After the grid is added, the bottom margin is set through a LinearLayout.LayoutParams
        // cast, which requires the content's parent to be a LinearLayout.
        binding.content.addView(themeGrid);
        ((LinearLayout.LayoutParams) binding.content.getLayoutParams()).bottomMargin = (int) context.getResources()
            .getDimension(R.dimen.view_bottom_margin);
    }

    public void setData(List<Object> localItems) {
        if (PatchProxy.proxy(new Object[] { localItems }, this, changeQuickRedirect, false, 9018, new Class[] { List.class },
            Void.TYPE).isSupported) {
            return;
        }
        binding.getRoot().setVisibility(View.GONE);
        // A fresh list replaces the old one, so items never carry over between calls.
        this.items = new ArrayList<>();
        // For null or empty input the card stays hidden, and the previous grid cells stay in place
        // but unseen.
        if (localItems != null && !localItems.isEmpty()) {
            items.addAll(localItems);
            refreshGrid();
        }
    }

    private void refreshGrid() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        // Clearing first keeps repeated refreshes from stacking cells.
        themeGrid.removeAllViews();
        // At most three real cells are built: with five items this loop stops after index 2, and
        // the padding loop below starts at 5 and does not run.
        for (int index = 0;index < items.size() && index < 3;index++) {
            themeGrid.addView(createItemView(index));
        }
        // Pads the row to three cells: one item gives one real cell plus two blank inflated cells
        // that get no data, visibility changes or click handlers.
        for (int index = items.size(); index < 3; index++) {
            themeGrid.addView(newItemBinding().getRoot());
        }
    }

    public void setVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 9019, new Class[]{int.class},
            Void.TYPE).isSupported) {
            return;
        }
        binding.getRoot().setVisibility(visibility);
    }

    private ThemeItemViewBinding newItemBinding() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9021,
            new Class[0], ThemeItemViewBinding.class);
        if (patchProxyResult.isSupported) {
            return (ThemeItemViewBinding) patchProxyResult.result;
        }
        // The grid is the parent only for layout params; attachToRoot is false, so refreshGrid
        // adds the root itself.
        return DataBindingUtil.inflate(
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.theme_item_view,
            themeGrid, false);
    }

    private View createItemView(int index) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { new Integer(index) }, this, changeQuickRedirect, false,
            9022, new Class[] { int.class },View.class);
        if (patchProxyResult.isSupported) return (View) patchProxyResult.result;

        ThemeItemViewBinding themeBinding = newItemBinding();
        // The action button and the card are made visible only here, so the padding cells skip
        // this step.
        themeBinding.action.setVisibility(View.VISIBLE);
        themeBinding.cardView.setVisibility(View.VISIBLE);
        ThemeItem item = (ThemeItem) items.get(index);

        themeBinding.name.setText(item.getName());
        themeBinding.size.setText(item.getFileSize());

        Glide.with(activity).load(item.getPreviewUrl()).into(themeBinding.image);

        // Chooses the image source: a non-empty default-theme value shows the bundled default
        // wallpaper, otherwise a non-zero id loads the preview URL, and id 0 loads the thumbnail.
        if (!TextUtils.isEmpty(item.getDefaultTheme())){
            Glide.with(activity).load(Integer.valueOf(R.drawable.default_wallpaper)).into(themeBinding.image);
        }else if(item.getId() != 0){
            Glide.with(activity).load(item.getPreviewUrl()).into(themeBinding.image);
        }else{
            Glide.with(activity).load(item.getThumb()).into(themeBinding.image);
        }

        bindItemClicks(themeBinding, item);
        return themeBinding.getRoot();
    }

    private void bindItemClicks(ThemeItemViewBinding binding, final ThemeItem item) {
        if (PatchProxy.proxy(new Object[] { binding, item }, this, changeQuickRedirect, false, 9023, new Class[]{
                ThemeItemViewBinding.class, ThemeItem.class }, Void.TYPE).isSupported) {
            return;
        }
        // An action tap reports action 0 with the name and package joined by an underscore, then
        // hands the package name to the presenter's host callback.
        binding.action.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onClick(View v) {
                if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 9024, new Class[] { View.class },
                    Void.TYPE).isSupported) {
                    return;
                }
                onItemClickForAnalytics(0, item.getName() + "_" + item.getPackageName());
                presenter.getSearchHostCallBack().toActionTheme(item.getPackageName());
            }
        });
        // A tap on the card body reports action 1 with the same label, then calls
        // Router.startMineActivity with the context.
        binding.cardView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onClick(View v) {
                if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 9025, new Class[] { View.class },
                    Void.TYPE).isSupported) {
                    return;
                }
                onItemClickForAnalytics(1, item.getName() + "_" + item.getPackageName());
                Router.startMineActivity(context);
            }
        });
    }

    /**
     * Receives action 0 from action-button taps and 1 from card taps, each with the name_package
     * label; its body is empty here.
     */
    public void onItemClickForAnalytics(int action, String itemName){}
}
