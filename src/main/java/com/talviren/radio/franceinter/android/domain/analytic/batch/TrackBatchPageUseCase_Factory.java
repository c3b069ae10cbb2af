/*
 * Builds TrackBatchPageUseCase from providers of the event repository and the BatchPageMapper,
 * which turns an ActualitySection into a BatchPage or null. get() resolves both providers when
 * called and passes them to newInstance().
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackBatchPageUseCase_Factory implements Factory<TrackBatchPageUseCase> {
  private final Provider<BatchRepository> batchRepositoryProvider;

  /**
   * Any provider yielding a BatchPageMapper fits here; BatchPageMapper_Factory is one, and its
   * get() returns a new mapper each time.
   */
  private final Provider<BatchPageMapper> batchPageMapperProvider;

  public TrackBatchPageUseCase_Factory(Provider<BatchRepository> batchRepositoryProvider,
      Provider<BatchPageMapper> batchPageMapperProvider) {
    this.batchRepositoryProvider = batchRepositoryProvider;
    this.batchPageMapperProvider = batchPageMapperProvider;
  }

  /**
   * Produces a new use case on each call, with dependencies fetched at that moment.
   */
  @Override
  public TrackBatchPageUseCase get() {
    return newInstance(batchRepositoryProvider.get(), batchPageMapperProvider.get());
  }

  public static TrackBatchPageUseCase_Factory create(
      Provider<BatchRepository> batchRepositoryProvider,
      Provider<BatchPageMapper> batchPageMapperProvider) {
    return new TrackBatchPageUseCase_Factory(batchRepositoryProvider, batchPageMapperProvider);
  }

  public static TrackBatchPageUseCase newInstance(BatchRepository batchRepository,
      BatchPageMapper batchPageMapper) {
    return new TrackBatchPageUseCase(batchRepository, batchPageMapper);
  }
}
