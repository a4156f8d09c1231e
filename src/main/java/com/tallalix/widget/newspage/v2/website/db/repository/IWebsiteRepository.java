/*
 * Contract for the website store. Queries return RxJava Single or LiveData, writes are direct
 * calls, and getDisposable exposes the subscriptions an implementation keeps so callers can
 * dispose of them.
 */
package com.tallalix.widget.newspage.v2.website.db.repository;

import androidx.lifecycle.LiveData;

import com.tallalix.widget.newspage.entities.data.item.HotWebsiteItem;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public interface IWebsiteRepository {

    Single<List<HotWebsiteItem>> getAllWebsites();

    Single<List<HotWebsiteItem>> getWebsites(int first, int frequency);

    Single<List<String>> getWebsiteCategory();

    CompositeDisposable getDisposable();

    LiveData<Integer> getWebsiteFixedCount();

    void insertWebsite(List<HotWebsiteItem> websites);

    void insertWebsite(HotWebsiteItem websiteItem);

    void deleteWebsite(HotWebsiteItem websiteItem);

    /**
     * Replaces the whole stored set with the given lists combined.
     */
    void resetWebsite(List<HotWebsiteItem>... websiteItem);

    Single<List<HotWebsiteItem>> getMyWebsite();

    Single<List<HotWebsiteItem>> getOtherWebsite();
}
