/*
 * Drives the combined search results page: the text typed into a view model shared with the host
 * activity fans out into local result cards, an app list, keyword suggestions and an embedded web
 * results page. onCreateView inflates the layout, builds the cards and then registers observers,
 * so every card exists before the first value arrives. A new inputText starts the local search and
 * suggestions. A new searchText, set for example by tapping a suggestion, loads the web page. Each
 * method first offers its call to PatchProxy and returns early, with the proxy's result where one
 * is needed, when that call reports it is supported.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.util.ThreadManager;
import com.tallalix.swipedownsearch.newview.SwitchSettingsActivity;
import com.tallalix.swipedownsearch.BaseSearchView;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.databinding.AutocompleteItemViewBinding;
import com.tallalix.swipedownsearch.databinding.ComplexFragmentBinding;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.FileView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.LocalAppView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.SettingsView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.ThemeView;
import com.tallalix.swipedownsearch.repository.AppSearchRepository;
import com.tallalix.swipedownsearch.utils.Autocomplete;
import com.tallalix.swipedownsearch.utils.WebviewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Hilt injects searchPresenter before the view is created; the local lists, search and the
 * lifecycle hooks it overrides come from the superclass chain.
 */
@AndroidEntryPoint
public class ComplexFragment extends Hilt_ComplexFragment {
    public static final String FLAG = "ComplexFragment";
    /**
     * Shared by the app adapter, the local app and theme cards, and the theme lookup, and handed
     * to the superclass through getSearchPresenter.
     */
    @Inject
    SearchPresenter searchPresenter;
    /**
     * Each class here, including every anonymous one, declares its own copy, which its
     * PatchProxy.proxy calls pass along to decide whether the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ComplexFragmentBinding binding;
    private SearchViewModel searchViewModel;
    private AppAdapter appAdapter;
    private Autocomplete autocomplete;
    private FileView fileView;
    private SettingsView settingsView;
    private ThemeView themeView;
    private LocalAppView localAppView;
    /**
     * Bumped by each setSearchData call and compared after an async theme lookup, so only the
     * newest lookup may fill the theme card.
     */
    private int themeRequestId;
    /**
     * Cap on local cards shown together; the apps, files and settings branches each count one, and
     * the theme lookup runs only while fewer than three are shown.
     */
    public static final int SHOWLOCALNUM = 3;

