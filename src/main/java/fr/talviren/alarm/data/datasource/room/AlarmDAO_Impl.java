package fr.talviren.alarm.data.datasource.room;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of {@link AlarmDAO} (what Room's annotation processor generates; written
 * by hand in the same form). Every method runs synchronously on the calling thread.
 */
public final class AlarmDAO_Impl implements AlarmDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlarmEntity> __insertionAdapterOfAlarmEntity;

  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AlarmDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmEntity = new EntityInsertionAdapter<AlarmEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `AlarmEntity` (`id`,`days`,`hour`,`minute`,`volume`,`enable`,`snoozeAtMillis`,`customValue`,`theme`,`snoozeTimeInMillis`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AlarmEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, __converters.fromArrayList(entity.getDays()));
        statement.bindLong(3, entity.getHour());
        statement.bindLong(4, entity.getMinute());
        statement.bindLong(5, entity.getVolume());
        statement.bindLong(6, entity.getEnable() ? 1 : 0);
        statement.bindLong(7, entity.getSnoozeAtMillis());
        statement.bindString(8, entity.getCustomValue());
        statement.bindString(9, entity.getTheme());
        statement.bindLong(10, entity.getSnoozeTimeInMillis());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM AlarmEntity WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM AlarmEntity";
      }
    };
  }

  @Override
  public void saveAll(final AlarmEntity[] alarms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlarmEntity.insert(alarms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public AlarmEntity[] findAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AlarmEntity", 0);
    return query(_statement).toArray(new AlarmEntity[0]);
  }

  @Override
  public AlarmEntity findById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AlarmEntity WHERE id = ?", 1);
    _statement.bindLong(1, id);
    final List<AlarmEntity> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<AlarmEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfSnoozeAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeAtMillis");
      final int _cursorIndexOfCustomValue = CursorUtil.getColumnIndexOrThrow(_cursor, "customValue");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfSnoozeTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeTimeInMillis");
      final java.util.ArrayList<AlarmEntity> _result = new java.util.ArrayList<AlarmEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final List<Integer> _tmpDays = __converters.fromString(_cursor.getString(_cursorIndexOfDays));
        _result.add(new AlarmEntity(_tmpId, _tmpDays,
            _cursor.getInt(_cursorIndexOfHour),
            _cursor.getInt(_cursorIndexOfMinute),
            _cursor.getInt(_cursorIndexOfVolume),
            _cursor.getInt(_cursorIndexOfEnable) != 0,
            _cursor.getLong(_cursorIndexOfSnoozeAtMillis),
            _cursor.getString(_cursorIndexOfCustomValue),
            _cursor.getString(_cursorIndexOfTheme),
            _cursor.getLong(_cursorIndexOfSnoozeTimeInMillis)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
