/*
 * Supplies a HistoryDatastore built by DataModule.provideHistoryDatastore from an AppDatabase.
 * get() resolves the database provider and passes it, with the module, to the static
 * provideHistoryDatastore, which rejects a null result.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.access.local.AppDatabase;
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideHistoryDatastoreFactory implements Factory<HistoryDatastore> {
  private final DataModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DataModule_ProvideHistoryDatastoreFactory(DataModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HistoryDatastore get() {
    // Nothing is cached here. Each call fetches the AppDatabase from its provider and runs the
    // module method again.
    return provideHistoryDatastore(module, appDatabaseProvider.get());
  }

  public static DataModule_ProvideHistoryDatastoreFactory create(DataModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DataModule_ProvideHistoryDatastoreFactory(module, appDatabaseProvider);
  }

  public static HistoryDatastore provideHistoryDatastore(DataModule instance,
      AppDatabase appDatabase) {
    // A null return from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDatastore(appDatabase));
  }
}
