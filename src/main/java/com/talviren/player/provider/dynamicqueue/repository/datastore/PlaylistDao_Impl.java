/*
 * Implements the playlist queries with Room's cursor and statement helpers over one RoomDatabase.
 * Reads share the private query helper, which maps rows to PlaylistEntity and returns the pooled
 * RoomSQLiteQuery when done. Writes open a transaction, mark it successful only after the
 * statement runs, and always end it. The insert and delete-all statements are built once in the
 * constructor and reused. deleteByIds compiles a new statement on every call, because its
 * placeholder count follows the list size.
 */
package com.talviren.player.provider.dynamicqueue.repository.datastore;

import android.database.Cursor;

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

/**
 * Room's implementation of {@link PlaylistDao} (what Room's annotation processor generates; written
 * by hand in the same form, as the build runs no Room processor). Every call runs on the caller's
 * thread.
 */
public final class PlaylistDao_Impl implements PlaylistDao {
    private final RoomDatabase __db;
    /**
     * Binds a PlaylistEntity into the INSERT OR REPLACE statement; insertAndReturnId gives back
     * the row id.
     */
    private final EntityInsertionAdapter<PlaylistEntity> __insertionAdapterOfPlaylistEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PlaylistDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPlaylistEntity = new EntityInsertionAdapter<PlaylistEntity>(database) {
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so the database gives the row a new id.
                // An entity with id 0 is inserted as a new row, while id 5 replaces any existing
                // row 5. The column order must match the bind indexes below.
                return "INSERT OR REPLACE INTO `playlist` (`id`,`created_at`,`persisted`,`title`,`subtitle`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, PlaylistEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCreateAt());
                // Stored as 1 or 0, which the persisted = 1 and persisted = 0 queries rely on.
                stmt.bindLong(3, value.getPersisted() ? 1 : 0);
                // A null title or subtitle is bound as SQL NULL.
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getSubTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubTitle());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM playlist";
            }
        };
    }

    /**
     * Returns an empty list because every column binds directly as a long or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public List<PlaylistEntity> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM playlist", 0));
    }

    public PlaylistEntity getPersistedPlaylist() {
        List<PlaylistEntity> _result = query(RoomSQLiteQuery.acquire("SELECT * FROM playlist WHERE persisted = 1 LIMIT 1", 0));
        // LIMIT 1 keeps the list to at most one entry, and an empty list becomes null.
        return _result.isEmpty() ? null : _result.get(0);
    }

    public long getLastVolatilePlaylistId() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM playlist WHERE persisted = 0 ORDER BY id DESC LIMIT 1", 0);
        // Stops this blocking read from running inside a transaction opened by a suspending call.
        // The false argument tells DBUtil.query not to copy the cursor.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // No row means no volatile playlist and gives 0. This class never stores id 0, because
            // nullif turns it into a new id on insert.
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
            // Runs even when reading throws, so the cursor is closed and the statement goes back
            // to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    public long insertOrReplace(final PlaylistEntity playlist) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfPlaylistEntity.insertAndReturnId(playlist);
            // Only a completed insert is marked successful. If binding or inserting throws,
            // endTransaction rolls back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement is free
        // for the next deleteAll even after a failure.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    public void deleteByIds(final List<Long> playlistIds) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM playlist WHERE id IN (");
        // Adds one ? per element: for [3, 7] the SQL becomes DELETE FROM playlist WHERE id IN
        // (?,?). An empty list gives IN (), which SQLite accepts and which deletes nothing.
        StringUtil.appendPlaceholders(_stringBuilder, playlistIds.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        // SQLite parameter indexes start at 1.
        int _argIndex = 1;
        for (Long _item : playlistIds) {
            // A null element binds NULL, which matches no row, because id IN (NULL) is never true.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    private List<PlaylistEntity> query(RoomSQLiteQuery _statement) {
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are found by name, so the order of SELECT * does not matter. A missing
            // column throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfPersisted = CursorUtil.getColumnIndexOrThrow(_cursor, "persisted");
            final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final List<PlaylistEntity> _result = new ArrayList<PlaylistEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The constructor takes id, title, subtitle, persisted and created time, an order
                // that differs from the insert's columns. Any nonzero persisted value reads back
                // as true.
                _result.add(new PlaylistEntity(
                        _cursor.getLong(_cursorIndexOfId),
                        _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
                        _cursor.isNull(_cursorIndexOfSubTitle) ? null : _cursor.getString(_cursorIndexOfSubTitle),
                        _cursor.getInt(_cursorIndexOfPersisted) != 0,
                        _cursor.getLong(_cursorIndexOfCreateAt)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
