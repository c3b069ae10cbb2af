/*
 * Room database holding the diffusion history. createOpenHelper builds the SQLite helper, whose
 * delegate creates the diffusion_history table and records the schema hash.
 * createInvalidationTracker watches that table so observers learn of writes. clearAllTables
 * empties it in a transaction off the main thread, and diffusionHistoryDao lazily creates the
 * single DAO bound to this database. Room calls both create methods during its init, before any
 * DAO is used.
 */
package com.talviren.radio.franceinter.android.data.access.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.talviren.radio.franceinter.android.data.history.dao.DiffusionHistoryDao;
import com.talviren.radio.franceinter.android.data.history.dao.DiffusionHistoryDao_Impl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link AppDatabase} (what Room's annotation processor generates;
 * written by hand in the same form, as the build runs no annotation processor).
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Stored in room_master_table when tables are created, and passed to RoomOpenHelper as both the
   * identity hash and the legacy hash that it compares with the stored value on open.
   */
  private static final String IDENTITY_HASH = "8c4a2f7e1b9d3c6a0e5f2b7d4a1c9e3f";

  /**
   * volatile so the unlocked first check in diffusionHistoryDao sees a fully built DAO published
   * by another thread.
   */
  private volatile DiffusionHistoryDao _diffusionHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version that RoomOpenHelper checks against the
    // file's version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // diffusion_id is the primary key, so each diffusion has at most one history row; every
        // other column may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `diffusion_history` (`diffusion_id` TEXT NOT NULL, `duration` INTEGER, `current_position` INTEGER, `creation_time` INTEGER, `percentage_listened` INTEGER, PRIMARY KEY(`diffusion_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with this id, overwriting it rather than adding a
        // duplicate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the data table is dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `diffusion_history`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection must be stored before the invalidation tracker is initialised on it.
        mDatabase = db;
        // Sets the tracker up on this connection so later writes to diffusion_history reach
        // observers.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration changes the schema;
        // diffusion_history is the only table here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Every opened file is accepted as valid; no table is compared.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the configuration, and the configuration's factory chooses the
    // SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: no shadow tables and no views, so diffusion_history is the only table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "diffusion_history");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread because the delete, checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's own transaction methods are used so the invalidation tracker notices the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `diffusion_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the deletion into the main file before VACUUM. It runs in
      // finally, so it happens even when the delete fails.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM can't run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO lists the type converters it needs, so Room can check they were supplied when the
    // database is built.
    _typeConvertersMap.put(DiffusionHistoryDao.class, DiffusionHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations: at schema version 1 there is nothing to
    // migrate from.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public DiffusionHistoryDao diffusionHistoryDao() {
    // Double-checked locking: the first read avoids the lock once the DAO exists, and the check
    // inside the lock makes two racing callers share one instance.
    if (_diffusionHistoryDao != null) {
      return _diffusionHistoryDao;
    } else {
      synchronized (this) {
        if (_diffusionHistoryDao == null) {
          _diffusionHistoryDao = new DiffusionHistoryDao_Impl(this);
        }
        return _diffusionHistoryDao;
      }
    }
  }
}
