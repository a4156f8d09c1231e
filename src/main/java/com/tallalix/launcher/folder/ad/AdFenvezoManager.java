/*
 * Keeps a single in-memory cache of AdBean entries keyed by slot id. put stores or replaces a
 * slot's entry. getFirstAdItem hands the entry back only while it is within its cache time and
 * evicts it otherwise. remove evicts the whole entry once a given response is found in its list.
 * Every method first passes its arguments to PatchProxy.proxy and, when that result is supported,
 * returns it instead of running its own body.
 */
package com.tallalix.launcher.folder.ad;

import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class AdFenvezoManager {
    private static AdFenvezoManager instance;
    private LinkedHashMap<String, AdBean> adCache;
    private String tag = "AdFenvezoManager";
    public static ChangeQuickRedirect changeQuickRedirect;

    private AdFenvezoManager() {
        adCache = new LinkedHashMap<>();
    }

    public static AdFenvezoManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7156, new Class[0], AdFenvezoManager.class);
        if (proxy.isSupported) {
            return (AdFenvezoManager) proxy.result;
        }
        // Created lazily on the first call that PatchProxy does not answer.
        if (instance == null) {
            instance = new AdFenvezoManager();
        }
        return instance;
    }

    public AdBean getFirstAdItem(String str) {
        AdBean first;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 7158, new Class[]{String.class}, AdBean.class);
        if (proxy.isSupported) {
            return (AdBean) proxy.result;
        }
        if (adCache.get(str) != null) {
            first = adCache.get(str);
            // Elapsed time since the request; a negative value means the clock now reads earlier
            // than requestTime. With the default 1,800,000 ms, requestTime 1,000 and now 1,801,001
            // give 1,800,001, which evicts the entry and returns null, while exactly 1,800,000
            // still returns it.
            long currentTimeMillis = System.currentTimeMillis() - first.getRequestTime();
            if (currentTimeMillis > first.getCacheTime() || currentTimeMillis < 0) {
                LogUtil.debugAd(tag, "DiscoveryLayout not in cache time, remove ");
                adCache.remove(str);
                return null;
            }
        } else {
            first = null;
        }
        return first;
    }

    public void put(AdBean adBean) {
        if (!PatchProxy.proxy(new Object[]{adBean}, this, changeQuickRedirect, false, 7157, new Class[]{AdBean.class}, Void.TYPE).isSupported) {
            // A bean whose slot id is already in the map replaces the earlier one.
            this.adCache.put(adBean.getSlotId(), adBean);
        }
    }

    public void remove(String slotId, NativeAdsResponse nativeAdsResponse) {
        if (PatchProxy.proxy(new Object[]{slotId, nativeAdsResponse}, this, changeQuickRedirect, false, 7159, new Class[]{String.class, NativeAdsResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Matches by NativeAdsResponse.equals and removes the whole slot entry, not just that
        // response. If the list is null the entry is removed too, and if the response is absent
        // nothing changes.
        AdBean adBean = this.adCache.get(slotId);
        if (adBean != null) {
            ArrayList<NativeAdsResponse> adsResponses = adBean.getAdsResponses();
            if (adsResponses != null) {
                boolean found = false;
                Iterator<NativeAdsResponse> it = adsResponses.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().equals(nativeAdsResponse)) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    LogUtil.debugAd(tag, "DiscoveryLayout  remove " + nativeAdsResponse.getmTitle());
                    adCache.remove(slotId);
                    return;
                }
                return;
            }
            this.adCache.remove(slotId);
        }
    }
}
