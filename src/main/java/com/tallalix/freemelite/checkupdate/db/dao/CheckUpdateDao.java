/*
 * Room data access for the checkUpdates table: rows are looked up, deleted or flagged by package
 * name plus version code, or by download URL, and whole lists can be upserted.
 */
package com.tallalix.freemelite.checkupdate.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.tallalix.freemelite.checkupdate.http.bean.SystemApplicationCheckUpdatesBean;

import java.util.List;

@Dao
public interface CheckUpdateDao {
    /**
     * Returns how many rows were removed, so 0 means no row matched that package and version.
     */
    @Query("delete from checkUpdates where dstPackage=:packageName and apkVersion=:versionCode")
    int deleteCheckUpdates(String packageName, int versionCode);

    @Query("select * from checkUpdates where dstPackage=:packageName and apkVersion=:apkVersion")
    SystemApplicationCheckUpdatesBean getBean(String packageName, int apkVersion);

    /**
     * If several rows share the URL, only one is returned; with no match the result is null.
     */
    @Query("select * from checkUpdates where dstDownloadUrl=:dstDownloadUrl")
    SystemApplicationCheckUpdatesBean getBeanByUrl(String dstDownloadUrl);

    /**
     * Sets the path on every row with this URL, not just one.
     */
    @Query("UPDATE checkUpdates SET localPath= :localPath WHERE dstDownloadUrl = :dstDownloadUrl")
    void updateLocalPath(String localPath, String dstDownloadUrl);

    @Query("UPDATE checkUpdates SET handled= :handled WHERE dstPackage=:packageName and apkVersion=:apkVersion")
    void updateStatus(String packageName, int apkVersion, boolean handled);

    @Query("select * from checkUpdates")
    List<SystemApplicationCheckUpdatesBean> getAllBeans();

    /**
     * A row whose key conflicts with a stored one replaces it instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SystemApplicationCheckUpdatesBean> checkUpdates);

    @Update
    void updateCheckUpdateBean(SystemApplicationCheckUpdatesBean bean);

    @Query("delete from checkUpdates")
    void deleteAll();
}
