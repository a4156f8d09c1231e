/*
 * Runs app searches through AsyncHandler and publishes the results as LiveData; every other call
 * passes straight to AppSearchRepository. searchApp queues the repository query. The result, or an
 * empty list if the query throws, is published with postValue, so observers of getAppSearchResult
 * receive it on the main thread. The remaining getters and shortcutClick return or forward the
 * repository's values with no added logic.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.launcher.IconCacheCallBack;
import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.callback.SearchHostCallBack;
import com.tallalix.swipedownsearch.repository.AppSearchRepository;
import com.tallalix.thridprovider.downloadapk._new.ItemBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SearchPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AppSearchRepository repository;
    /**
     * Written only by searchApp and exposed read-only through getAppSearchResult. It starts with
     * no value, so observers get nothing until the first search finishes.
     */
    private final MutableLiveData<List<SearchAppBean>> appSearchResult = new MutableLiveData<>();

    @Inject
    public SearchPresenter(AppSearchRepository repository) {
        this.repository = repository;
    }

    public LiveData<List<SearchAppBean>> getAppSearchResult() {
        return appSearchResult;
    }

    public void searchApp(Context context, String keyword) {
        if (PatchProxy.proxy(new Object[]{context, keyword}, this, changeQuickRedirect, false, 8951, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The query is queued as a task on AsyncHandler instead of running inline; context and
        // keyword are captured by the lambda.
        AsyncHandler.post(() -> {
            // The patch check inside the task uses the same arguments as the outer call.
            if (PatchProxy.proxy(new Object[]{context, keyword}, this, changeQuickRedirect, false, 8956, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                List<SearchAppBean> resultBeans = repository.searchApp(context, keyword);
                // postValue may be called from any thread. If two results are posted before the
                // main thread handles the first, observers see only the later one.
                appSearchResult.postValue(resultBeans);
            } catch (Exception e) {
                // On any exception observers still get a value, an empty list, rather than keeping
                // an earlier search's results; the stack trace is printed.
                appSearchResult.postValue(Collections.emptyList());
                e.printStackTrace();
            }
        });
    }

    public SearchHostCallBack getSearchHostCallBack() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8952, new Class[0], SearchHostCallBack.class);
        return proxy.isSupported ? (SearchHostCallBack) proxy.result : repository.getSearchHostCallBack();
    }

    public IconCacheCallBack getIconCacheCallBack() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8953, new Class[0], IconCacheCallBack.class);
        return proxy.isSupported ? (IconCacheCallBack) proxy.result : repository.getIconCacheCallBack();
    }

    public Class<?> getDialogActivitycls() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8954, new Class[0], Class.class);
        return proxy.isSupported ? (Class) proxy.result : repository.getDialogActivitycls();
    }

    public void shortcutClick(ItemBean itemBean, Context context) {
        if (PatchProxy.proxy(new Object[]{itemBean, context}, this, changeQuickRedirect, false, 8955, new Class[]{ItemBean.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        repository.shortcutClick(itemBean, context);
    }
}
