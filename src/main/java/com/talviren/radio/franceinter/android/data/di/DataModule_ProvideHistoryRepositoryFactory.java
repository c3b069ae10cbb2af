/*
 * Binds the domain HistoryRepository interface to the data-layer HistoryDataRepository by passing
 * it through DataModule.provideHistoryRepository. get() pulls the implementation from its provider
 * and hands it, with the module, to the static provideHistoryRepository.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.history.HistoryDataRepository;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideHistoryRepositoryFactory implements Factory<HistoryRepository> {
  private final DataModule module;

  private final Provider<HistoryDataRepository> historyDataRepositoryProvider;

  public DataModule_ProvideHistoryRepositoryFactory(DataModule module,
      Provider<HistoryDataRepository> historyDataRepositoryProvider) {
    this.module = module;
    this.historyDataRepositoryProvider = historyDataRepositoryProvider;
  }

  @Override
  public HistoryRepository get() {
    // Each call obtains the implementation from its provider again. Whether that yields the same
    // instance depends on the provider, not on this class.
    return provideHistoryRepository(module, historyDataRepositoryProvider.get());
  }

  public static DataModule_ProvideHistoryRepositoryFactory create(DataModule module,
      Provider<HistoryDataRepository> historyDataRepositoryProvider) {
    return new DataModule_ProvideHistoryRepositoryFactory(module, historyDataRepositoryProvider);
  }

  public static HistoryRepository provideHistoryRepository(DataModule instance,
      HistoryDataRepository historyDataRepository) {
    // A null result from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryRepository(historyDataRepository));
  }
}
