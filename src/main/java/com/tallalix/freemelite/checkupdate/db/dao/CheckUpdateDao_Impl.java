package com.tallalix.freemelite.checkupdate.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.tallalix.freemelite.checkupdate.http.bean.SystemApplicationCheckUpdatesBean;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckUpdateDao_Impl implements CheckUpdateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SystemApplicationCheckUpdatesBean> __insertionAdapterOfSystemApplicationCheckUpdatesBean;

  private final EntityDeletionOrUpdateAdapter<SystemApplicationCheckUpdatesBean> __updateAdapterOfSystemApplicationCheckUpdatesBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCheckUpdates;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalPath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CheckUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemApplicationCheckUpdatesBean = new EntityInsertionAdapter<SystemApplicationCheckUpdatesBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `checkUpdates` (`dstPackage`,`apkVersion`,`dstDownloadUrl`,`localPath`,`handled`,`dstDownloadType`,`dstFileMd5`,`createTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemApplicationCheckUpdatesBean value) {
        if (value.getDstPackage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDstPackage());
        }
        stmt.bindLong(2, value.getApkVersion());
        if (value.getDstDownloadUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDstDownloadUrl());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalPath());
        }
        final int _tmp;
        _tmp = value.isHandled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getDstDownloadType());
        if (value.getDstFileMd5() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDstFileMd5());
        }
        stmt.bindLong(8, value.getCreateTime());
      }
    };
    this.__updateAdapterOfSystemApplicationCheckUpdatesBean = new EntityDeletionOrUpdateAdapter<SystemApplicationCheckUpdatesBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `checkUpdates` SET `dstPackage` = ?,`apkVersion` = ?,`dstDownloadUrl` = ?,`localPath` = ?,`handled` = ?,`dstDownloadType` = ?,`dstFileMd5` = ?,`createTime` = ? WHERE `dstPackage` = ? AND `apkVersion` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemApplicationCheckUpdatesBean value) {
        if (value.getDstPackage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDstPackage());
        }
        stmt.bindLong(2, value.getApkVersion());
        if (value.getDstDownloadUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDstDownloadUrl());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalPath());
        }
        final int _tmp;
        _tmp = value.isHandled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getDstDownloadType());
        if (value.getDstFileMd5() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDstFileMd5());
        }
        stmt.bindLong(8, value.getCreateTime());
        if (value.getDstPackage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDstPackage());
        }
        stmt.bindLong(10, value.getApkVersion());
      }
    };
    this.__preparedStmtOfDeleteCheckUpdates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from checkUpdates where dstPackage=? and apkVersion=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE checkUpdates SET localPath= ? WHERE dstDownloadUrl = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE checkUpdates SET handled= ? WHERE dstPackage=? and apkVersion=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from checkUpdates";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<SystemApplicationCheckUpdatesBean> checkUpdates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSystemApplicationCheckUpdatesBean.insert(checkUpdates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCheckUpdateBean(final SystemApplicationCheckUpdatesBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSystemApplicationCheckUpdatesBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCheckUpdates(final String packageName, final int versionCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCheckUpdates.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, versionCode);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCheckUpdates.release(_stmt);
    }
  }

  @Override
  public void updateLocalPath(final String localPath, final String dstDownloadUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalPath.acquire();
    int _argIndex = 1;
    if (localPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localPath);
    }
    _argIndex = 2;
    if (dstDownloadUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dstDownloadUrl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocalPath.release(_stmt);
    }
  }

  @Override
  public void updateStatus(final String packageName, final int apkVersion, final boolean handled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = handled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, apkVersion);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public SystemApplicationCheckUpdatesBean getBean(final String packageName, final int apkVersion) {
    final String _sql = "select * from checkUpdates where dstPackage=? and apkVersion=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, apkVersion);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDstPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "dstPackage");
      final int _cursorIndexOfApkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apkVersion");
      final int _cursorIndexOfDstDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dstDownloadUrl");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "handled");
      final int _cursorIndexOfDstDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "dstDownloadType");
      final int _cursorIndexOfDstFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dstFileMd5");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final SystemApplicationCheckUpdatesBean _result;
      if(_cursor.moveToFirst()) {
        _result = new SystemApplicationCheckUpdatesBean();
        final String _tmpDstPackage;
        if (_cursor.isNull(_cursorIndexOfDstPackage)) {
          _tmpDstPackage = null;
        } else {
          _tmpDstPackage = _cursor.getString(_cursorIndexOfDstPackage);
        }
        _result.setDstPackage(_tmpDstPackage);
        final int _tmpApkVersion;
        _tmpApkVersion = _cursor.getInt(_cursorIndexOfApkVersion);
        _result.setApkVersion(_tmpApkVersion);
        final String _tmpDstDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDstDownloadUrl)) {
          _tmpDstDownloadUrl = null;
        } else {
          _tmpDstDownloadUrl = _cursor.getString(_cursorIndexOfDstDownloadUrl);
        }
        _result.setDstDownloadUrl(_tmpDstDownloadUrl);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _result.setLocalPath(_tmpLocalPath);
        final boolean _tmpHandled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHandled);
        _tmpHandled = _tmp != 0;
        _result.setHandled(_tmpHandled);
        final int _tmpDstDownloadType;
        _tmpDstDownloadType = _cursor.getInt(_cursorIndexOfDstDownloadType);
        _result.setDstDownloadType(_tmpDstDownloadType);
        final String _tmpDstFileMd5;
        if (_cursor.isNull(_cursorIndexOfDstFileMd5)) {
          _tmpDstFileMd5 = null;
        } else {
          _tmpDstFileMd5 = _cursor.getString(_cursorIndexOfDstFileMd5);
        }
        _result.setDstFileMd5(_tmpDstFileMd5);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SystemApplicationCheckUpdatesBean getBeanByUrl(final String dstDownloadUrl) {
    final String _sql = "select * from checkUpdates where dstDownloadUrl=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dstDownloadUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dstDownloadUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDstPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "dstPackage");
      final int _cursorIndexOfApkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apkVersion");
      final int _cursorIndexOfDstDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dstDownloadUrl");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "handled");
      final int _cursorIndexOfDstDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "dstDownloadType");
      final int _cursorIndexOfDstFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dstFileMd5");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final SystemApplicationCheckUpdatesBean _result;
      if(_cursor.moveToFirst()) {
        _result = new SystemApplicationCheckUpdatesBean();
        final String _tmpDstPackage;
        if (_cursor.isNull(_cursorIndexOfDstPackage)) {
          _tmpDstPackage = null;
        } else {
          _tmpDstPackage = _cursor.getString(_cursorIndexOfDstPackage);
        }
        _result.setDstPackage(_tmpDstPackage);
        final int _tmpApkVersion;
        _tmpApkVersion = _cursor.getInt(_cursorIndexOfApkVersion);
        _result.setApkVersion(_tmpApkVersion);
        final String _tmpDstDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDstDownloadUrl)) {
          _tmpDstDownloadUrl = null;
        } else {
          _tmpDstDownloadUrl = _cursor.getString(_cursorIndexOfDstDownloadUrl);
        }
        _result.setDstDownloadUrl(_tmpDstDownloadUrl);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _result.setLocalPath(_tmpLocalPath);
        final boolean _tmpHandled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHandled);
        _tmpHandled = _tmp != 0;
        _result.setHandled(_tmpHandled);
        final int _tmpDstDownloadType;
        _tmpDstDownloadType = _cursor.getInt(_cursorIndexOfDstDownloadType);
        _result.setDstDownloadType(_tmpDstDownloadType);
        final String _tmpDstFileMd5;
        if (_cursor.isNull(_cursorIndexOfDstFileMd5)) {
          _tmpDstFileMd5 = null;
        } else {
          _tmpDstFileMd5 = _cursor.getString(_cursorIndexOfDstFileMd5);
        }
        _result.setDstFileMd5(_tmpDstFileMd5);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SystemApplicationCheckUpdatesBean> getAllBeans() {
    final String _sql = "select * from checkUpdates";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDstPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "dstPackage");
      final int _cursorIndexOfApkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apkVersion");
      final int _cursorIndexOfDstDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dstDownloadUrl");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "handled");
      final int _cursorIndexOfDstDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "dstDownloadType");
      final int _cursorIndexOfDstFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dstFileMd5");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<SystemApplicationCheckUpdatesBean> _result = new ArrayList<SystemApplicationCheckUpdatesBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SystemApplicationCheckUpdatesBean _item;
        _item = new SystemApplicationCheckUpdatesBean();
        final String _tmpDstPackage;
        if (_cursor.isNull(_cursorIndexOfDstPackage)) {
          _tmpDstPackage = null;
        } else {
          _tmpDstPackage = _cursor.getString(_cursorIndexOfDstPackage);
        }
        _item.setDstPackage(_tmpDstPackage);
        final int _tmpApkVersion;
        _tmpApkVersion = _cursor.getInt(_cursorIndexOfApkVersion);
        _item.setApkVersion(_tmpApkVersion);
        final String _tmpDstDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDstDownloadUrl)) {
          _tmpDstDownloadUrl = null;
        } else {
          _tmpDstDownloadUrl = _cursor.getString(_cursorIndexOfDstDownloadUrl);
        }
        _item.setDstDownloadUrl(_tmpDstDownloadUrl);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final boolean _tmpHandled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHandled);
        _tmpHandled = _tmp != 0;
        _item.setHandled(_tmpHandled);
        final int _tmpDstDownloadType;
        _tmpDstDownloadType = _cursor.getInt(_cursorIndexOfDstDownloadType);
        _item.setDstDownloadType(_tmpDstDownloadType);
        final String _tmpDstFileMd5;
        if (_cursor.isNull(_cursorIndexOfDstFileMd5)) {
          _tmpDstFileMd5 = null;
        } else {
          _tmpDstFileMd5 = _cursor.getString(_cursorIndexOfDstFileMd5);
        }
        _item.setDstFileMd5(_tmpDstFileMd5);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
