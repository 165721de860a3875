/*
 * Stores and reads `Download` rows in a SQLite table through a `RoomDatabase`. The constructor
 * builds one insertion adapter, two update adapters and six reusable SQL statements, and each
 * public method then runs one of them or a one-off `RoomSQLiteQuery`. Each method that uses a
 * shared statement runs the same steps: check for a suspending transaction, acquire and bind the
 * statement, and run it inside `beginTransaction`/`setTransactionSuccessful`/`endTransaction`. It
 * then releases the statement in a `finally` block. Reads bind their arguments, open a cursor,
 * resolve every column index once, copy rows into new `Download` objects through setters, and
 * close the cursor and release the query in `finally`. The integer status column, compared with 0,
 * 1, 2 or 3, decides which rows the list, count and bulk delete methods touch.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tornerix.android.tv.bean.Download;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadDaoImpl extends DownloadDao {
  /**
   * Database every adapter and statement below is bound to; it also supplies the transaction calls
   * each method wraps its work in.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole `Download` with `INSERT OR IGNORE`, so a row that breaks a constraint is
   * skipped rather than raising an error; `insert()` is its caller here.
   */
  public final EntityInsertionAdapter<Download> __insertionAdapterOfDownload;

  /**
   * Rewrites every column of the row whose id matches the entity, resolving constraint conflicts
   * with REPLACE; `update()` uses it.
   */
  public final EntityDeletionOrUpdateAdapter<Download> __updateAdapterOfDownload;

  /**
   * Same column rewrite as the REPLACE adapter, but with ABORT conflict handling, so a constraint
   * clash makes the statement fail and undoes its own changes instead of deleting the other row.
   */
  public final EntityDeletionOrUpdateAdapter<Download> __abortUpdateAdapterOfDownload;

  /**
   * Compiled once and reused through `acquire()`/`release()`; it takes a single id argument.
   */
  public final SharedSQLiteStatement __deleteByIdStatement;

  /**
   * Removes every row whose status is 0, 2 or 3 in one statement with no arguments.
   */
  public final SharedSQLiteStatement __deleteUnfinishedStatement;

  public final SharedSQLiteStatement __deleteCompletedStatement;

  /**
   * Empties the whole table; it takes no arguments.
   */
  public final SharedSQLiteStatement __deleteAllStatement;

  /**
   * Changes only `downloadedSize` and `progress` for one id; the other columns are left as stored.
   */
  public final SharedSQLiteStatement __updateProgressStatement;

  /**
   * Changes only the status column of the row with the given id.
   */
  public final SharedSQLiteStatement __updateStatusStatement;

  /**
   * Only builds the adapters and statement holders; each SQL string is returned from
   * `createQuery()`, which the holder calls when it needs a compiled statement.
   */
  public DownloadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownload = new EntityInsertionAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so a `Download` with id 0 is inserted without
        // an explicit key value; any other id is written as given. The 15 placeholders follow the
        // column list in order.
        return "INSERT OR IGNORE INTO `Download` (`id`,`vodPic`,`vodName`,`episodeName`,`siteKey`,`vodFlag`,`episodeUrl`,`downloadUrl`,`localPath`,`headersJson`,`status`,`totalSize`,`downloadedSize`,`progress`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Download entity) {
        // The bind indexes 1 to 15 must match the column order in `createQuery()`; adding or
        // moving a column means renumbering every bind that follows it.
        statement.bindLong(1, entity.getId());
        // Each nullable string goes through `bindNull` when it is null, so the column holds SQL
        // NULL, and through `bindString` otherwise; the same pattern repeats for indexes 2 to 10.
        if (entity.getVodPic() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVodPic());
        }
        if (entity.getVodName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVodName());
        }
        if (entity.getEpisodeName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEpisodeName());
        }
        if (entity.getSiteKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSiteKey());
        }
        if (entity.getVodFlag() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVodFlag());
        }
        if (entity.getEpisodeUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEpisodeUrl());
        }
        if (entity.getDownloadUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDownloadUrl());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocalPath());
        }
        if (entity.getHeadersJson() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getHeadersJson());
        }
        // Status, sizes, progress and createTime are primitives, so they are bound with `bindLong`
        // without a null check; int values widen to long here.
        statement.bindLong(11, entity.getStatus());
        statement.bindLong(12, entity.getTotalSize());
        statement.bindLong(13, entity.getDownloadedSize());
        statement.bindLong(14, entity.getProgress());
        statement.bindLong(15, entity.getCreateTime());
      }
    };
    this.__updateAdapterOfDownload = new EntityDeletionOrUpdateAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means that if the new values clash with a uniqueness constraint, the clashing
        // row is deleted and this update goes ahead. If no row has the given id, nothing changes.
        return "UPDATE OR REPLACE `Download` SET `id` = ?,`vodPic` = ?,`vodName` = ?,`episodeName` = ?,`siteKey` = ?,`vodFlag` = ?,`episodeUrl` = ?,`downloadUrl` = ?,`localPath` = ?,`headersJson` = ?,`status` = ?,`totalSize` = ?,`downloadedSize` = ?,`progress` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Download entity) {
        // The id is bound twice: at 1 as the value written and at 16 in the WHERE clause. Because
        // both come from the same getter, an update never moves a row to another id.
        statement.bindLong(1, entity.getId());
        if (entity.getVodPic() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVodPic());
        }
        if (entity.getVodName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVodName());
        }
        if (entity.getEpisodeName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEpisodeName());
        }
        if (entity.getSiteKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSiteKey());
        }
        if (entity.getVodFlag() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVodFlag());
        }
        if (entity.getEpisodeUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEpisodeUrl());
        }
        if (entity.getDownloadUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDownloadUrl());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocalPath());
        }
        if (entity.getHeadersJson() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getHeadersJson());
        }
        statement.bindLong(11, entity.getStatus());
        statement.bindLong(12, entity.getTotalSize());
        statement.bindLong(13, entity.getDownloadedSize());
        statement.bindLong(14, entity.getProgress());
        statement.bindLong(15, entity.getCreateTime());
        // Index 16 is the WHERE `id = ?` placeholder; it is the 16th `?` in the query, after the
        // 15 SET values.
        statement.bindLong(16, entity.getId());
      }
    };
    this.__abortUpdateAdapterOfDownload = new EntityDeletionOrUpdateAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        // ABORT stops this single statement on a constraint clash and leaves earlier statements in
        // the transaction in place.
        return "UPDATE OR ABORT `Download` SET `id` = ?,`vodPic` = ?,`vodName` = ?,`episodeName` = ?,`siteKey` = ?,`vodFlag` = ?,`episodeUrl` = ?,`downloadUrl` = ?,`localPath` = ?,`headersJson` = ?,`status` = ?,`totalSize` = ?,`downloadedSize` = ?,`progress` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Download entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getVodPic() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVodPic());
        }
        if (entity.getVodName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVodName());
        }
        if (entity.getEpisodeName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEpisodeName());
        }
        if (entity.getSiteKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSiteKey());
        }
        if (entity.getVodFlag() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVodFlag());
        }
        if (entity.getEpisodeUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEpisodeUrl());
        }
        if (entity.getDownloadUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDownloadUrl());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocalPath());
        }
        if (entity.getHeadersJson() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getHeadersJson());
        }
        statement.bindLong(11, entity.getStatus());
        statement.bindLong(12, entity.getTotalSize());
        statement.bindLong(13, entity.getDownloadedSize());
        statement.bindLong(14, entity.getProgress());
        statement.bindLong(15, entity.getCreateTime());
        statement.bindLong(16, entity.getId());
      }
    };
    this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches at most the one row with that id; an id with no row deletes nothing and raises
        // no error.
        return "DELETE FROM Download WHERE id = ?";
      }
    };
    this.__deleteUnfinishedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row with any other status value, such as 1, is kept.
        return "DELETE FROM Download WHERE status = 0 OR status = 2 OR status = 3";
      }
    };
    this.__deleteCompletedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status 1 is the value that countCompleted() and getCompletedList() select.
        return "DELETE FROM Download WHERE status = 1";
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row is deleted regardless of status.
        return "DELETE FROM Download";
      }
    };
    this.__updateProgressStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is downloadedSize, progress, id; `updateProgress()` binds in exactly
        // that order.
        return "UPDATE Download SET downloadedSize = ?, progress = ? WHERE id = ?";
      }
    };
    this.__updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new status and the second is the id.
        return "UPDATE Download SET status = ? WHERE id = ?";
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a String, int or long and no type converter
   * is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteById(final int id) {
    // Room asserts here that the call is not made from inside a coroutine-based transaction on
    // this thread, where blocking access is not allowed.
    __db.assertNotSuspendingTransaction();
    // `acquire()` hands out the shared compiled statement, or a fresh one if it is already in use;
    // the `release` in the outer `finally` must run so later callers can reuse it.
    final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts, and the statement object keeps the value
    // until it is released.
    _stmt.bindLong(_argIndex, id);
    try {
      // `endTransaction` in the inner `finally` commits only if `setTransactionSuccessful` was
      // reached; if `executeUpdateDelete` throws, the delete is rolled back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteCompleted() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteCompletedStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteCompletedStatement.release(_stmt);
    }
  }

  @Override
  public void deleteUnfinished() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteUnfinishedStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteUnfinishedStatement.release(_stmt);
    }
  }

  @Override
  public Download getById(final int id) {
    final String _sql = "SELECT * FROM Download WHERE id = ?";
    // `RoomSQLiteQuery.acquire` takes a pooled query object sized for one argument; the `release`
    // in `finally` returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The two extra arguments mean the cursor is not copied first and no cancellation signal is
    // used; the cursor is read directly and must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name before reading. A column missing from the result
      // throws an exception, which prevents a value from being read from the wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "vodPic");
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vodName");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfSiteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "siteKey");
      final int _cursorIndexOfVodFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "vodFlag");
      final int _cursorIndexOfEpisodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeUrl");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfHeadersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "headersJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final Download _result;
      // Only the first row is read. An id lookup matches at most one row if id is the table key,
      // so the `if` simply separates found from not found.
      if(_cursor.moveToFirst()) {
        _result = new Download();
        // The id is read with `getInt`, matching the int id the DAO methods take.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // A NULL string column is mapped back to a Java null; otherwise its text is copied.
        if (_cursor.isNull(_cursorIndexOfVodPic)) {
          _result.setVodPic(null);
        } else {
          _result.setVodPic(_cursor.getString(_cursorIndexOfVodPic));
        }
        if (_cursor.isNull(_cursorIndexOfVodName)) {
          _result.setVodName(null);
        } else {
          _result.setVodName(_cursor.getString(_cursorIndexOfVodName));
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _result.setEpisodeName(null);
        } else {
          _result.setEpisodeName(_cursor.getString(_cursorIndexOfEpisodeName));
        }
        if (_cursor.isNull(_cursorIndexOfSiteKey)) {
          _result.setSiteKey(null);
        } else {
          _result.setSiteKey(_cursor.getString(_cursorIndexOfSiteKey));
        }
        if (_cursor.isNull(_cursorIndexOfVodFlag)) {
          _result.setVodFlag(null);
        } else {
          _result.setVodFlag(_cursor.getString(_cursorIndexOfVodFlag));
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeUrl)) {
          _result.setEpisodeUrl(null);
        } else {
          _result.setEpisodeUrl(_cursor.getString(_cursorIndexOfEpisodeUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _result.setDownloadUrl(null);
        } else {
          _result.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        }
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _result.setLocalPath(null);
        } else {
          _result.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        }
        if (_cursor.isNull(_cursorIndexOfHeadersJson)) {
          _result.setHeadersJson(null);
        } else {
          _result.setHeadersJson(_cursor.getString(_cursorIndexOfHeadersJson));
        }
        // Primitive columns are read without `isNull` checks, so a NULL stored there comes back as
        // the cursor's default numeric value.
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        _result.setDownloadedSize(_cursor.getLong(_cursorIndexOfDownloadedSize));
        _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
      } else {
        // No matching row gives a null result; callers must handle it before using the object.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in `finally` happens even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Download getByNameAndEpisode(final String vodName, final String episodeName) {
    final String _sql = "SELECT * FROM Download WHERE vodName = ? AND episodeName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, but `vodName = NULL` is never true in SQL, so a null
    // name or episode always yields a null result.
    if (vodName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vodName);
    }
    _argIndex = 2;
    if (episodeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "vodPic");
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vodName");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfSiteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "siteKey");
      final int _cursorIndexOfVodFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "vodFlag");
      final int _cursorIndexOfEpisodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeUrl");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfHeadersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "headersJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final Download _result;
      // Same mapping as `getById()`: the first matching row becomes the result, or null if there
      // is none.
      if(_cursor.moveToFirst()) {
        _result = new Download();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfVodPic)) {
          _result.setVodPic(null);
        } else {
          _result.setVodPic(_cursor.getString(_cursorIndexOfVodPic));
        }
        if (_cursor.isNull(_cursorIndexOfVodName)) {
          _result.setVodName(null);
        } else {
          _result.setVodName(_cursor.getString(_cursorIndexOfVodName));
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _result.setEpisodeName(null);
        } else {
          _result.setEpisodeName(_cursor.getString(_cursorIndexOfEpisodeName));
        }
        if (_cursor.isNull(_cursorIndexOfSiteKey)) {
          _result.setSiteKey(null);
        } else {
          _result.setSiteKey(_cursor.getString(_cursorIndexOfSiteKey));
        }
        if (_cursor.isNull(_cursorIndexOfVodFlag)) {
          _result.setVodFlag(null);
        } else {
          _result.setVodFlag(_cursor.getString(_cursorIndexOfVodFlag));
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeUrl)) {
          _result.setEpisodeUrl(null);
        } else {
          _result.setEpisodeUrl(_cursor.getString(_cursorIndexOfEpisodeUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _result.setDownloadUrl(null);
        } else {
          _result.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        }
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _result.setLocalPath(null);
        } else {
          _result.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        }
        if (_cursor.isNull(_cursorIndexOfHeadersJson)) {
          _result.setHeadersJson(null);
        } else {
          _result.setHeadersJson(_cursor.getString(_cursorIndexOfHeadersJson));
        }
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        _result.setDownloadedSize(_cursor.getLong(_cursorIndexOfDownloadedSize));
        _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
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
  public List<Download> getCompletedList() {
    final String _sql = "SELECT * FROM Download WHERE status = 1 ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "vodPic");
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vodName");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfSiteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "siteKey");
      final int _cursorIndexOfVodFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "vodFlag");
      final int _cursorIndexOfEpisodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeUrl");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfHeadersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "headersJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // The list is presized to the cursor's row count, so no matches gives an empty list rather
      // than null.
      final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
      // `moveToNext` starts before the first row, so the loop visits every row once and skips
      // entirely when the cursor is empty.
      while(_cursor.moveToNext()) {
        final Download _item;
        _item = new Download();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfVodPic)) {
          _item.setVodPic(null);
        } else {
          _item.setVodPic(_cursor.getString(_cursorIndexOfVodPic));
        }
        if (_cursor.isNull(_cursorIndexOfVodName)) {
          _item.setVodName(null);
        } else {
          _item.setVodName(_cursor.getString(_cursorIndexOfVodName));
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _item.setEpisodeName(null);
        } else {
          _item.setEpisodeName(_cursor.getString(_cursorIndexOfEpisodeName));
        }
        if (_cursor.isNull(_cursorIndexOfSiteKey)) {
          _item.setSiteKey(null);
        } else {
          _item.setSiteKey(_cursor.getString(_cursorIndexOfSiteKey));
        }
        if (_cursor.isNull(_cursorIndexOfVodFlag)) {
          _item.setVodFlag(null);
        } else {
          _item.setVodFlag(_cursor.getString(_cursorIndexOfVodFlag));
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeUrl)) {
          _item.setEpisodeUrl(null);
        } else {
          _item.setEpisodeUrl(_cursor.getString(_cursorIndexOfEpisodeUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _item.setDownloadUrl(null);
        } else {
          _item.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        }
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _item.setLocalPath(null);
        } else {
          _item.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        }
        if (_cursor.isNull(_cursorIndexOfHeadersJson)) {
          _item.setHeadersJson(null);
        } else {
          _item.setHeadersJson(_cursor.getString(_cursorIndexOfHeadersJson));
        }
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        _item.setDownloadedSize(_cursor.getLong(_cursorIndexOfDownloadedSize));
        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countCompleted() {
    final String _sql = "SELECT COUNT(*) FROM Download WHERE status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even for an empty table, giving 0. The else branch only guards
      // the case where the cursor has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Download> getUnfinishedList() {
    // Statuses 0, 2 and 3 are the same set that deleteUnfinished() removes. Rows come back with the
    // highest createTime first, and an empty list is returned when nothing matches.
    final String _sql = "SELECT * FROM Download WHERE status = 0 OR status = 2 OR status = 3 ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "vodPic");
      final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, "vodName");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfSiteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "siteKey");
      final int _cursorIndexOfVodFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "vodFlag");
      final int _cursorIndexOfEpisodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeUrl");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfHeadersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "headersJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedSize");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // Same mapping loop as `getCompletedList()`; for example, rows with createTime 300, 100 and
      // 200 come back as 300, 200, 100.
      final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Download _item;
        _item = new Download();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfVodPic)) {
          _item.setVodPic(null);
        } else {
          _item.setVodPic(_cursor.getString(_cursorIndexOfVodPic));
        }
        if (_cursor.isNull(_cursorIndexOfVodName)) {
          _item.setVodName(null);
        } else {
          _item.setVodName(_cursor.getString(_cursorIndexOfVodName));
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _item.setEpisodeName(null);
        } else {
          _item.setEpisodeName(_cursor.getString(_cursorIndexOfEpisodeName));
        }
        if (_cursor.isNull(_cursorIndexOfSiteKey)) {
          _item.setSiteKey(null);
        } else {
          _item.setSiteKey(_cursor.getString(_cursorIndexOfSiteKey));
        }
        if (_cursor.isNull(_cursorIndexOfVodFlag)) {
          _item.setVodFlag(null);
        } else {
          _item.setVodFlag(_cursor.getString(_cursorIndexOfVodFlag));
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeUrl)) {
          _item.setEpisodeUrl(null);
        } else {
          _item.setEpisodeUrl(_cursor.getString(_cursorIndexOfEpisodeUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _item.setDownloadUrl(null);
        } else {
          _item.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        }
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _item.setLocalPath(null);
        } else {
          _item.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        }
        if (_cursor.isNull(_cursorIndexOfHeadersJson)) {
          _item.setHeadersJson(null);
        } else {
          _item.setHeadersJson(_cursor.getString(_cursorIndexOfHeadersJson));
        }
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        _item.setDownloadedSize(_cursor.getLong(_cursorIndexOfDownloadedSize));
        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countWaiting() {
    final String _sql = "SELECT COUNT(*) FROM Download WHERE status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateProgress(final int id, final long writtenSize, final int progress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateProgressStatement.acquire();
    int _argIndex = 1;
    // `writtenSize` fills the `downloadedSize` placeholder, so the parameter and column names
    // differ but refer to the same value.
    _stmt.bindLong(_argIndex, writtenSize);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    // The single UPDATE still runs in its own transaction, matching the other writes, and the
    // statement is released even if the update throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __updateProgressStatement.release(_stmt);
    }
  }

  @Override
  public Long insert(final Download download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside the transaction, so an exception skips `setTransactionSuccessful`
      // and `endTransaction` rolls it back.
      long _result = __insertionAdapterOfDownload.insertAndReturnId(download);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Download download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows changed, but the value is discarded here, so callers
      // cannot tell whether a row matched.
      __updateAdapterOfDownload.handle(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
