/*
 * Room data-access interface over the website table. Reads come back either as RxJava Single
 * values, which run their query when subscribed, or as LiveData, which re-emits when the table
 * changes. Writes are plain blocking calls, so they must run off the main thread. Rows are ordered
 * by categoryValue and then pos, and isCustom splits them into two groups.
 */
package com.tallalix.widget.newspage.v2.website.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.tallalix.widget.newspage.entities.data.item.HotWebsiteItem;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface HotWebsiteDao {

    @Query("select * from website order by categoryValue,pos ASC")
    Single<List<HotWebsiteItem>> getAllWebsite();

    /**
     * Room signals an error on this Single when no row has the given id, rather than emitting
     * null.
     */
    @Query("select * from website where id=:id")
    Single<HotWebsiteItem> getWebsiteById(long id);

    @Query("select * from website where pos=:position")
    Single<HotWebsiteItem> getWebsiteByPosition(int position);

    /**
     * The range is half-open: fromIndex 0 and toIndex 8 yield the rows with pos 0 through 7.
     */
    @Query("select * from website where pos >=:fromIndex and pos<:toIndex order by pos ASC")
    Single<List<HotWebsiteItem>> getWebsitesByPosition(int fromIndex, int toIndex);

    @Query("select * from website where categoryValue =:categoryValue order by pos ASC")
    Single<List<HotWebsiteItem>> getWebsiteByCategory(int categoryValue);

    @Query("select count(id) from website where isFixed=1 ")
    LiveData<Integer> getWebsiteFixedCount();

    @Query("select distinct category  from website order by categoryValue ASC")
    Single<List<String>> getWebsiteCategory();

    @Query("select * from website where isCustom =:custom order by pos ASC")
    LiveData<List<HotWebsiteItem>> getWebsiteByCustomByLiveData(int custom);

    @Query("select * from website where isCustom = 1 order by pos ASC")
    Single<List<HotWebsiteItem>> getMyWebsite();

    @Query("select * from website where isCustom = 0 order by categoryValue, pos ASC")
    Single<List<HotWebsiteItem>> getOtherWebsite();

    /**
     * The list insert overwrites any row whose primary key already exists, while the single-item
     * insert below keeps the stored row and drops the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<HotWebsiteItem> websiteItems);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(HotWebsiteItem websiteItems);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(HotWebsiteItem websiteItem);

    @Query("delete from website where id=:id")
    void deleteWebsite(long id);

    @Query("delete from website")
    void deleteAll();
}
