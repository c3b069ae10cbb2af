/*
 * Declares the app's Room database, whose only data access point is the DiffusionHistoryDao
 * accessor that Room implements.
 */
package com.talviren.radio.franceinter.android.data.access.local;

import androidx.room.RoomDatabase;

import com.talviren.radio.franceinter.android.data.history.dao.DiffusionHistoryDao;

public abstract class AppDatabase extends RoomDatabase {
  public static final int $stable = 0;

  public abstract DiffusionHistoryDao diffusionHistoryDao();
}
