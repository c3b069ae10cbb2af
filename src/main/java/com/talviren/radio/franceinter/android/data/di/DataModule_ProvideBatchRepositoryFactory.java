/*
 * Maps BatchDataRepository to the BatchRepository interface for Dagger: each get pulls a
 * BatchDataRepository from the provider and returns whatever DataModule.provideBatchRepository
 * gives back for it.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.batch.BatchDataRepository;
import com.talviren.radio.franceinter.android.domain.analytic.batch.BatchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideBatchRepositoryFactory implements Factory<BatchRepository> {
  private final DataModule module;

  private final Provider<BatchDataRepository> batchDataRepositoryProvider;

  public DataModule_ProvideBatchRepositoryFactory(DataModule module,
      Provider<BatchDataRepository> batchDataRepositoryProvider) {
    this.module = module;
    this.batchDataRepositoryProvider = batchDataRepositoryProvider;
  }

  @Override
  public BatchRepository get() {
    // The provider is resolved first, and the module method is called only once that value is in
    // hand.
    return provideBatchRepository(module, batchDataRepositoryProvider.get());
  }

  public static DataModule_ProvideBatchRepositoryFactory create(DataModule module,
      Provider<BatchDataRepository> batchDataRepositoryProvider) {
    return new DataModule_ProvideBatchRepositoryFactory(module, batchDataRepositoryProvider);
  }

  public static BatchRepository provideBatchRepository(DataModule instance,
      BatchDataRepository batchDataRepository) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException, so
    // BatchRepository consumers fail at injection rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideBatchRepository(batchDataRepository));
  }
}
