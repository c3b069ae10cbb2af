/*
 * Implements each DAO method by handing a Callable to CoroutinesRoom.execute, which suspends the
 * caller until the database work finishes. Reads acquire a pooled RoomSQLiteQuery and map the
 * cursor by column name. Writes reuse statements built once in the constructor and run each one
 * inside its own transaction. Every path closes or releases its cursor, query and statement in a
 * finally block, so they are returned even when the work throws.
 */
package com.talviren.player.provider.persistent.repository.datastore;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link RecentItemUuidDao} (what Room's annotation processor generates;
 * written by hand in the same form, as the build runs no Room processor).
 */
public final class RecentItemUuidDao_Impl implements RecentItemUuidDao {
    /**
     * Borrowed for every query, statement and transaction; this class never opens or closes it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<RecentItemUuidEntity> __insertionAdapterOfRecentItemUuidEntity;
    /**
     * A SharedSQLiteStatement hands back its one compiled statement when it is free and compiles a
     * new one while it is held, so every acquire must be paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOverSizeLimit;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RecentItemUuidDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfRecentItemUuidEntity = new EntityInsertionAdapter<RecentItemUuidEntity>(database) {
            public String createQuery() {
                // The column order fixes the placeholders that bind fills: 1 is uuid and 2 is
                // update_time_ms.
                return "INSERT OR REPLACE INTO `recent_item_uuid` (`uuid`,`update_time_ms`) VALUES (?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, RecentItemUuidEntity value) {
                stmt.bindString(1, value.getUuid());
                stmt.bindLong(2, value.getUpdateTimeMs());
            }
        };
        this.__preparedStmtOfDeleteOverSizeLimit = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // The ? takes the limit. With 25 rows and limit 20, the 20 newest by
                // update_time_ms stay and the 5 oldest are deleted. A limit of 0 empties the
                // table. In SQLite a negative LIMIT means no limit, so nothing is deleted.
                return "DELETE FROM recent_item_uuid WHERE uuid NOT IN (SELECT uuid FROM recent_item_uuid ORDER BY update_time_ms DESC LIMIT ?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM recent_item_uuid";
            }
        };
    }

    /**
     * Both columns map directly to String and long, so no type converter is required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public Object getAll(Continuation<? super List<RecentItemUuidEntity>> $completion) {
        // The second argument is the count of bind arguments; this query has none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent_item_uuid ORDER BY update_time_ms DESC", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks the work as a read, so Room runs it on its query executor rather than its
        // transaction executor.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<RecentItemUuidEntity>>() {
            public List<RecentItemUuidEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(RecentItemUuidDao_Impl.this.__db, _statement, false, null);
                try {
                    // Looking columns up by name keeps the SELECT * mapping correct whatever the
                    // table's column order; a missing column throws IllegalArgumentException.
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfUpdateTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time_ms");
                    // Presized to the row count; an empty table gives an empty list.
                    final List<RecentItemUuidEntity> _result = new ArrayList<RecentItemUuidEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new RecentItemUuidEntity(_cursor.getString(_cursorIndexOfUuid), _cursor.getLong(_cursorIndexOfUpdateTimeMs)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    public Object getCount(Continuation<? super Integer> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM recent_item_uuid", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Integer>() {
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(RecentItemUuidDao_Impl.this.__db, _statement, false, null);
                try {
                    // COUNT(*) returns one row even for an empty table, so the fallback of 0 only
                    // covers a cursor with no rows.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    public Object insertOrReplace(final RecentItemUuidEntity entity, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // If setTransactionSuccessful has not run before endTransaction, the write is
                // rolled back, which is what happens when insert throws.
                RecentItemUuidDao_Impl.this.__db.beginTransaction();
                try {
                    RecentItemUuidDao_Impl.this.__insertionAdapterOfRecentItemUuidEntity.insert(entity);
                    RecentItemUuidDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecentItemUuidDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    public Object deleteOverSizeLimit(final int limit, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = RecentItemUuidDao_Impl.this.__preparedStmtOfDeleteOverSizeLimit.acquire();
                // The limit is bound on the acquired statement before the transaction opens, so
                // each call uses its own value.
                _stmt.bindLong(1, (long) limit);
                RecentItemUuidDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    RecentItemUuidDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecentItemUuidDao_Impl.this.__db.endTransaction();
                    // Released only after endTransaction. A statement that is never released stays
                    // marked as held, and every later call would then compile a fresh one.
                    RecentItemUuidDao_Impl.this.__preparedStmtOfDeleteOverSizeLimit.release(_stmt);
                }
            }
        }, $completion);
    }

    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = RecentItemUuidDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                RecentItemUuidDao_Impl.this.__db.beginTransaction();
                try {
                    // The returned count of deleted rows is not used.
                    _stmt.executeUpdateDelete();
                    RecentItemUuidDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecentItemUuidDao_Impl.this.__db.endTransaction();
                    RecentItemUuidDao_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }
}
