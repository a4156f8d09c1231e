/*
 * Embeds the news feed view from the injected NewsViewProvider in a pager page and tells the
 * provider when this page becomes the current one. onCreateView places the provider's view inside
 * the layout's card_view. onViewCreated then configures the provider, starts its SDK and
 * subscribes to the activity-scoped SearchViewModel. Both lifecycle methods use newsViewProvider
 * without a null check, so injection through Hilt_NewsFragment has to finish before the view is
 * created.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import com.tallalix.swipedownsearch.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tallalix.shared.NewsViewProvider;
import com.tallalix.swipedownsearch.utils.AppUtils;
import com.tallalix.widget.newspage.kd.KsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class NewsFragment extends Hilt_NewsFragment {
    /**
     * Page key compared with SearchViewModel.currentTitle; only an exact, case-sensitive match
     * counts as this page being shown.
     */
    public static final String FLAG = "NewsFragment";
    /**
     * Static hook passed to every PatchProxy.proxy call in the class; when a call reports
     * isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Inject
    NewsViewProvider newsViewProvider;
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity
     * shares this instance and its LiveData.
     */
    private SearchViewModel viewModel;

    private void observeCurrentTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8945, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Activity scope is what lets a title set by another page of the same activity reach this
        // observer.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again on the next onViewCreated. On start it first receives the current value,
        // and the initial "" does not match FLAG.
        viewModel.currentTitle.observe(getViewLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.lifecycle.Observer
            public void onChanged(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 8947, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The raw Observer interface passes Object, so this casts it and hands it to the
                // typed overload below.
                onChanged((String) obj);
            }

            public void onChanged(String title) {
                if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 8946, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // TextUtils.equals tolerates null, so a null title simply does not match.
                if (TextUtils.equals(title, NewsFragment.FLAG)) {
                    newsViewProvider.onViewShow();
                }
            }
        });
    }

    public static NewsFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8942, new Class[0], NewsFragment.class);
        return proxy.isSupported ? (NewsFragment) proxy.result : new NewsFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 8943, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The provider builds its view for the activity found from this fragment's context.
        View view = newsViewProvider.getView(AppUtils.findActivity(getContext()));
        // The layout is inflated without attaching to the container, because the fragment manager
        // attaches the returned root. The provider's view is then added under card_view.
        ViewGroup root = (ViewGroup) layoutInflater.inflate(R.layout.news_fragment, viewGroup, false);
        ((ViewGroup) root.findViewById(R.id.card_view)).addView(view);
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 8944, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // These three setters run before initNewsPageSdk(1), so the SDK starts with the
        // swipe-video content id, swipe mode and channel "1001" already set.
        newsViewProvider.setKsId(KsUtils.MORE_FEED_CARD_CONTENT_ID_FOR_SWIPE_VIDEO);
        newsViewProvider.setSwipeView(true);
        newsViewProvider.setChannel("1001");
        newsViewProvider.initNewsPageSdk(1);
        // Observation starts last, so a matching title can only call onViewShow after the provider
        // has been configured and initialized.
        observeCurrentTitle();
    }
}
