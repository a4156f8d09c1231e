package com.tallalix.widget.newspage.v2.website.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallalix.widget.newspage.entities.data.item.HotWebsiteItem;

import io.reactivex.Single;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's implementation of HotWebsiteDao (written in the pattern of the Room compiler). The
 * Single queries run when subscribed; a one-row query that finds nothing ends in
 * NoSuchElementException (Room's RxJava artifact, with its EmptyResultSetException, is not served here).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HotWebsiteDao_Impl implements HotWebsiteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HotWebsiteItem> __insertionAdapterOfHotWebsiteItem;

  private final EntityInsertionAdapter<HotWebsiteItem> __insertionAdapterOfHotWebsiteItem_1;

  private final EntityDeletionOrUpdateAdapter<HotWebsiteItem> __updateAdapterOfHotWebsiteItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWebsite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HotWebsiteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotWebsiteItem = new EntityInsertionAdapter<HotWebsiteItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `website` (`category`, `categoryValue`, `code`, `id`, `imgId`, `imgUrl`, `insertTime`, `isCustom`, `isFixed`, `isStatistics`, `name`, `pos`, `subtitle`, `url`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HotWebsiteItem value) {
        if (value.getCategory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory());
        }
        stmt.bindLong(2, value.getCategoryValue());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindLong(4, value.getId());
        if (value.getImgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgId());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgUrl());
        }
        stmt.bindLong(7, value.getInsertTime());
        stmt.bindLong(8, value.getIsCustom());
        stmt.bindLong(9, value.getIsFixed());
        stmt.bindLong(10, value.getIsStatistics());
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        stmt.bindLong(12, value.getPos());
        if (value.getSubtitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubtitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUrl());
        }
      }
    };
    this.__insertionAdapterOfHotWebsiteItem_1 = new EntityInsertionAdapter<HotWebsiteItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `website` (`category`, `categoryValue`, `code`, `id`, `imgId`, `imgUrl`, `insertTime`, `isCustom`, `isFixed`, `isStatistics`, `name`, `pos`, `subtitle`, `url`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HotWebsiteItem value) {
        if (value.getCategory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory());
        }
        stmt.bindLong(2, value.getCategoryValue());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindLong(4, value.getId());
        if (value.getImgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgId());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgUrl());
        }
        stmt.bindLong(7, value.getInsertTime());
        stmt.bindLong(8, value.getIsCustom());
        stmt.bindLong(9, value.getIsFixed());
        stmt.bindLong(10, value.getIsStatistics());
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        stmt.bindLong(12, value.getPos());
        if (value.getSubtitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubtitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUrl());
        }
      }
    };
    this.__updateAdapterOfHotWebsiteItem = new EntityDeletionOrUpdateAdapter<HotWebsiteItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `website` SET `category` = ?,`categoryValue` = ?,`code` = ?,`id` = ?,`imgId` = ?,`imgUrl` = ?,`insertTime` = ?,`isCustom` = ?,`isFixed` = ?,`isStatistics` = ?,`name` = ?,`pos` = ?,`subtitle` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HotWebsiteItem value) {
        if (value.getCategory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory());
        }
        stmt.bindLong(2, value.getCategoryValue());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindLong(4, value.getId());
        if (value.getImgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgId());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgUrl());
        }
        stmt.bindLong(7, value.getInsertTime());
        stmt.bindLong(8, value.getIsCustom());
        stmt.bindLong(9, value.getIsFixed());
        stmt.bindLong(10, value.getIsStatistics());
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        stmt.bindLong(12, value.getPos());
        if (value.getSubtitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubtitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUrl());
        }
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteWebsite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from website where id=?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from website";
      }
    };
  }

  @Override
  public void insert(final List<HotWebsiteItem> websiteItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHotWebsiteItem.insert(websiteItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final HotWebsiteItem websiteItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHotWebsiteItem_1.insert(websiteItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HotWebsiteItem websiteItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHotWebsiteItem.handle(websiteItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWebsite(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWebsite.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWebsite.release(_stmt);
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
  public Single<List<HotWebsiteItem>> getAllWebsite() {
    final String _sql = "select * from website order by categoryValue,pos ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return Single.fromCallable(new Callable<List<HotWebsiteItem>>() {
      @Override
      public List<HotWebsiteItem> call() throws Exception {
        return queryItems(_statement);
      }
    });
  }


  @Override
  public Single<HotWebsiteItem> getWebsiteById(final long id) {
    final String _sql = "select * from website where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return Single.fromCallable(new Callable<HotWebsiteItem>() {
      @Override
      public HotWebsiteItem call() throws Exception {
        final List<HotWebsiteItem> _items = queryItems(_statement);
        if (_items.isEmpty()) {
          throw new java.util.NoSuchElementException("Query returned empty result set: " + _statement.getSql());
        }
        return _items.get(0);
      }
    });
  }


  @Override
  public Single<HotWebsiteItem> getWebsiteByPosition(final int position) {
    final String _sql = "select * from website where pos=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, position);
    return Single.fromCallable(new Callable<HotWebsiteItem>() {
      @Override
      public HotWebsiteItem call() throws Exception {
        final List<HotWebsiteItem> _items = queryItems(_statement);
        if (_items.isEmpty()) {
          throw new java.util.NoSuchElementException("Query returned empty result set: " + _statement.getSql());
        }
        return _items.get(0);
      }
    });
  }


  @Override
  public Single<List<HotWebsiteItem>> getWebsitesByPosition(final int fromIndex, final int toIndex) {
    final String _sql = "select * from website where pos >=? and pos<? order by pos ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, fromIndex);
    _statement.bindLong(2, toIndex);
    return Single.fromCallable(new Callable<List<HotWebsiteItem>>() {
      @Override
      public List<HotWebsiteItem> call() throws Exception {
        return queryItems(_statement);
      }
    });
  }


  @Override
  public Single<List<HotWebsiteItem>> getWebsiteByCategory(final int categoryValue) {
    final String _sql = "select * from website where categoryValue =? order by pos ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, categoryValue);
    return Single.fromCallable(new Callable<List<HotWebsiteItem>>() {
      @Override
      public List<HotWebsiteItem> call() throws Exception {
        return queryItems(_statement);
      }
    });
  }


  @Override
  public Single<List<HotWebsiteItem>> getMyWebsite() {
    final String _sql = "select * from website where isCustom = 1 order by pos ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return Single.fromCallable(new Callable<List<HotWebsiteItem>>() {
      @Override
      public List<HotWebsiteItem> call() throws Exception {
        return queryItems(_statement);
      }
    });
  }


  @Override
  public Single<List<HotWebsiteItem>> getOtherWebsite() {
    final String _sql = "select * from website where isCustom = 0 order by categoryValue, pos ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return Single.fromCallable(new Callable<List<HotWebsiteItem>>() {
      @Override
      public List<HotWebsiteItem> call() throws Exception {
        return queryItems(_statement);
      }
    });
  }

  @Override
  public LiveData<Integer> getWebsiteFixedCount() {
    final String _sql = "select count(id) from website where isFixed=1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"website"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<String>> getWebsiteCategory() {
    final String _sql = "select distinct category  from website order by categoryValue ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<HotWebsiteItem>> getWebsiteByCustomByLiveData(final int custom) {
    final String _sql = "select * from website where isCustom =? order by pos ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, custom);
    return __db.getInvalidationTracker().createLiveData(new String[]{"website"}, false, new Callable<List<HotWebsiteItem>>() {
      @Override
      public List<HotWebsiteItem> call() throws Exception {
        return queryItems(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<HotWebsiteItem> queryItems(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HotWebsiteItem> _result = new ArrayList<HotWebsiteItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_HotWebsiteItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private HotWebsiteItem __entityCursorConverter_HotWebsiteItem(Cursor cursor) {
    final HotWebsiteItem item = new HotWebsiteItem();
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
    if (_cursorIndexOfCategory != -1) {
      item.setCategory(cursor.isNull(_cursorIndexOfCategory) ? null : cursor.getString(_cursorIndexOfCategory));
    }
    final int _cursorIndexOfCategoryValue = CursorUtil.getColumnIndex(cursor, "categoryValue");
    if (_cursorIndexOfCategoryValue != -1) {
      item.setCategoryValue(cursor.getInt(_cursorIndexOfCategoryValue));
    }
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    if (_cursorIndexOfCode != -1) {
      item.setCode(cursor.isNull(_cursorIndexOfCode) ? null : cursor.getString(_cursorIndexOfCode));
    }
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      item.setId(cursor.getInt(_cursorIndexOfId));
    }
    final int _cursorIndexOfImgId = CursorUtil.getColumnIndex(cursor, "imgId");
    if (_cursorIndexOfImgId != -1) {
      item.setImgId(cursor.isNull(_cursorIndexOfImgId) ? null : cursor.getString(_cursorIndexOfImgId));
    }
    final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndex(cursor, "imgUrl");
    if (_cursorIndexOfImgUrl != -1) {
      item.setImgUrl(cursor.isNull(_cursorIndexOfImgUrl) ? null : cursor.getString(_cursorIndexOfImgUrl));
    }
    final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndex(cursor, "insertTime");
    if (_cursorIndexOfInsertTime != -1) {
      item.setInsertTime(cursor.getLong(_cursorIndexOfInsertTime));
    }
    final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndex(cursor, "isCustom");
    if (_cursorIndexOfIsCustom != -1) {
      item.setIsCustom(cursor.getInt(_cursorIndexOfIsCustom));
    }
    final int _cursorIndexOfIsFixed = CursorUtil.getColumnIndex(cursor, "isFixed");
    if (_cursorIndexOfIsFixed != -1) {
      item.setIsFixed(cursor.getInt(_cursorIndexOfIsFixed));
    }
    final int _cursorIndexOfIsStatistics = CursorUtil.getColumnIndex(cursor, "isStatistics");
    if (_cursorIndexOfIsStatistics != -1) {
      item.setIsStatistics(cursor.getInt(_cursorIndexOfIsStatistics));
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    if (_cursorIndexOfName != -1) {
      item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    }
    final int _cursorIndexOfPos = CursorUtil.getColumnIndex(cursor, "pos");
    if (_cursorIndexOfPos != -1) {
      item.setPos(cursor.getInt(_cursorIndexOfPos));
    }
    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndex(cursor, "subtitle");
    if (_cursorIndexOfSubtitle != -1) {
      item.setSubtitle(cursor.isNull(_cursorIndexOfSubtitle) ? null : cursor.getString(_cursorIndexOfSubtitle));
    }
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    if (_cursorIndexOfUrl != -1) {
      item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
    }
    return item;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
