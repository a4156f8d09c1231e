/*
 * Shows a feed fragment from KsUtils in this fragment's container and puts it back in after the
 * shared search input has been cleared. onCreateView gets the activity-scoped SearchViewModel,
 * commits the feed fragment into R.id.container through the child fragment manager, and observes
 * inputText. The observer only raises needsReplace when the text becomes empty. onResume consumes
 * that flag by replacing the child fragment again.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tallalix.swipedownsearch.tabnews.utils.LogUtil;
import com.tallalix.widget.newspage.kd.KsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VideoFragment extends Fragment {
    public static final String FLAG = "VideoFragment";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView before observeInputText runs, which reads it.
     */
    private SearchViewModel viewModel;

    /**
     * Starts true. Trace: onCreateView commits the feed once, then the first onResume sees true,
     * replaces it again and sets false. Later resumes skip the replace until the input is emptied.
     */
    private boolean needsReplace = true;

    private void observeInputText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8963, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tied to the view lifecycle. On start it receives the current value, and the initial ""
        // sets needsReplace again.
        viewModel.inputText.observe(getViewLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.lifecycle.Observer
            public void onChanged(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 8966, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onChanged((String) obj);
            }

            public void onChanged(String text) {
                if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8965, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Empty or null text raises the flag; non-empty text never lowers it, because only
                // onResume clears it.
                if (TextUtils.isEmpty(text)) {
                    needsReplace = true;
                }
            }
        });
    }

    public static VideoFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8961, new Class[0], VideoFragment.class);
        return proxy.isSupported ? (VideoFragment) proxy.result : new VideoFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 8962, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Activity scope shares inputText with the other search pages.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        View inflate = layoutInflater.inflate(R.layout.video_fragment, viewGroup, false);
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.container, KsUtils.getInstance(getContext()).getKsFeedPage().getFragment());
        // Runs the replace synchronously and does not throw if state has already been saved; a
        // replace done after that point may be lost on restore.
        beginTransaction.commitNowAllowingStateLoss();
        // Observation starts only after the first commit, so the flag raised by the initial value
        // is handled by the next onResume.
        observeInputText();
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8964, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (needsReplace) {
            // The flag is cleared before the replace, so one resume replaces the child at most
            // once.
            needsReplace = false;
            LogUtil.d("SwipeDownSearchView", "VideoFragment replace fragment");
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            // The fragment is fetched from KsUtils again for each replace.
            beginTransaction.replace(R.id.container, KsUtils.getInstance(getContext()).getKsFeedPage().getFragment());
            beginTransaction.commitNowAllowingStateLoss();
        }
    }
}
