package com.tallalix.freemelite.checkupdate.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.tallalix.freemelite.checkupdate.db.dao.CheckUpdateDao;
import com.tallalix.freemelite.checkupdate.db.dao.CheckUpdateDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile CheckUpdateDao _checkUpdateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkUpdates` (`dstPackage` TEXT NOT NULL, `apkVersion` INTEGER NOT NULL, `dstDownloadUrl` TEXT, `localPath` TEXT, `handled` INTEGER NOT NULL, `dstDownloadType` INTEGER NOT NULL, `dstFileMd5` TEXT, `createTime` INTEGER NOT NULL, PRIMARY KEY(`dstPackage`, `apkVersion`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94b0d4a56913d1f7e1be69fdd7eab162')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `checkUpdates`");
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
        final HashMap<String, TableInfo.Column> _columnsCheckUpdates = new HashMap<String, TableInfo.Column>(8);
        _columnsCheckUpdates.put("dstPackage", new TableInfo.Column("dstPackage", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckUpdates.put("apkVersion", new TableInfo.Column("apkVersion", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckUpdates.put("dstDownloadUrl", new TableInfo.Column("dstDownloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckUpdates.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckUpdates.put("handled", new TableInfo.Column("handled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckUpdates.put("dstDownloadType", new TableInfo.Column("dstDownloadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckUpdates.put("dstFileMd5", new TableInfo.Column("dstFileMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckUpdates.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckUpdates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckUpdates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckUpdates = new TableInfo("checkUpdates", _columnsCheckUpdates, _foreignKeysCheckUpdates, _indicesCheckUpdates);
        final TableInfo _existingCheckUpdates = TableInfo.read(_db, "checkUpdates");
        if (! _infoCheckUpdates.equals(_existingCheckUpdates)) {
          return new RoomOpenHelper.ValidationResult(false, "checkUpdates(com.tallalix.freemelite.checkupdate.http.bean.SystemApplicationCheckUpdatesBean).\n"
                  + " Expected:\n" + _infoCheckUpdates + "\n"
                  + " Found:\n" + _existingCheckUpdates);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "94b0d4a56913d1f7e1be69fdd7eab162", "6724ba9b56580b8f8c623bde0544db1b");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "checkUpdates");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `checkUpdates`");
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
    _typeConvertersMap.put(CheckUpdateDao.class, CheckUpdateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CheckUpdateDao checkUpdateDao() {
    if (_checkUpdateDao != null) {
      return _checkUpdateDao;
    } else {
      synchronized(this) {
        if(_checkUpdateDao == null) {
          _checkUpdateDao = new CheckUpdateDao_Impl(this);
        }
        return _checkUpdateDao;
      }
    }
  }
}
