/*
 * Process-wide implementation of the website store that forwards each call to the Room DAO of the
 * shared AppDatabase. Most public methods first ask Robust's PatchProxy whether a loaded patch
 * takes the call; when isSupported is true, the patch's result is returned and the DAO is not
 * touched. Reads hand back the DAO's Single or LiveData unsubscribed, so callers choose the
 * thread, while insert and delete run synchronously on the caller's thread. resetWebsite is the
 * one asynchronous write: it clears and refills the table on the io scheduler and tracks that work
 * in the shared CompositeDisposable.
 */
package com.tallalix.widget.newspage.v2.website.db.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.tallalix.widget.newspage.entities.data.item.HotWebsiteItem;
import com.tallalix.widget.newspage.tabnews.observer.TNObserverManager;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.tallalix.widget.newspage.v2.website.db.AppDatabase;
import com.tallalix.widget.newspage.v2.website.db.dao.HotWebsiteDao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WebsiteRepository implements IWebsiteRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the constructor and returned as is by getAllWebsites; a Room Single runs its
     * query on each subscription, so reusing it still reads the current rows.
     */
    private final Single<List<HotWebsiteItem>> allWebsites;
    /**
     * Holds the subscription started by resetWebsite; disposing it through getDisposable cancels a
     * reset that is still in flight.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private HotWebsiteDao websiteDao;

    private WebsiteRepository(Context context) {
        AppDatabase db = AppDatabase.getDatabase(context);
        websiteDao = db.websiteDao();
        allWebsites = websiteDao.getAllWebsite();
        Log.d("WebsiteRepository", "zr_website mAllWebsites : " + allWebsites);
    }

    private static WebsiteRepository instance = null;

    /**
     * Double-checked locking creates the single instance on the first call; the context is only
     * used then, and later calls ignore their argument.
     */
    public static WebsiteRepository getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13290, new Class[]{Context.class}, WebsiteRepository.class);
        if (result.isSupported) {
            return (WebsiteRepository) result.result;
        }
        if (instance == null) {
            synchronized (WebsiteRepository.class) {
                if (instance == null) {
                    instance = new WebsiteRepository(context);
                }
            }
        }
        return instance;
    }

    @Override
    public Single<List<HotWebsiteItem>> getAllWebsites() {
        return this.allWebsites;
    }

    @Override
    public Single<List<HotWebsiteItem>> getWebsites(int first, int frequency) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{first, frequency}, this, changeQuickRedirect, false, 13294, new Class[]{Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The second argument is an exclusive upper pos, not a count: getWebsites(8, 16) returns
        // the rows with pos 8 through 15.
        return websiteDao.getWebsitesByPosition(first, frequency);
    }

    @Override
    public Single<List<String>> getWebsiteCategory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13297, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return websiteDao.getWebsiteCategory();
    }

    @Override
    public CompositeDisposable getDisposable() {
        return disposable;
    }

    @Override
    public LiveData<Integer> getWebsiteFixedCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13298, new Class[0], LiveData.class);
        if (result.isSupported) {
            return (LiveData) result.result;
        }
        return websiteDao.getWebsiteFixedCount();
    }

    @Override
    public void insertWebsite(List<HotWebsiteItem> websiteItems) {
        if (PatchProxy.proxy(new Object[]{websiteItems}, this, changeQuickRedirect, false, 13293, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Blocking Room write on the caller's thread; rows whose primary key already exists are
        // overwritten.
        websiteDao.insert(websiteItems);
    }

    @Override
    public void insertWebsite(HotWebsiteItem websiteItem) {
        if (PatchProxy.proxy(new Object[]{websiteItem}, this, changeQuickRedirect, false, 13292, new Class[]{HotWebsiteItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the list overload, an item whose key already exists is skipped.
        websiteDao.insert(websiteItem);
    }

    @Override
    public void deleteWebsite(HotWebsiteItem websiteItem) {
        if (PatchProxy.proxy(new Object[]{websiteItem}, this, changeQuickRedirect, false, 13291, new Class[]{HotWebsiteItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Deletes by id only, so the other fields of the passed item are ignored.
        websiteDao.deleteWebsite(websiteItem.getId());
    }

    @SuppressLint("CheckResult")
    @Override
    public void resetWebsite(List<HotWebsiteItem>... websiteItem) {
        if (PatchProxy.proxy(new Object[]{websiteItem}, this, changeQuickRedirect, false, 13299, new Class[]{List[].class}, Void.TYPE).isSupported) {
            return;
        }
        // All lists are flattened in argument order before any database work; with no arguments
        // the table is still cleared and nothing is reinserted.
        List<HotWebsiteItem> items = new ArrayList<>();
        for (List<HotWebsiteItem> websites : websiteItem) {
            items.addAll(websites);
        }
        // The delete runs as a Completable on the io scheduler, and the insert sits in its
        // completion callback, so it starts only after the table is empty and the delete cannot
        // wipe the new rows.
        Completable completable = Completable.fromAction(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13302, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            websiteDao.deleteAll();
        });
        disposable.addAll(completable.subscribeOn(Schedulers.io())
                .subscribe(() -> {
                            if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 13301, new Class[]{List.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            LogUtil.d("WebsiteRepository", "zr_website3 resetWebsite delete all.");
                            websiteDao.insert(items);
                            TNObserverManager.getObserverManager().notifyChange(65536);
                            LogUtil.d("WebsiteRepository", "zr_website3 resetWebsite insert all.");
                        },
                        throwable -> {
                            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 13300, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            LogUtil.e("WebsiteRepository", "zr_website3 resetWebsite delete err : " + throwable);
                        }));
    }

    @Override
    public Single<List<HotWebsiteItem>> getMyWebsite() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13295, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return websiteDao.getMyWebsite();
    }

    @Override
    public Single<List<HotWebsiteItem>> getOtherWebsite() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13296, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return websiteDao.getOtherWebsite();
    }
}
