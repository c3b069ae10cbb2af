/*
 * Provides a HistoryDatastore over the AppDatabase, which it fetches from its provider on each
 * get() and passes to the module's provideHistoryDatastore, rejecting a null result.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.local.AppDatabase;
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideHistoryDatastoreFactory implements Factory<HistoryDatastore> {
  private final DataModule module;

  /**
   * Resolved only when get() runs, so building this factory does not request an AppDatabase.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DataModule_ProvideHistoryDatastoreFactory(DataModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HistoryDatastore get() {
    // Each call queries the provider again and runs the module method again.
    return provideHistoryDatastore(module, appDatabaseProvider.get());
  }

  public static DataModule_ProvideHistoryDatastoreFactory create(DataModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DataModule_ProvideHistoryDatastoreFactory(module, appDatabaseProvider);
  }

  public static HistoryDatastore provideHistoryDatastore(DataModule instance,
      AppDatabase appDatabase) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHistoryDatastore(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
