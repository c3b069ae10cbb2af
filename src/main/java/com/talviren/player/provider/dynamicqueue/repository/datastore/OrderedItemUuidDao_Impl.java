/*
 * Implements OrderedItemUuidDao on Room against the ordered_item_uuid table, whose rows hold uuid,
 * playlist_id, index and persisted. Writes go through CoroutinesRoom.execute with the transaction
 * flag set and wrap their statement in beginTransaction, setTransactionSuccessful and
 * endTransaction, so an exception before the success mark rolls the change back. Fixed-text writes
 * reuse SharedSQLiteStatement objects built in the constructor, acquiring and releasing them on
 * each call. The IN-list methods build their SQL per call because the placeholder count follows
 * the list size. Reads use a pooled RoomSQLiteQuery, map cursor rows in ascending index order, and
 * release the cursor and query when done.
 */
package com.talviren.player.provider.dynamicqueue.repository.datastore;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OrderedItemUuidDao_Impl implements OrderedItemUuidDao {
    /**
     * Database that every statement, transaction and query in this class runs against; set once in
     * the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Writes entities with INSERT OR REPLACE, so a row that hits a key conflict is replaced
     * instead of making the insert fail.
     */
    private final EntityInsertionAdapter __insertionAdapterOfOrderedItemUuidEntity;
    /**
     * Shared compiled statements for the fixed-text writes; one statement is reused across calls,
     * so each use acquires it and releases it afterward.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;
    private final SharedSQLiteStatement __preparedStmtOfIncrementIndexFrom;

    /**
     * Builds the insertion adapter and the three shared statements once per DAO instance, all
     * bound to the given database.
     */
    public OrderedItemUuidDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfOrderedItemUuidEntity = new EntityInsertionAdapter<OrderedItemUuidEntity>(database) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ordered_item_uuid` (`uuid`,`playlist_id`,`index`,`persisted`) VALUES (?,?,?,?)";
            }

            // Binds values in the order of the INSERT column list: uuid (NULL when absent), then
            // playlist_id, then index widened to long. Persisted is stored as 1 for true and 0 for
            // false, and the readers turn it back into a boolean with != 0.
            public void bind(SupportSQLiteStatement stmt, OrderedItemUuidEntity value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                stmt.bindLong(2, value.getPlaylistId());
                stmt.bindLong(3, (long) value.getIndex());
                stmt.bindLong(4, value.getPersisted() ? 1 : 0);
            }
        };
        this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM ordered_item_uuid WHERE uuid = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM ordered_item_uuid";
            }
        };
        this.__preparedStmtOfIncrementIndexFrom = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // Shifts rows with index at or above the bound value up by one, across all
                // playlists because there is no playlist_id filter. With indexes 0, 1, 2 and
                // argument 1, the rows become 0, 2, 3 and position 1 is left free. The column name
                // is backquoted because INDEX is an SQL keyword.
                return "UPDATE ordered_item_uuid SET `index` = `index` + 1 WHERE `index` >= ?";
            }
        };
    }

    /**
     * Empty because every column maps directly to String, long, int or boolean, so no type
     * converters are involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The true flag makes CoroutinesRoom run the callable as a transactional write. If insert
     * throws before setTransactionSuccessful, endTransaction in finally rolls it back.
     */
    public Object insertOrReplace(final OrderedItemUuidEntity entity, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                OrderedItemUuidDao_Impl.this.__db.beginTransaction();
                try {
                    OrderedItemUuidDao_Impl.this.__insertionAdapterOfOrderedItemUuidEntity.insert(entity);
                    OrderedItemUuidDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderedItemUuidDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * All items are inserted inside one transaction, so if any insert throws, none of the rows are
     * kept. An empty list commits with no change.
     */
    public Object insertOrReplaceAll(final List<OrderedItemUuidEntity> items, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                OrderedItemUuidDao_Impl.this.__db.beginTransaction();
                try {
                    OrderedItemUuidDao_Impl.this.__insertionAdapterOfOrderedItemUuidEntity.insert(items);
                    OrderedItemUuidDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderedItemUuidDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally after endTransaction, so
                // the shared statement is handed back even when the delete throws.
                SupportSQLiteStatement _stmt = OrderedItemUuidDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                OrderedItemUuidDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    OrderedItemUuidDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderedItemUuidDao_Impl.this.__db.endTransaction();
                    OrderedItemUuidDao_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes every row whose playlist_id appears in the list, in one transaction.
     */
    public Object deleteByPlaylistIds(final List<Long> playlistIds, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM ordered_item_uuid WHERE playlist_id IN (");
                // Appends one placeholder per id, so three ids give IN (?,?,?), bound below as
                // arguments 1 to 3. A null id binds NULL, which matches no row because NULL never
                // equals a value in SQL.
                StringUtil.appendPlaceholders(_stringBuilder, playlistIds.size());
                _stringBuilder.append(")");
                // Compiled fresh on each call because the placeholder count changes with the list
                // size, so a shared statement cannot be reused here.
                SupportSQLiteStatement _stmt = OrderedItemUuidDao_Impl.this.__db.compileStatement(_stringBuilder.toString());
                int _argIndex = 1;
                for (Long _item : playlistIds) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item.longValue());
                    }
                    _argIndex++;
                }
                OrderedItemUuidDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    OrderedItemUuidDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderedItemUuidDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    public Object deleteByUuid(final String uuid, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = OrderedItemUuidDao_Impl.this.__preparedStmtOfDeleteByUuid.acquire();
                // A null uuid binds NULL, and uuid = NULL is never true in SQL, so that call
                // deletes nothing.
                if (uuid == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, uuid);
                }
                OrderedItemUuidDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    OrderedItemUuidDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderedItemUuidDao_Impl.this.__db.endTransaction();
                    OrderedItemUuidDao_Impl.this.__preparedStmtOfDeleteByUuid.release(_stmt);
                }
            }
        }, $completion);
    }

    public Object incrementIndexFrom(final int index, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = OrderedItemUuidDao_Impl.this.__preparedStmtOfIncrementIndexFrom.acquire();
                // The index bound is widened to long. The update runs in its own transaction,
                // separate from any insert that later fills the freed position.
                _stmt.bindLong(1, (long) index);
                OrderedItemUuidDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    OrderedItemUuidDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OrderedItemUuidDao_Impl.this.__db.endTransaction();
                    OrderedItemUuidDao_Impl.this.__preparedStmtOfIncrementIndexFrom.release(_stmt);
                }
            }
        }, $completion);
    }

    public Object getAll(Continuation<? super List<OrderedItemUuidEntity>> $completion) {
        // Pooled query with zero arguments. It is acquired here but released only in the
        // callable's finally block, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ordered_item_uuid ORDER BY `index` ASC", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<OrderedItemUuidEntity>>() {
            public List<OrderedItemUuidEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(OrderedItemUuidDao_Impl.this.__db, _statement, false, (CancellationSignal) null);
                try {
                    // Column positions are looked up once by name before the loop; a missing
                    // column throws instead of reading the wrong field.
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
                    int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    int _cursorIndexOfPersisted = CursorUtil.getColumnIndexOrThrow(_cursor, "persisted");
                    // Sized to the row count; an empty table yields an empty list, never null.
                    List<OrderedItemUuidEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A NULL uuid column stays null, and persisted becomes true for any
                        // nonzero stored value.
                        _result.add(new OrderedItemUuidEntity(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid), _cursor.getLong(_cursorIndexOfPlaylistId), _cursor.getInt(_cursorIndexOfIndex), _cursor.getInt(_cursorIndexOfPersisted) != 0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Same mapping as getAll, limited to one playlist_id and still ordered by index ascending.
     */
    public Object getByPlaylistId(long playlistId, Continuation<? super List<OrderedItemUuidEntity>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ordered_item_uuid WHERE playlist_id = ? " + " ORDER BY `index` ASC", 1);
        _statement.bindLong(1, playlistId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<OrderedItemUuidEntity>>() {
            public List<OrderedItemUuidEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(OrderedItemUuidDao_Impl.this.__db, _statement, false, (CancellationSignal) null);
                try {
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
                    int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    int _cursorIndexOfPersisted = CursorUtil.getColumnIndexOrThrow(_cursor, "persisted");
                    List<OrderedItemUuidEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new OrderedItemUuidEntity(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid), _cursor.getLong(_cursorIndexOfPlaylistId), _cursor.getInt(_cursorIndexOfIndex), _cursor.getInt(_cursorIndexOfPersisted) != 0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    public Object getByUuid(String uuid, Continuation<? super OrderedItemUuidEntity> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ordered_item_uuid WHERE uuid = ? ", 1);
        // A null argument binds NULL, which matches no row, so the lookup then returns null.
        if (uuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uuid);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<OrderedItemUuidEntity>() {
            public OrderedItemUuidEntity call() throws Exception {
                Cursor _cursor = DBUtil.query(OrderedItemUuidDao_Impl.this.__db, _statement, false, (CancellationSignal) null);
                try {
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
                    int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    int _cursorIndexOfPersisted = CursorUtil.getColumnIndexOrThrow(_cursor, "persisted");
                    OrderedItemUuidEntity _result = null;
                    // Only the first matching row is read; when nothing matches, the result stays
                    // null.
                    if (_cursor.moveToFirst()) {
                        _result = new OrderedItemUuidEntity(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid), _cursor.getLong(_cursorIndexOfPlaylistId), _cursor.getInt(_cursorIndexOfIndex), _cursor.getInt(_cursorIndexOfPersisted) != 0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns only the uuid strings for rows in any of the given playlists, merged into one list
     * sorted by index. Rows from different playlists interleave: with playlist 1 at indexes 0 and
     * 2 and playlist 2 at index 1, the uuids come back in index order 0, 1, 2.
     */
    public Object getOrderedUuids(List<Long> playlistIds, Continuation<? super List<String>> $completion) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT uuid FROM ordered_item_uuid WHERE playlist_id IN (");
        int _inputSize = playlistIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY `index` ASC");
        // The argument count equals the number of placeholders appended above, one per list
        // element.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        for (Long _item : playlistIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.longValue());
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<String>>() {
            public List<String> call() throws Exception {
                Cursor _cursor = DBUtil.query(OrderedItemUuidDao_Impl.this.__db, _statement, false, (CancellationSignal) null);
                try {
                    List<String> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 is uuid, the only selected column; a NULL value is added to the
                        // list as null.
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
