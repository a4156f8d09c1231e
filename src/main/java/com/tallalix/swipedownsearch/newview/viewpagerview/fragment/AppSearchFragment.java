/*
 * Shows app search results in a list and starts a search when this tab becomes the current title.
 * onCreateView inflates the data-binding layout. onViewCreated then takes the activity-scoped
 * SearchViewModel, builds an AppAdapter over an empty list, starts the observers and caps the list
 * height. A change of viewModel.currentTitle calls performSearch with viewModel.inputText, and
 * performSearch asks SearchPresenter.searchApp for results only when the tag equals FLAG. The
 * presenter's app result LiveData then fills the adapter. Each method first checks PatchProxy and
 * skips its body when the redirect reports the call as supported.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.databinding.AppSearchFragmentBinding;
import com.tallalix.swipedownsearch.repository.AppSearchRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class AppSearchFragment extends Hilt_AppSearchFragment {
    /**
     * Tag compared with viewModel.currentTitle to decide whether this tab is the selected one.
     */
    public static final String FLAG = "AppSearchFragment";
    public static ChangeQuickRedirect changeQuickRedirect;
    private AppSearchFragmentBinding binding;

    /**
     * Set by Hilt through AppSearchFragment_MembersInjector, and also handed to the AppAdapter for
     * row click handling.
     */
    @Inject SearchPresenter searchPresenter;

    private SearchViewModel viewModel;
    private AppAdapter adapter;


    private void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8806,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Both observers use the view lifecycle owner, so they stop with the view and are
        // registered again on each onViewCreated.
        viewModel.currentTitle.observe(this.getViewLifecycleOwner(), new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(String tag) {
                if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect,
                        false, 8811, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                performSearch(tag, viewModel.inputText.getValue());
            }
        });

        searchPresenter.getAppSearchResult().observe(getViewLifecycleOwner(), new Observer<List<SearchAppBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(List<SearchAppBean> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect,
                        false, 8813, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }

                // A null or empty result is ignored, so the previous rows and the top view's
                // visibility stay as they were.
                if (list == null || list.size() == 0) {
                    return;
                }

                binding.topview.setVisibility(View.VISIBLE);
                adapter.setItems(list);
            }
        });
    }

    public static AppSearchFragment newInstance() {
        PatchProxyResult
                proxy = PatchProxy.proxy(new Object[0], (Object) null,
                changeQuickRedirect, true, 8802, new Class[0], AppSearchFragment.class);
        // Without a redirect result, returns a plain new fragment with no arguments.
        return proxy.isSupported ? (AppSearchFragment)proxy.result : new AppSearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        PatchProxyResult
                proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8803, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.app_search_fragment, container, false);
        // Lets binding expressions observe LiveData for as long as the view lives.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 8804, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so every fragment that asks the same activity for
        // SearchViewModel gets this instance.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        adapter = new AppAdapter(this.getContext(),
                R.layout.app_search_item,
                new ArrayList<>(), searchPresenter);
        binding.recycleview.setAdapter(adapter);
        binding.recycleview.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The adapter must exist before the observers are added, because the result observer calls
        // adapter.setItems.
        this.observeViewModel();
        setAppSearchRecycleCardView();

        binding.buttonCardview.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8809, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Passes an empty string as the second argument to
                // AppSearchRepository.goToDroiMarkToSeartApp, whatever text has been typed.
                AppSearchRepository.goToDroiMarkToSeartApp(getContext(), "");
            }
        });
    }

    public void setAppSearchRecycleCardView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8805, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Posting delays the calculation until the views have been laid out, since measured
        // heights are zero before the first measure pass.
        binding.bottomView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8810, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // The list may grow only into the space left above the bottom view. A 1200 px root
                // with a 200 px bottom view gives 1000 px.
                int listMaxHeight = binding
                        .getRoot()
                        .getMeasuredHeight() - binding.bottomView.getMeasuredHeight();
                binding.recycleview.setMaxHeight(listMaxHeight);
                // AppSearchRecycleView.setMaxHeight only stores the value, so a new layout pass is
                // requested to apply it.
                binding.recycleview.requestLayout();
            }
        });
    }

    /**
     * selectedTab is the selected tab's tag. A search runs only when this tab is selected and the
     * keyword is non-empty.
     */
    private void performSearch(final String selectedTab, final String keyword) {
        if (PatchProxy.proxy(new Object[]{selectedTab, keyword}, this, changeQuickRedirect, false, 8807, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.equals treats a null tag as different from FLAG. An empty or null keyword also
        // stops the search.
        if (!TextUtils.equals(selectedTab, FLAG)
                || TextUtils.isEmpty(keyword)) {
            return;
        }
        searchPresenter.searchApp(getContext(), keyword);
    }

}
