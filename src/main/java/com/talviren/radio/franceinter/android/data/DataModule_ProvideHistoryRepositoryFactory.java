/*
 * Exposes a domain-level HistoryRepository by handing the HistoryDataRepository from its provider
 * to the module's provideHistoryRepository, which turns it into a HistoryRepository; a null result
 * throws a NullPointerException.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.history.HistoryDataRepository;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideHistoryRepositoryFactory implements Factory<HistoryRepository> {
  private final DataModule module;

  /**
   * This provider is typed on the data-package HistoryDataRepository, while the factory yields the
   * domain-package HistoryRepository.
   */
  private final Provider<HistoryDataRepository> historyDataRepositoryProvider;

  public DataModule_ProvideHistoryRepositoryFactory(DataModule module,
      Provider<HistoryDataRepository> historyDataRepositoryProvider) {
    this.module = module;
    this.historyDataRepositoryProvider = historyDataRepositoryProvider;
  }

  @Override
  public HistoryRepository get() {
    // The provider and the module are consulted again on each call, and no instance is held here.
    return provideHistoryRepository(module, historyDataRepositoryProvider.get());
  }

  public static DataModule_ProvideHistoryRepositoryFactory create(DataModule module,
      Provider<HistoryDataRepository> historyDataRepositoryProvider) {
    return new DataModule_ProvideHistoryRepositoryFactory(module, historyDataRepositoryProvider);
  }

  public static HistoryRepository provideHistoryRepository(DataModule instance,
      HistoryDataRepository historyDataRepository) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideHistoryRepository(historyDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