    /**
     * Sizes the web results card to the root view and installs a client that resizes the WebView
     * around each page load.
     */
    private void setupWebView(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8830, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posting defers reading the root's measured height until after a layout pass; read any
        // earlier it would still be zero and the card would collapse.
        binding.rootview.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run(){
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8862, new Class[0], Void.TYPE).isSupported)
                    return;
                binding.webviewCard.getLayoutParams().height = binding.rootview.getMeasuredHeight();
                binding.webviewCard.requestLayout();

            }
        });

        // Only getWebViewClient is overridden, so setWeb configures the WebView as usual but with
        // the resizing client below.
        WebviewUtils mWebviewUtils = new WebviewUtils() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public WebViewClient getWebViewClient(Context context) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8863, new Class[]{Context.class}, WebViewClient.class);
                if (result.isSupported) {
                    return (WebViewClient) result.result;
                }
                // Collapsing the view when a page starts and returning to wrap-content when it
                // ends lets the view take the new page's height instead of keeping the old one.
                return new Util_WebViewClient(context){
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                        if (PatchProxy.proxy(new Object[]{webView, url, favicon}, this,changeQuickRedirect, false, 8864,new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onPageStarted(webView, url, favicon);

                        // The callbacks can be handed a null view, hence the checks before
                        // touching layout params.
                        if (webView != null) {
                            ViewGroup.LayoutParams params = webView.getLayoutParams();
                            params.height = 0;
                            webView.setLayoutParams(params);
                        }
                    }
                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        if (PatchProxy.proxy(new Object[]{webView, url}, this,  changeQuickRedirect, false, 8865, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onPageFinished(webView, url);
                        if (webView != null) {
                            ViewGroup.LayoutParams params = webView.getLayoutParams();
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            webView.setLayoutParams(params);
                        }
                    }
                };
            }
        };
        mWebviewUtils.setWeb(binding.webview,getContext());
    }
    /**
     * Wraps each card's view in a helper whose click hook sends an analytics event, and creates
     * the suggestion fetcher, the button listeners, the web view and the app list.
     */
    private void setupCards() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The file and settings cards send one event per item click, tagged with the item name.
        fileView = new FileView(binding.localFileCard){
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClickForAnalytics(String itemName) {
                if (PatchProxy.proxy(new Object[]{itemName}, this, changeQuickRedirect, false, 8845, new Class[]{String.class},Void.TYPE).isSupported) {
                    return;
                }
                Map<String, Object> map = AnalyticsDelegate.getSearchNewMcpMap("searchcon_clickconfilemanage",System.currentTimeMillis(),"",itemName);
                AnalyticsDelegate.onSearchComplexClickEvent(context, "SearchComplexFileEvent", "search_complex_file_click",map);
            }
        };
        settingsView = new SettingsView(binding.settingsCard){
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClickForAnalytics(String itemName) {
                if (PatchProxy.proxy(new Object[]{itemName}, this, changeQuickRedirect, false, 8858, new Class[]{String.class},Void.TYPE).isSupported) {
                    return;
                }
                Map<String, Object> map = AnalyticsDelegate.getSearchNewMcpMap("searchcon_clickconset",System.currentTimeMillis(),"",itemName);
                AnalyticsDelegate.onSearchComplexClickEvent(context, "SearchComplexSettingEvent", "search_complex_setting_click",map);
            }
        };
        // Click code 0 logs a tap on the app's location icon and 1 a tap on the app itself; any
        // other code sends nothing.
        localAppView = new LocalAppView(binding.localAppCard,searchPresenter){
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClickForAnalytics(int click,String itemName) {
                if (PatchProxy.proxy(new Object[]{click,itemName}, this, changeQuickRedirect, false, 8859, new Class[]{int.class,String.class},Void.TYPE).isSupported) {
                    return;
                }
                if(click==0) {
                    Map<String, Object> map = AnalyticsDelegate.getSearchNewMcpMap("searchcon_clickconapplocationicon", System.currentTimeMillis(), "", itemName);
                    AnalyticsDelegate.onSearchComplexClickEvent(context,  "SearchComplexLocalLocationEvent", "search_complex_local_location_click",map);
                }
                else if(click==1){
                    Map<String, Object> map = AnalyticsDelegate.getSearchNewMcpMap("searchcon_clickconapp", System.currentTimeMillis(), "", itemName);
                    AnalyticsDelegate.onSearchComplexClickEvent(context, "SearchComplexLocalEvent","search_complex_local_click",map);
                }
            }
        };
        // Action 0 logs the theme button and 1 the theme item; the context comes from the fragment
        // and may be null once it is detached.
        themeView = new ThemeView(binding.themeCard,searchPresenter){
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClickForAnalytics(int action,String itemName) {
                if (PatchProxy.proxy(new Object[]{action,itemName}, this, changeQuickRedirect, false, 8860, new Class[]{int.class,String.class},Void.TYPE).isSupported) {
                    return;
                }
                if(action==0){
                    Map<String,Object> map =AnalyticsDelegate.getSearchNewMcpMap("searchcon_clickcontopicappbutton",System.currentTimeMillis(),"",itemName);
                    AnalyticsDelegate.onSearchComplexClickEvent(ComplexFragment.this.getContext(), "SearchComplexThemeBtnEvent", "search_complex_theme_btn_click",map);
                }
                else if(action==1){
                    Map<String,Object> map =AnalyticsDelegate.getSearchNewMcpMap("searchcon_clickcontopic", System.currentTimeMillis(),"",itemName);
                    AnalyticsDelegate.onSearchComplexClickEvent(ComplexFragment.this.getContext(), "SearchComplexThemeEvent", "search_complex_theme_click",map);
                }
            }
        };
        // Suggestions arrive through this callback after startSearchKeyword, possibly once the
        // fragment has left its context.
        autocomplete = new Autocomplete(new Autocomplete.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBackResponse(List<String> words, String key) {
                if (PatchProxy.proxy(new Object[]{words, key}, this, changeQuickRedirect, false, 8861, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // showAutocomplete inflates rows and reads resources, which needs an attached
                // fragment, so late responses are dropped.
                if (getContext() != null) {
                    showAutocomplete(words, key);
                }
            }
        });
        // These steps read binding, so they must run after it is inflated in onCreateView.
        clickbutton();
        setupWebView();
        // The adapter starts empty and is filled by the app search observer.
        appAdapter = new AppAdapter(getContext(), R.layout.app_search_item, new ArrayList<>(), searchPresenter);
        binding.recycleview.setAdapter(appAdapter);
        binding.recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
    }
    /**
     * Wires shared view model and presenter LiveData to the cards. The observers use the view
     * lifecycle, so they stop when the view is destroyed, not when the fragment is.
     */
    private void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // inputText holds what the user types; searchText holds the term sent to the web results.
        searchViewModel.inputText.observe(getViewLifecycleOwner(),new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onChanged(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8846, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each non-empty input reruns the local search.
                if(!TextUtils.isEmpty(s)){
                    search(s,SearchHelper.getHelper(getContext()));
                    // Input equal to searchText means the term was just submitted, so the
                    // suggestion list and web page are kept; otherwise suggestions are fetched and
                    // the app list hidden until new results come in.
                    if(!TextUtils.equals(s,searchViewModel.searchText.getValue())) {
                        searchAuto(s);
                        binding.searchappview.setVisibility(View.GONE);
                    }
                }else{
                    // Clearing the input hides all cards, suggestions, web results and the app
                    // list.
                    fileView.setVisibility(View.GONE);
                    settingsView.setVisibility(View.GONE);
                    localAppView.setVisibility(View.GONE);
                    themeView.setVisibility(View.GONE);
                    binding.autoLnearCard.setVisibility(View.GONE);
                    binding.webviewCard.setVisibility(View.GONE);
                    binding.searchappview.setVisibility(View.GONE);
                }
            }
        });
        // Empty terms are ignored, so the web page keeps its last result.
        searchViewModel.searchText.observe(getViewLifecycleOwner(), new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onChanged(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8848, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if(!TextUtils.isEmpty(s)){
                    loadSearchUrl(s);
                }
            }
        });
        // A null or empty result hides the list and clears the adapter so old rows are not shown
        // again later.
        searchPresenter.getAppSearchResult().observe(getViewLifecycleOwner(), new Observer<List<SearchAppBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onChanged(List<SearchAppBean> searchAppBeans) {
                if (PatchProxy.proxy(new Object[]{searchAppBeans}, this, changeQuickRedirect, false, 8850, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                if(searchAppBeans == null || searchAppBeans.size()==0){
                    binding.searchappview.setVisibility(View.GONE);
                    appAdapter.setItems(new ArrayList<>());
                    return;
                }
                else{
                    binding.searchappview.setVisibility(View.VISIBLE);
                }
                // Copies at most three results in order; for five results, items 0, 1 and 2 are
                // kept and the loop breaks once the copy holds three.
                List<SearchAppBean> beans = new ArrayList<>();
                for(SearchAppBean app:searchAppBeans){
                    if (beans.size() >= 3) {
                        break;
                    }
                    beans.add(app);
                }
                appAdapter.setItems(beans);
            }
        });
        // When the navigation bar shows or hides, the root height changes, so the web card is
        // sized again after the next layout pass; the Boolean value itself is not read.
        searchViewModel.vavigatorBarShow.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onChanged(Boolean aBoolean) {
                if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false,  8852, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                binding.rootview.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8854, new Class[0], Void.TYPE).isSupported)
                            return;
                        binding.webviewCard.getLayoutParams().height = binding.rootview.getMeasuredHeight();
                        binding.webviewCard.requestLayout();
                    }
                });

            }
        });
    }
    /**
     * Hides the web results while suggestions load; the list appears when the callback reaches
     * showAutocomplete.
     */
    private void searchAuto(String s){
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8831, new Class[]{String.class},Void.TYPE).isSupported) {
            return;
        }
        binding.webviewCard.setVisibility(View.GONE);
        autocomplete.startSearchKeyword(s);
    }
    /**
     * Called from setupCards once binding exists; sets both button listeners.
     */
    public void clickbutton(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8832, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Logs the tap and publishes the local search fragment's flag on toPagerTitle, which the
        // shared view model carries to its observers.
        binding.buttonCardview.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8866, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Map<String, Object> map = AnalyticsDelegate.getSearchNewMcpMap("searchcon_morelocalcontent",System.currentTimeMillis(),"","");
                AnalyticsDelegate.onSearchComplexClickEvent(getContext(),  "SearchComplexMoreEvent","search_complex_more_click",map);
                searchViewModel.toPagerTitle.setValue(LocalSearchFragment.FLAG);
            }
        });
        // Passes the current raw input, which may be null or empty, to the repository.
        binding.gotoZhuoyiMarket.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8867, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                AppSearchRepository.goToDroiMarkToSeartApp(getContext(),searchViewModel.inputText.getValue());
            }
        });
    }
    /**
     * Lets the superclass reach the injected presenter.
     */
    @Override
    SearchPresenter getSearchPresenter() {
        return searchPresenter;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8827, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }
    /**
     * Returns the proxy's view when it handles the call; otherwise builds the page in the order
     * the observers depend on.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8828, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Scoping to the activity gives this fragment the same view model as the other fragments
        // of that activity, which is how inputText, searchText and toPagerTitle are shared.
        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.complex_fragment,container,false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Cards must exist before observeViewModel, since the first inputText value may arrive and
        // hide them at once.
        setupCards();
        observeViewModel();
        return binding.getRoot();
    }

    // Shows at most SHOWLOCALNUM local result cards, in order: apps, files, settings, themes.
    @Override
    public void setSearchData(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 8837, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Counts cards shown; apps, files and settings add one each when their list has items and
        // their switch, on by default, is enabled.
        int showCount=0;
        if (!localAppList.isEmpty()&&BaseSearchView.getBoolean(getContext(),SwitchSettingsActivity.LOCALAPP_SWITCH,true)) {
            setLocalAppData(keyword);
            showCount++;
        } else {
            localAppView.setVisibility(View.GONE);
        }
        if (showCount<SHOWLOCALNUM&&!localFileList.isEmpty()&&BaseSearchView.getBoolean(getContext(),SwitchSettingsActivity.FILE_SWITCH,true)) {
            setFileData(keyword);
            showCount++;
        } else {
            fileView.setVisibility(View.GONE);
        }
        if (showCount<SHOWLOCALNUM&&!settingsList.isEmpty()&&BaseSearchView.getBoolean(getContext(),SwitchSettingsActivity.LOCALSETTING_SWITCH,true)) {
            setSettingsData(keyword);
            showCount++;
        } else {
            settingsView.setVisibility(View.GONE);
        }
        // Bumped before the check, so a lookup still pending from an earlier keyword is dropped
        // even when this call hides the theme card.
        themeRequestId++;
        if (showCount<SHOWLOCALNUM&&BaseSearchView.getBoolean(getContext(),SwitchSettingsActivity.THEME_SWITCH,true)) {
            loadThemeData(keyword);
        } else {
            themeView.setVisibility(View.GONE);
        }
    }
    private void setFileData(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 8838, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        fileView.setData(localFileList,key);
    }
    private void setSettingsData(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 8839, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        settingsView.setData(settingsList,key);
    }
    /**
     * Reads themes on a pool thread and hands the list back to the UI thread.
     */
    private void loadThemeData(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 8841, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Captured before the task is queued, so it records which setSearchData call started this
        // lookup.
        final int requestId = themeRequestId;
        // The list is read off the UI thread; themeView is touched only on the UI thread.
        ThreadManager.getThreadManager().getFixedThreadPool().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8856, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The key captured here is the one from this call. The result of an earlier
                // lookup that finishes after a newer search is dropped.
                List localThemeList = searchPresenter.getSearchHostCallBack().getLocalThemeList(key);
                AsyncHandler.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8857, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // For example, calls with ids 4 and 5: if 4 finishes last, themeRequestId
                        // is already 5 and its list is discarded.
                        if (requestId != themeRequestId) {
                            return;
                        }
                        themeView.setData(localThemeList);
                    }
                });
            }
        });
    }
    private void setLocalAppData(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 8840, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        localAppView.setData(localAppList,key);
    }
    /**
     * Shows the web card over the suggestions and resets both scroll positions so a new result
     * starts at the top.
     */
    private void loadSearchUrl(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8834, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        binding.webviewCard.setVisibility(View.VISIBLE);
        binding.autoLnearCard.setVisibility(View.GONE);
        binding.webview.scrollTo(0,0);
        binding.webScrollview.scrollTo(0,0);
        try {
            // The term is percent-encoded as UTF-8; for example "a b" becomes "a+b" in the query.
            binding.webview.loadUrl("https://so.toutiao.com/search?pd=synthesis&traffic_source=BM1120&original_source=2&source=client&keyword=" + URLEncoder.encode(s, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds the suggestion list from scratch in callback order; null or empty data hides the
     * card and leaves the old rows in place.
     */
    private void showAutocomplete(List<String> data, String key) {
        if (PatchProxy.proxy(new Object[]{data, key}, this, changeQuickRedirect, false, 8835, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if(data==null||data.isEmpty()) {
            binding.autoLnearCard.setVisibility(View.GONE);
            return;
        }else{
            binding.autoLnearCard.setVisibility(View.VISIBLE);
        }
        // Old rows are removed first so rows from earlier keywords never pile up.
        binding.autoLnear.removeAllViews();
        for (String item : data) {
            binding.autoLnear.addView(createAutocompleteItem(item,key));
        }
    }
    /**
     * Inflates a row without attaching it (showAutocomplete adds it), highlights the typed key and
     * sets a click that opens the web results.
     */
    private View createAutocompleteItem(String item,String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item,key}, this, changeQuickRedirect, false,8836, new Class[]{String.class,String.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        AutocompleteItemViewBinding autocompleteItemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.autocomplete_item_view, binding.autoLnear, false);
        SpannableString spannableString = new SpannableString(item);
        // Match is case-insensitive; for item "Weather today" and key "weath", startPos is 0 and
        // endPos 5, so "Weath" is colored. With no match the text stays plain.
        int startPos = item.toLowerCase().indexOf(key.toLowerCase());
        if(startPos != -1) {
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.keyword_text_color));
            int endPos = startPos + key.length();
            spannableString.setSpan(span, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The shared icon is tinted grey for this row.
        Drawable d = getResources().getDrawable(R.drawable.ic_swipe_new_search);
        d.setTint(Color.parseColor("#838693"));
        autocompleteItemViewBinding.search.setImageDrawable(d);
        autocompleteItemViewBinding.text.setText(spannableString);
        autocompleteItemViewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8855, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Switches the pager title first, then sets searchText, whose observer loads the
                // web page for this item; since inputText is unchanged, the item also differs from
                // the input.
                searchViewModel.toPagerTitle.setValue(ViewPagerWebsiteFragment.FLAG);
                searchViewModel.searchText.setValue(item);
            }
        });

        return autocompleteItemViewBinding.getRoot();
    }
}
