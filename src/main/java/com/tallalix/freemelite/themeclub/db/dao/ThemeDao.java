/*
 * Room data-access interface for the theme table: full reads, a LiveData read filtered by install
 * flag, a name substring search, and insert, update and delete, with packageName keying the
 * query-based delete and install-flag update.
 */
package com.tallalix.freemelite.themeclub.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;

import java.util.List;

@Dao
public interface ThemeDao {

    @Query ("SELECT * FROM theme")
    List<ThemeEntity> getAllTheme();

    @Query("SELECT * FROM theme WHERE isInstall = :isInstall")
    LiveData<List<ThemeEntity>> getAllTheme(int isInstall);

    /**
     * The name sits between % wildcards, so an empty string matches every row with a non-null
     * name.
     */
    @Query("SELECT * FROM theme WHERE name like '%'||:name||'%'")
    List<ThemeEntity> getAllThemeList(String name);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long inster(ThemeEntity entity);

    @Update
    int update(ThemeEntity entity);

    @Delete
    int deleteAllTheme(List<ThemeEntity> entities);

    @Query("DELETE FROM theme WHERE packageName = :packageName")
    int deleteTheme(String packageName);

    @Query("UPDATE theme SET isInstall= :isInstall WHERE packageName = :packageName")
    int updataIsInstallBypg(String packageName,int isInstall);
}
