package com.tallalix.widget.newspage.v2.website.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tallalix.widget.newspage.v2.website.db.dao.HotWebsiteDao;
import com.tallalix.widget.newspage.v2.website.db.dao.HotWebsiteDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile HotWebsiteDao _hotWebsiteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `website` (`category` TEXT, `categoryValue` INTEGER NOT NULL, `code` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imgId` TEXT, `imgUrl` TEXT, `insertTime` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, `isFixed` INTEGER NOT NULL, `isStatistics` INTEGER NOT NULL, `name` TEXT, `pos` INTEGER NOT NULL, `subtitle` TEXT, `url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4675d266454099ed1ea2fd72dba1774d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `website`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsWebsite = new HashMap<String, TableInfo.Column>(14);
        _columnsWebsite.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("categoryValue", new TableInfo.Column("categoryValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("imgId", new TableInfo.Column("imgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("isFixed", new TableInfo.Column("isFixed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("isStatistics", new TableInfo.Column("isStatistics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsite.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebsite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebsite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebsite = new TableInfo("website", _columnsWebsite, _foreignKeysWebsite, _indicesWebsite);
        final TableInfo _existingWebsite = TableInfo.read(_db, "website");
        if (! _infoWebsite.equals(_existingWebsite)) {
          return new RoomOpenHelper.ValidationResult(false, "website(com.tallalix.widget.newspage.entities.data.item.HotWebsiteItem).\n"
                  + " Expected:\n" + _infoWebsite + "\n"
                  + " Found:\n" + _existingWebsite);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4675d266454099ed1ea2fd72dba1774d", "4675d266454099ed1ea2fd72dba1774d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "website");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `website`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HotWebsiteDao.class, HotWebsiteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public HotWebsiteDao websiteDao() {
    if (_hotWebsiteDao != null) {
      return _hotWebsiteDao;
    } else {
      synchronized(this) {
        if(_hotWebsiteDao == null) {
          _hotWebsiteDao = new HotWebsiteDao_Impl(this);
        }
        return _hotWebsiteDao;
      }
    }
  }
}
