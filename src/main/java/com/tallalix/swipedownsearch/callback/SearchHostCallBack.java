/*
 * Bundles five callback interfaces from the theme view, local search fragment, local app view and
 * app repository into one abstract type. A host then supplies a single object that implements all
 * of them plus onSlideOut.
 */
package com.tallalix.swipedownsearch.callback;

import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.LocalSearchAbstract;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.LocalAppView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.ThemeView;
import com.tallalix.swipedownsearch.repository.AppSearchRepository;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 接口合并
 */

public abstract class SearchHostCallBack implements ThemeView.ThemeUtil, LocalSearchAbstract.ThemeListGet, LocalAppView.ToLocalAppCallBack, AppSearchRepository.AllAppCallback, LocalSearchAbstract.LocalAppHideFilter{
    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract void onSlideOut();
}
