/*
 * Implements the playable-item DAO on top of Room's runtime helpers. Each suspending method wraps
 * its SQL in a Callable that CoroutinesRoom.execute runs on Room's query or transaction
 * dispatcher, and the coroutine resumes with the result. Writes share one insertion adapter and
 * two precompiled delete statements set up in the constructor, and they run inside explicit
 * transactions. Reads acquire a pooled RoomSQLiteQuery, map every row through read, and release
 * the query when done. bind and read are the two halves of the mapping between an entity and a
 * row, and they must agree on which value goes in which column.
 */
package com.talviren.player.provider.persistent.repository.datastore;

import android.database.Cursor;
import android.os.Bundle;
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

import com.talviren.player.provider.implementation.model.PlayableLiveData;
import com.talviren.player.provider.implementation.model.PlayableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link PlayableItemDao} (what Room's annotation processor generates;
 * written by hand in the same form, as the build runs no Room processor). The source, live data
 * and extras columns go through {@link Converters}.
 */
public final class PlayableItemDao_Impl implements PlayableItemDao {
    private final RoomDatabase __db;
    /**
     * Compiles the INSERT OR REPLACE once and rebinds it for each entity, so a bulk insert does
     * not recompile per row.
     */
    private final EntityInsertionAdapter<PlayableItemEntity> __insertionAdapterOfPlayableItemEntity;
    /**
     * A private Converters instance, which is why getRequiredConverters asks the builder for none.
     */
    private final Converters __converters = new Converters();
    /**
     * Shared statements are compiled on first use and reused across calls, and update acquires and
     * releases them around each execution.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

    /**
     * Builds the insertion adapter and the two shared deletes up front, and none of them is
     * compiled until first used.
     */
    public PlayableItemDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPlayableItemEntity = new EntityInsertionAdapter<PlayableItemEntity>(database) {
            public String createQuery() {
                // Placeholder n takes the column listed n-th here, and bind must use the same
                // numbering. For example, index 19 is cast_release_time_sec.
                return "INSERT OR REPLACE INTO `playable_items` (`uuid`,`source`,`mediaId`,`browsing_path`,`browsing_order`,`title`,`subtitle`,`description`,`art_uri`,`art_large_uri`,`live_data`,`notification_content_title`,`notification_content_text`,`notification_sub_text`,`notification_art_uri`,`cast_title`,`cast_subtitle`,`cast_artist`,`cast_release_time_sec`,`cast_image_uri`,`extras`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, PlayableItemEntity value) {
                // uuid is the primary key and NOT NULL. Binding null here makes the insert throw,
                // because SQLite's REPLACE falls back to ABORT for a NOT NULL column with no
                // default.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                // The converter runs before binding. The column is NOT NULL, so a null result
                // fails the same way as a null uuid.
                final String _tmpSource = __converters.fromPlayableSource(value.getSource());
                if (_tmpSource == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmpSource);
                }
                if (value.getMediaId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMediaId());
                }
                if (value.getBrowsingPath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBrowsingPath());
                }
                // Nullable Integer column: null becomes SQL NULL, and a value such as 3 is bound
                // as the long 3.
                if (value.getBrowsingOrder() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getBrowsingOrder());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSubtitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDescription());
                }
                if (value.getArtUri() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getArtUri());
                }
                if (value.getArtLargeUri() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getArtLargeUri());
                }
                // live_data is nullable, so a null result is stored as SQL NULL.
                final String _tmpLiveData = __converters.fromPlayableLiveData(value.getLiveData());
                if (_tmpLiveData == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmpLiveData);
                }
                if (value.getNotificationContentTitle() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNotificationContentTitle());
                }
                if (value.getNotificationContentText() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getNotificationContentText());
                }
                if (value.getNotificationSubText() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getNotificationSubText());
                }
                if (value.getNotificationArtUri() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getNotificationArtUri());
                }
                if (value.getCastTitle() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCastTitle());
                }
                if (value.getCastSubtitle() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCastSubtitle());
                }
                if (value.getCastArtist() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCastArtist());
                }
                // A primitive long has no null case, and it fills the NOT NULL
                // cast_release_time_sec column.
                stmt.bindLong(19, value.getCastReleaseTimeSec());
                if (value.getCastImageUri() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCastImageUri());
                }
                final String _tmpExtras = __converters.fromBundle(value.getExtras());
                if (_tmpExtras == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmpExtras);
                }
            }
        };
        // This statement has no placeholder, so update leaves it unbound when called with a null
        // uuid.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM playable_items";
            }
        };
        // One placeholder, which update fills with the uuid it is given.
        this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM playable_items WHERE uuid = ?";
            }
        };
    }

    /**
     * The database has nothing to supply here, because the Converters field is created in this
     * class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * A zero-argument query whose row mapping lives in query.
     */
    public Object getAll(Continuation<? super List<PlayableItemEntity>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playable_items", 0);
        return query(_statement, $completion);
    }

    public Object getByUuid(final String uuid, Continuation<? super PlayableItemEntity> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playable_items WHERE uuid = ?", 1);
        _statement.bindString(1, uuid);
        // Cancelling the calling coroutine triggers this signal, which lets the running SQLite
        // query be interrupted.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false makes this a plain read, run on Room's query dispatcher rather than its
        // transaction dispatcher.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<PlayableItemEntity>() {
            public PlayableItemEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(PlayableItemDao_Impl.this.__db, _statement, false, null);
                try {
                    // moveToFirst is false on an empty cursor, which gives null. The primary key
                    // means no second row is ever skipped.
                    return _cursor.moveToFirst() ? read(_cursor) : null;
                } finally {
                    // Runs whether read succeeds or throws, closing the cursor and returning the
                    // pooled query for reuse. The statement must not be touched after this.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * mediaId carries no unique constraint, so several rows can match, and no match gives an empty
     * list.
     */
    public Object findByMediaId(final String mediaId, Continuation<? super List<PlayableItemEntity>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playable_items WHERE mediaId = ?", 1);
        _statement.bindString(1, mediaId);
        return query(_statement, $completion);
    }

    public Object insertOrReplaceAll(final List<PlayableItemEntity> items, Continuation<? super Unit> $completion) {
        // true sends the work to Room's transaction dispatcher, and the callable still opens and
        // closes the transaction itself.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // One transaction covers the whole list. If any row fails, endTransaction runs
                // without the success mark and every row of this call is rolled back. For example,
                // three entities whose second has a null mediaId leave the table unchanged.
                PlayableItemDao_Impl.this.__db.beginTransaction();
                try {
                    // Each entity replaces any existing row with the same uuid. An empty list
                    // writes nothing but still commits.
                    PlayableItemDao_Impl.this.__insertionAdapterOfPlayableItemEntity.insert(items);
                    PlayableItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PlayableItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Passing null tells update to bind nothing.
     */
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return update(this.__preparedStmtOfDeleteAll, null, $completion);
    }

    /**
     * A uuid that has no row deletes nothing and raises no error.
     */
    public Object deleteByUuid(final String uuid, Continuation<? super Unit> $completion) {
        return update(this.__preparedStmtOfDeleteByUuid, uuid, $completion);
    }

    /**
     * The SQL is rebuilt on every call because the placeholder count follows the list size. For
     * example, three uuids give IN (?,?,?).
     */
    public Object deleteByUuids(final List<String> uuids, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM playable_items WHERE uuid IN (");
                StringUtil.appendPlaceholders(_stringBuilder, uuids.size());
                _stringBuilder.append(")");
                SupportSQLiteStatement _stmt = PlayableItemDao_Impl.this.__db.compileStatement(_stringBuilder.toString());
                // SQLite binding indexes start at 1, with one index per uuid in list order.
                int _argIndex = 1;
                for (String _item : uuids) {
                    // A null element binds SQL NULL, which never equals any uuid, so it deletes
                    // nothing.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // All binding is done before the transaction starts, and the single DELETE then
                // commits or rolls back as a whole.
                PlayableItemDao_Impl.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, and these methods
                    // drop it, so callers cannot tell whether anything matched.
                    _stmt.executeUpdateDelete();
                    PlayableItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PlayableItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs a shared DELETE in its own transaction. A null uuid means the statement has no
     * placeholder, as with deleteAll. Otherwise the uuid fills placeholder 1, as with
     * deleteByUuid.
     */
    private Object update(final SharedSQLiteStatement statement, final String uuid, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = statement.acquire();
                if (uuid != null) {
                    _stmt.bindString(1, uuid);
                }
                PlayableItemDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    PlayableItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PlayableItemDao_Impl.this.__db.endTransaction();
                    // Released in finally so that the shared statement is available to the next
                    // call, even after a failure.
                    statement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * List-returning read shared by getAll and findByMediaId, where each row becomes one entity,
     * in cursor order.
     */
    private Object query(final RoomSQLiteQuery _statement, Continuation<? super List<PlayableItemEntity>> $completion) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<PlayableItemEntity>>() {
            public List<PlayableItemEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PlayableItemDao_Impl.this.__db, _statement, false, null);
                try {
                    // Sized from the row count to avoid regrowth, and zero rows give an empty
                    // list, not null.
                    final List<PlayableItemEntity> _result = new ArrayList<PlayableItemEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(read(_cursor));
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
     * Maps the cursor's current row to an entity. Columns are found by name, so their order in
     * SELECT * does not matter, but a missing column throws IllegalArgumentException. The lookups
     * repeat for every row the caller reads.
     */
    private PlayableItemEntity read(Cursor cursor) {
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(cursor, "mediaId");
        final int _cursorIndexOfBrowsingPath = CursorUtil.getColumnIndexOrThrow(cursor, "browsing_path");
        final int _cursorIndexOfBrowsingOrder = CursorUtil.getColumnIndexOrThrow(cursor, "browsing_order");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfArtUri = CursorUtil.getColumnIndexOrThrow(cursor, "art_uri");
        final int _cursorIndexOfArtLargeUri = CursorUtil.getColumnIndexOrThrow(cursor, "art_large_uri");
        final int _cursorIndexOfLiveData = CursorUtil.getColumnIndexOrThrow(cursor, "live_data");
        final int _cursorIndexOfNotificationContentTitle = CursorUtil.getColumnIndexOrThrow(cursor, "notification_content_title");
        final int _cursorIndexOfNotificationContentText = CursorUtil.getColumnIndexOrThrow(cursor, "notification_content_text");
        final int _cursorIndexOfNotificationSubText = CursorUtil.getColumnIndexOrThrow(cursor, "notification_sub_text");
        final int _cursorIndexOfNotificationArtUri = CursorUtil.getColumnIndexOrThrow(cursor, "notification_art_uri");
        final int _cursorIndexOfCastTitle = CursorUtil.getColumnIndexOrThrow(cursor, "cast_title");
        final int _cursorIndexOfCastSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "cast_subtitle");
        final int _cursorIndexOfCastArtist = CursorUtil.getColumnIndexOrThrow(cursor, "cast_artist");
        final int _cursorIndexOfCastReleaseTimeSec = CursorUtil.getColumnIndexOrThrow(cursor, "cast_release_time_sec");
        final int _cursorIndexOfCastImageUri = CursorUtil.getColumnIndexOrThrow(cursor, "cast_image_uri");
        final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(cursor, "extras");
        // Each nullable column checks isNull first so that SQL NULL becomes null, and the
        // converter columns pass that null on to Converters.
        final String _tmpUuid = cursor.isNull(_cursorIndexOfUuid) ? null : cursor.getString(_cursorIndexOfUuid);
        final PlayableSource _tmpSource = __converters.toPlayableSource(cursor.isNull(_cursorIndexOfSource) ? null : cursor.getString(_cursorIndexOfSource));
        final String _tmpMediaId = cursor.isNull(_cursorIndexOfMediaId) ? null : cursor.getString(_cursorIndexOfMediaId);
        final String _tmpBrowsingPath = cursor.isNull(_cursorIndexOfBrowsingPath) ? null : cursor.getString(_cursorIndexOfBrowsingPath);
        // A boxed Integer, so that a NULL browsing_order stays null instead of reading as 0.
        final Integer _tmpBrowsingOrder = cursor.isNull(_cursorIndexOfBrowsingOrder) ? null : cursor.getInt(_cursorIndexOfBrowsingOrder);
        final String _tmpTitle = cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle);
        final String _tmpSubtitle = cursor.isNull(_cursorIndexOfSubtitle) ? null : cursor.getString(_cursorIndexOfSubtitle);
        final String _tmpDescription = cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription);
        final String _tmpArtUri = cursor.isNull(_cursorIndexOfArtUri) ? null : cursor.getString(_cursorIndexOfArtUri);
        final String _tmpArtLargeUri = cursor.isNull(_cursorIndexOfArtLargeUri) ? null : cursor.getString(_cursorIndexOfArtLargeUri);
        final PlayableLiveData _tmpLiveData = __converters.toPlayableLiveData(cursor.isNull(_cursorIndexOfLiveData) ? null : cursor.getString(_cursorIndexOfLiveData));
        final String _tmpNotificationContentTitle = cursor.isNull(_cursorIndexOfNotificationContentTitle) ? null : cursor.getString(_cursorIndexOfNotificationContentTitle);
        final String _tmpNotificationContentText = cursor.isNull(_cursorIndexOfNotificationContentText) ? null : cursor.getString(_cursorIndexOfNotificationContentText);
        final String _tmpNotificationSubText = cursor.isNull(_cursorIndexOfNotificationSubText) ? null : cursor.getString(_cursorIndexOfNotificationSubText);
        final String _tmpNotificationArtUri = cursor.isNull(_cursorIndexOfNotificationArtUri) ? null : cursor.getString(_cursorIndexOfNotificationArtUri);
        final String _tmpCastTitle = cursor.isNull(_cursorIndexOfCastTitle) ? null : cursor.getString(_cursorIndexOfCastTitle);
        final String _tmpCastSubtitle = cursor.isNull(_cursorIndexOfCastSubtitle) ? null : cursor.getString(_cursorIndexOfCastSubtitle);
        final String _tmpCastArtist = cursor.isNull(_cursorIndexOfCastArtist) ? null : cursor.getString(_cursorIndexOfCastArtist);
        // There is no null check because the column is NOT NULL and the entity field is a
        // primitive long.
        final long _tmpCastReleaseTimeSec = cursor.getLong(_cursorIndexOfCastReleaseTimeSec);
        final String _tmpCastImageUri = cursor.isNull(_cursorIndexOfCastImageUri) ? null : cursor.getString(_cursorIndexOfCastImageUri);
        final Bundle _tmpExtras = __converters.toBundle(cursor.isNull(_cursorIndexOfExtras) ? null : cursor.getString(_cursorIndexOfExtras));
        // The arguments are positional and must follow PlayableItemEntity's constructor order,
        // which matches the order of the table's columns.
        return new PlayableItemEntity(_tmpUuid, _tmpSource, _tmpMediaId, _tmpBrowsingPath, _tmpBrowsingOrder, _tmpTitle, _tmpSubtitle, _tmpDescription, _tmpArtUri, _tmpArtLargeUri, _tmpLiveData, _tmpNotificationContentTitle, _tmpNotificationContentText, _tmpNotificationSubText, _tmpNotificationArtUri, _tmpCastTitle, _tmpCastSubtitle, _tmpCastArtist, _tmpCastReleaseTimeSec, _tmpCastImageUri, _tmpExtras);
    }
}
