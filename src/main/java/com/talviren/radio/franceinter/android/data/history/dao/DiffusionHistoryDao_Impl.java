/*
 * Implements DiffusionHistoryDao on a Room database, mapping rows of the diffusion_history table
 * to DiffusionHistory objects. Reads acquire a pooled query, bind the ids and open a cursor. They
 * then copy each of five columns into the entity with null checks, and always close the cursor and
 * release the query. Writes go through an insertion adapter built once in the constructor and run
 * inside a single transaction. Every method refuses to run while a coroutine transaction is
 * active.
 */
package com.talviren.radio.franceinter.android.data.history.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DiffusionHistoryDao_Impl implements DiffusionHistoryDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert; it holds the SQL and the binding of entity fields to placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDiffusionHistory;

  public DiffusionHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiffusionHistory = new EntityInsertionAdapter<DiffusionHistory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that breaks a uniqueness constraint overwrite the old row instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `diffusion_history` (`diffusion_id`,`duration`,`current_position`,`creation_time`,`percentage_listened`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiffusionHistory value) {
        // Bind indexes are 1-based and follow the column list above. Each absent field is bound as
        // SQL NULL, because passing a null boxed value to bindLong would throw on unboxing.
        if (value.getDiffusionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDiffusionId());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDuration());
        }
        if (value.getCurrentPosition() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCurrentPosition());
        }
        if (value.getCreationTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCreationTime());
        }
        if (value.getPercentageListened() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPercentageListened());
        }
      }
    };
  }

  /**
   * No type converters are needed because every column maps directly to a String, Long or Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public DiffusionHistory getDiffusionHistory(String diffusionId) {
    final String _sql = "SELECT * FROM diffusion_history WHERE diffusion_id = ? LIMIT 1";
    // Acquires a pooled query with one bind slot; the finally block must release it so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since diffusion_id = NULL is never true in SQL, such a call finds
    // no row and returns null.
    if (diffusionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, diffusionId);
    }
    // Fails fast when a coroutine-based transaction is active, since this blocking query cannot
    // take part in it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before reading, so the mapping does not depend on
      // the table's column order; a missing column throws.
      final int _cursorIndexOfDiffusionId = CursorUtil.getColumnIndexOrThrow(_cursor, "diffusion_id");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfPercentageListened = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage_listened");
      final DiffusionHistory _result;
      // LIMIT 1 leaves at most one row, and an empty result yields null rather than an empty
      // entity.
      if(_cursor.moveToFirst()) {
        final String _tmpDiffusionId;
        if (_cursor.isNull(_cursorIndexOfDiffusionId)) {
          _tmpDiffusionId = null;
        } else {
          _tmpDiffusionId = _cursor.getString(_cursorIndexOfDiffusionId);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpCurrentPosition;
        if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
          _tmpCurrentPosition = null;
        } else {
          _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
        }
        // Only id, duration and current position go through the constructor. Creation time and
        // percentage are applied through setters afterwards, so the entity must keep both setters
        // for this mapping to compile.
        _result = new DiffusionHistory(_tmpDiffusionId,_tmpDuration,_tmpCurrentPosition);
        final Long _tmpCreationTime;
        if (_cursor.isNull(_cursorIndexOfCreationTime)) {
          _tmpCreationTime = null;
        } else {
          _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        }
        _result.setCreationTime(_tmpCreationTime);
        final Integer _tmpPercentageListened;
        if (_cursor.isNull(_cursorIndexOfPercentageListened)) {
          _tmpPercentageListened = null;
        } else {
          // The percentage is read with getInt into an Integer, while the time columns are read as
          // Long.
          _tmpPercentageListened = _cursor.getInt(_cursorIndexOfPercentageListened);
        }
        _result.setPercentageListened(_tmpPercentageListened);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping throws, so neither is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DiffusionHistory> getDiffusionHistoryList(List<String> diffusionIds) {
    // The IN list is built per call because its placeholder count depends on the list size; three
    // ids give in (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM diffusion_history WHERE diffusion_id in (");
    // A null list throws NullPointerException here; the size also fixes how many bind slots are
    // acquired below.
    final int _inputSize = diffusionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Binds ids in list order from index 1. A duplicate id repeats a placeholder, but each
    // matching row is still returned once because IN only tests membership.
    for (String _item : diffusionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDiffusionId = CursorUtil.getColumnIndexOrThrow(_cursor, "diffusion_id");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfPercentageListened = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage_listened");
      // Presized to the row count. Rows come back in SQLite's order, not in the order of the ids
      // passed in.
      final List<DiffusionHistory> _result = new ArrayList<DiffusionHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiffusionHistory _item_1;
        final String _tmpDiffusionId;
        if (_cursor.isNull(_cursorIndexOfDiffusionId)) {
          _tmpDiffusionId = null;
        } else {
          _tmpDiffusionId = _cursor.getString(_cursorIndexOfDiffusionId);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpCurrentPosition;
        if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
          _tmpCurrentPosition = null;
        } else {
          _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
        }
        // Same construct-then-set mapping as the single lookup above.
        _item_1 = new DiffusionHistory(_tmpDiffusionId,_tmpDuration,_tmpCurrentPosition);
        final Long _tmpCreationTime;
        if (_cursor.isNull(_cursorIndexOfCreationTime)) {
          _tmpCreationTime = null;
        } else {
          _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        }
        _item_1.setCreationTime(_tmpCreationTime);
        final Integer _tmpPercentageListened;
        if (_cursor.isNull(_cursorIndexOfPercentageListened)) {
          _tmpPercentageListened = null;
        } else {
          _tmpPercentageListened = _cursor.getInt(_cursorIndexOfPercentageListened);
        }
        _item_1.setPercentageListened(_tmpPercentageListened);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertDiffusionHistory(DiffusionHistory... DiffusionHistories) {
    // All records are written in one transaction. setTransactionSuccessful is reached only if
    // every insert succeeds, and endTransaction then commits; if any insert throws, endTransaction
    // rolls all of them back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With no arguments nothing is inserted, but an empty transaction is still opened and
      // committed.
      __insertionAdapterOfDiffusionHistory.insert(DiffusionHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
