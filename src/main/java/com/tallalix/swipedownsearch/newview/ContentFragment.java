/*
 * Switches the search area between two panels driven by the search text. Empty text shows the
 * first panel of cards (recent apps, recent contacts, paste, history, liked apps, hot words) and
 * asks each card to reload; non-empty text shows the second panel run by SearchViewpager. Text
 * comes from the activity-scoped SearchViewModel through its searchText and inputText LiveData,
 * and both feed updateContentVisibility. onCreateView inflates the binding and fetches the view
 * model; onViewCreated then builds the card controllers before it starts observing. The
 * Hilt-injected SearchPresenter is passed to the recent-app and liked-app cards.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.SwipeSearchContentBinding;
import com.tallalix.swipedownsearch.newview.cardview.CalculatePaddingUtil;
import com.tallalix.swipedownsearch.newview.cardview.HistoryView;
import com.tallalix.swipedownsearch.newview.cardview.HotWordView;
import com.tallalix.swipedownsearch.newview.cardview.LikeAppView;
import com.tallalix.swipedownsearch.newview.cardview.PasteView;
import com.tallalix.swipedownsearch.newview.cardview.RecentAppView;
import com.tallalix.swipedownsearch.newview.cardview.RecentContactView;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ComplexFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchPresenter;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchViewModel;
import com.tallalix.swipedownsearch.tabnews.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class ContentFragment extends Hilt_ContentFragment{


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView; every other method reads it, so none of them may run before that.
     */
    private SwipeSearchContentBinding binding;
    private Context context;
    private Observer<String> searchTextObserver;  //搜索框内容监听
    private Observer<String> inputTextObserver;  //搜索框内容监听
    private SearchViewModel viewModel;
    /**
     * Package-private rather than private, because ContentFragment_MembersInjector assigns it
     * directly from the same package.
     */
    @Inject
    SearchPresenter searchPresenter;

    private SearchViewpager searchViewpager;
    private RecentAppView recentAppView;
    private RecentContactView recentContactView;
    private PasteView pasteView;
    private HistoryView historyView;
    private LikeAppView likeAppView;
    private HotWordView hotWordView;


    public SearchPresenter getSearchPresenter() {
        return searchPresenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8560, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        context = getContext();
        binding = DataBindingUtil.inflate(inflater, R.layout.swipe_search_content, container, false);
        // Scoped to the activity, so this fragment shares one SearchViewModel instance and its
        // LiveData with any other fragment of that activity that gets it the same way.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A patched body that returns here also skips the super call, so it must make that call
        // itself.
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 8559, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so the card fields are assigned before an observer can reach
        // requestAllData.
        initView();
        observeSearchState();
    }

    private void observeSearchState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8563, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        searchTextObserver = new Observer<String>() {  //搜索框内容监听
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(String text) {
                if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8572, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Null is ignored, but an empty string passes and brings back the first panel.
                if (text != null) {
                    LogUtil.d("SwipeDownSearchViewobserve", "searchText");
                    // 更新页面元素的显示隐藏和搜索数据
                    updateContentVisibility(text);
                }
            }
        };
        // Bound to the view lifecycle, so LiveData removes this observer when the view is
        // destroyed and a recreated view does not stack duplicates.
        viewModel.searchText.observe(getViewLifecycleOwner(), searchTextObserver);
        inputTextObserver = new Observer<String>() {  //搜索框内容监听
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(String text) {
                if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8574, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (text != null) {
                    LogUtil.d("SwipeDownSearchViewobserve", "inputText==" + text);
                    updateContentVisibility(text);
                }
            }
        };
        viewModel.inputText.observe(getViewLifecycleOwner(), inputTextObserver);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When ContentView invokes this callback, the view model is told the input method is
        // closed.
        binding.contentView.setCloseInput(new ContentView.CloseInput() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callback() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8568, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                viewModel.inputMethodStatus.setValue(false);
            }
        });


        // SearchViewpager gets the second panel's binding and this fragment, and owns the
        // observers removed in onDestroyView.
        searchViewpager = new SearchViewpager(binding.contentSecond, this);

        recentAppView = new RecentAppView(binding.contentFirst.recentappCard,searchPresenter);
        // post defers the work until the card view is attached and laid out. The padding for the
        // content row is then computed from content_padding, image_width_height and 5, and the
        // card is set GONE.
        binding.contentFirst.recentappCard.getRoot().post(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8569, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                CalculatePaddingUtil.calculatePadding(context.getResources().getDimension(R.dimen.content_padding),context.getResources().getDimension(R.dimen.image_width_height), binding.contentFirst.recentappCard.content, 5);
                binding.contentFirst.recentappCard.getRoot().setVisibility(View.GONE);
            }
        });

        recentContactView = new RecentContactView(binding.contentFirst.recentcontactCard);
        // Same deferred padding step as the recent-app card, but it uses item_width as the item
        // size instead of image_width_height.
        binding.contentFirst.recentcontactCard.getRoot().post(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8570, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                CalculatePaddingUtil.calculatePadding(context.getResources().getDimension(R.dimen.content_padding),context.getResources().getDimension(R.dimen.item_width), binding.contentFirst.recentcontactCard.content, 5);
                binding.contentFirst.recentcontactCard.getRoot().setVisibility(View.GONE);
            }
        });

        // The paste, history and hot-word cards get only their binding, with no presenter and no
        // padding step.
        pasteView = new PasteView(binding.contentFirst.pasteCard);

        historyView = new HistoryView(binding.contentFirst.historyCard);

        likeAppView = new LikeAppView(binding.contentFirst.likeappCard,searchPresenter);

        binding.contentFirst.likeappCard.getRoot().post(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8571, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                CalculatePaddingUtil.calculatePadding(context.getResources().getDimension(R.dimen.content_padding),context.getResources().getDimension(R.dimen.image_width_height), binding.contentFirst.likeappCard.content, 5);
                binding.contentFirst.likeappCard.getRoot().setVisibility(View.GONE);
            }
        });

        hotWordView = new HotWordView(binding.contentFirst.hotwordCard);
    }

    /**
     * Example: "" shows the first panel, hides the second and reloads every card. "abc" arriving
     * while the second panel is hidden first sets toPagerTitle to ComplexFragment.FLAG, then swaps
     * the panels. "abcd" arriving afterwards finds the second panel already visible and only
     * reapplies the visibility.
     */
    private void updateContentVisibility(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8564, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        //更改可见性
        if(TextUtils.isEmpty(text)){
            binding.contentFirst.getRoot().setVisibility(View.VISIBLE);
            binding.contentSecond.getRoot().setVisibility(View.GONE);
            requestAllData();
        }else {
            // The check must come before the setVisibility calls below, or it would always see the
            // second panel as VISIBLE and never set the title.
            if(binding.contentSecond.getRoot().getVisibility()!=View.VISIBLE){
                viewModel.toPagerTitle.setValue(ComplexFragment.FLAG);
            }
            binding.contentFirst.getRoot().setVisibility(View.GONE);
            binding.contentSecond.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each card is null-checked because the fields stay null until initView runs; any card not yet
     * built is skipped.
     */
    private void requestAllData(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.d("SwipeDownSearchView", "RecentAppView.requestData()");
        if (recentAppView != null) {
            recentAppView.requestData();
        }
        LogUtil.d("SwipeDownSearchView", "RecentContactView.requestData()");
        if (recentContactView != null) {
            recentContactView.requestData();
        }
        LogUtil.d("SwipeDownSearchView", "requestData()");
        if (pasteView != null) {
            pasteView.requestData();
        }
        if (historyView != null) {
            historyView.requestData();
        }
        LogUtil.d("SwipeDownSearchView", "LikeAppView.requestData()");
        if (likeAppView != null) {
            likeAppView.requestData();
        }
        LogUtil.d("SwipeDownSearchView", "HotWordView.requestData()");
        if (hotWordView != null) {
            hotWordView.requestData();
        }
    }

    @Override
    public void onDestroyView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Lets SearchViewpager drop its observers when the view goes away; the null check covers a
        // view destroyed before initView ran.
        if (searchViewpager != null) {
            searchViewpager.removeObserve();
        }

        super.onDestroyView();
        Log.d("LocalFragment", "content onDestroyView");
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();

        Log.d("LocalFragment", "content onDestroy");
    }

}
