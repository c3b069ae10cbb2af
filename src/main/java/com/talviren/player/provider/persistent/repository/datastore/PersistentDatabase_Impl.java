/*
 * Builds the Room database over four tables and hands out one DAO of each kind. createOpenHelper
 * wires a RoomOpenHelper delegate that creates or drops the schema and stamps the identity hash,
 * and createInvalidationTracker registers the same four tables so that observers hear of changes.
 * clearAllTables empties all four together and then compacts the file. Each DAO accessor builds
 * its DAO lazily on the first call and returns that same instance afterwards.
 */
package com.talviren.player.provider.persistent.repository.datastore;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talviren.player.provider.dynamicqueue.repository.datastore.OrderedItemUuidDao;
import com.talviren.player.provider.dynamicqueue.repository.datastore.OrderedItemUuidDao_Impl;
import com.talviren.player.provider.dynamicqueue.repository.datastore.PlaylistDao;
import com.talviren.player.provider.dynamicqueue.repository.datastore.PlaylistDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link PersistentDatabase} (what Room's annotation processor generates;
 * written by hand in the same form, as the build runs no Room processor). The tables are those of
 * version 3, as the migrations leave them.
 */
public final class PersistentDatabase_Impl extends PersistentDatabase {
  /**
   * Written into room_master_table on creation and given to RoomOpenHelper as both the current and
   * the legacy hash, so a file whose stored hash differs is rejected on open.
   */
  private static final String IDENTITY_HASH = "8c3e51f0b7a24d6e9f1a0b2c3d4e5f60";

  /**
   * The four DAO fields are volatile so that the unlocked null check in each accessor sees a fully
   * built instance written by another thread.
   */
  private volatile PlayableItemDao _playableItemDao;

  private volatile RecentItemUuidDao _recentItemUuidDao;

  private volatile OrderedItemUuidDao _orderedItemUuidDao;

  private volatile PlaylistDao _playlistDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 is the schema version that RoomOpenHelper stores in the SQLite file and compares
    // against to decide whether to create or migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns marked NOT NULL here must always be bound with a value, and the source,
        // live_data and extras columns hold text produced by Converters.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playable_items` (`uuid` TEXT NOT NULL, `source` TEXT NOT NULL, `mediaId` TEXT NOT NULL, `browsing_path` TEXT, `browsing_order` INTEGER, `title` TEXT, `subtitle` TEXT, `description` TEXT, `art_uri` TEXT, `art_large_uri` TEXT, `live_data` TEXT, `notification_content_title` TEXT, `notification_content_text` TEXT, `notification_sub_text` TEXT, `notification_art_uri` TEXT, `cast_title` TEXT, `cast_subtitle` TEXT, `cast_artist` TEXT, `cast_release_time_sec` INTEGER NOT NULL, `cast_image_uri` TEXT, `extras` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_item_uuid` (`uuid` TEXT NOT NULL, `update_time_ms` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // index is an SQL keyword, so the backticks are required for this column name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ordered_item_uuid` (`uuid` TEXT NOT NULL, `playlist_id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `persisted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // AUTOINCREMENT keeps playlist ids from being reused after deletions, and persisted
        // defaults to 0 when an insert leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `persisted` INTEGER NOT NULL DEFAULT 0, `title` TEXT, `subtitle` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      // Used when the version changes, no migration path exists and destructive fallback was
      // allowed, after which createAllTables rebuilds the tables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `playable_items`");
        db.execSQL("DROP TABLE IF EXISTS `recent_item_uuid`");
        db.execSQL("DROP TABLE IF EXISTS `ordered_item_uuid`");
        db.execSQL("DROP TABLE IF EXISTS `playlist`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Records the opened database for the base class and starts the invalidation tracker on
        // it, so change notifications work from the first query.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before migrations, and this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four tables are observed, and there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playable_items", "recent_item_uuid", "ordered_item_uuid", "playlist");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together or, if one of them fails, none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `playable_items`");
      _db.execSQL("DELETE FROM `recent_item_uuid`");
      _db.execSQL("DELETE FROM `ordered_item_uuid`");
      _db.execSQL("DELETE FROM `playlist`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint moves the changes into the main file, and
      // VACUUM then shrinks it, since SQLite refuses VACUUM inside a transaction. Both run from
      // finally.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it expects to be supplied from outside.
    // PlayableItemDao_Impl asks for none because it creates its own Converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlayableItemDao.class, PlayableItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentItemUuidDao.class, RecentItemUuidDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderedItemUuidDao.class, OrderedItemUuidDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaylistDao.class, PlaylistDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migrations are declared, so this method and the next one return empty collections.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public PlayableItemDao playableItemDao() {
    // The fast path skips the lock once the DAO exists, and the second check under the lock stops
    // two threads from each building one. The other accessors follow the same pattern.
    if (_playableItemDao != null) {
      return _playableItemDao;
    } else {
      synchronized (this) {
        if (_playableItemDao == null) {
          _playableItemDao = new PlayableItemDao_Impl(this);
        }
        return _playableItemDao;
      }
    }
  }

  @Override
  public RecentItemUuidDao recentItemUuidDao() {
    if (_recentItemUuidDao != null) {
      return _recentItemUuidDao;
    } else {
      synchronized (this) {
        if (_recentItemUuidDao == null) {
          _recentItemUuidDao = new RecentItemUuidDao_Impl(this);
        }
        return _recentItemUuidDao;
      }
    }
  }

  @Override
  public OrderedItemUuidDao dynamicQueueItemDao() {
    if (_orderedItemUuidDao != null) {
      return _orderedItemUuidDao;
    } else {
      synchronized (this) {
        if (_orderedItemUuidDao == null) {
          _orderedItemUuidDao = new OrderedItemUuidDao_Impl(this);
        }
        return _orderedItemUuidDao;
      }
    }
  }

  @Override
  public PlaylistDao playlistDao() {
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized (this) {
        if (_playlistDao == null) {
          _playlistDao = new PlaylistDao_Impl(this);
        }
        return _playlistDao;
      }
    }
  }
}
