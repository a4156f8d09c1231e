/*
 * Shows search suggestions while the user types and a results web page once a search is committed,
 * swapping between the autocomplete view and the WebView card in its binding. Typed text arrives
 * through the shared inputText and drives searchAuto. A tapped suggestion is written to
 * searchText, whose observer calls loadWebsite to show the card and load the results URL.
 * onCreateView sets context, viewModel and binding before calling init, because init and the
 * observers use all three.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import com.tallalix.swipedownsearch.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tallalix.swipedownsearch.databinding.ViewpagerWebsiteFragmentLayoutBinding;
import com.tallalix.swipedownsearch.utils.WebviewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ViewPagerWebsiteFragment extends Fragment {
    public static final String FLAG = "ViewPagerWebsiteFragment";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured in onCreateView; init uses it for WebView setup and dimension lookups.
     */
    protected Context context;
    protected SearchViewModel viewModel;
    /**
     * Created in onCreateView; autoView, webview and webviewCard are views from the bound layout.
     */
    protected ViewpagerWebsiteFragmentLayoutBinding binding;

    /**
     * A tapped suggestion is routed into searchText instead of being loaded here, so it takes the
     * same observer path as any other writer of searchText.
     */
    private AutoAdapter.ItemClickCallback createItemClickCallback() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8971, new Class[0], AutoAdapter.ItemClickCallback.class);
        return proxy.isSupported ? (AutoAdapter.ItemClickCallback) proxy.result : new AutoAdapter.ItemClickCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AutoAdapter.ItemClickCallback
            public void callback(String suggestion) {
                if (PatchProxy.proxy(new Object[]{suggestion}, this, changeQuickRedirect, false, 8978, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // setValue must run on the main thread, unlike postValue. Observers are notified
                // before this call returns.
                viewModel.searchText.setValue(suggestion);
            }
        };
    }

    private void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8970, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tied to the view lifecycle; the initial "" delivered on start is ignored by the empty
        // check.
        viewModel.inputText.observe(getViewLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.lifecycle.Observer
            public void onChanged(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 8975, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onChanged((String) obj);
            }

            public void onChanged(String text) {
                if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8974, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Skips empty text and text equal to the committed search. Example: with
                // searchText "weather", inputText "weather" leaves the results page showing, while
                // "weathe" switches back to suggestions.
                if (!TextUtils.isEmpty(text) && !TextUtils.equals(text, viewModel.searchText.getValue())) {
                    searchAuto(text);
                }
            }
        });
        // A recreated view registers this again and receives the latest non-empty searchText, so
        // the results page reloads; the initial null is ignored.
        viewModel.searchText.observe(getViewLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.lifecycle.Observer
            public void onChanged(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 8977, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onChanged((String) obj);
            }

            public void onChanged(String text) {
                if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8976, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!TextUtils.isEmpty(text)) {
                    loadWebsite(text);
                }
            }
        });
    }

    /**
     * onCreateView calls this once per created view. Every call registers another pair of
     * observers, so a second call on the same view would handle each change twice.
     */
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8969, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.autoView.initAutoComplete(createItemClickCallback());
        // Applies WebviewUtils settings to the binding's WebView before any URL is loaded.
        new WebviewUtils().setWeb(binding.webview, context);
        observeViewModel();
        // -1 is MATCH_PARENT for both width and height. getDimension returns float pixels, and the
        // int cast truncates, so 16.5px gives a 16px margin on each side.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.viewpager_website_margin);
        layoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.viewpager_website_margin);
        binding.root.setLayoutParams(layoutParams);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 8967, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Stored before init, which reads it.
        context = getContext();
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.viewpager_website_fragment_layout, viewGroup, false);
        // Binds layout expressions to the view lifecycle, the same owner the observers use.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        init();
        return binding.getRoot();
    }

    public void searchAuto(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 8968, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The visibility check means the page is blanked only when leaving the results card, not
        // on every keystroke; loading about:blank drops the old results page.
        if (binding.webviewCard.getVisibility() != View.GONE) {
            binding.webview.loadUrl("about:blank");
            binding.webviewCard.setVisibility(View.GONE);
        }
        binding.autoView.setVisibility(View.VISIBLE);
        // Shows the suggestion list and starts a lookup for the typed keyword.
        binding.autoView.getAutocomplete().startSearchKeyword(keyword);
    }

    private void loadWebsite(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 8972, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reverse of searchAuto: the results card is shown and the suggestion list is hidden.
        binding.webviewCard.setVisibility(View.VISIBLE);
        binding.autoView.setVisibility(View.GONE);
        try {
            // The keyword is URL-encoded as UTF-8, so spaces, '&' and non-ASCII text cannot break
            // the query. For example, "a b&c" becomes "a+b%26c".
            binding.webview.loadUrl("https://so.toutiao.com/search?pd=synthesis&traffic_source=BM1120&original_source=2&source=client&keyword=" + URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
