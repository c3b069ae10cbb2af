/*
 * Builds TrackBatchVisitedShowUseCase from providers of the event, build-config and show
 * repositories. These are the same three dependencies, in the same order, as the clicked-button
 * factory takes. The providers are kept and resolved only when get() runs, which then passes the
 * results through newInstance() to the constructor.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch;

import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.show.ShowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackBatchVisitedShowUseCase_Factory implements Factory<TrackBatchVisitedShowUseCase> {
  private final Provider<BatchRepository> batchRepositoryProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<ShowRepository> showRepositoryProvider;

  public TrackBatchVisitedShowUseCase_Factory(Provider<BatchRepository> batchRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ShowRepository> showRepositoryProvider) {
    this.batchRepositoryProvider = batchRepositoryProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.showRepositoryProvider = showRepositoryProvider;
  }

  /**
   * Each call asks all three providers again and returns a separate use case.
   */
  @Override
  public TrackBatchVisitedShowUseCase get() {
    return newInstance(batchRepositoryProvider.get(), buildConfigRepositoryProvider.get(), showRepositoryProvider.get());
  }

  /**
   * Creates a new factory on each call; nothing is cached.
   */
  public static TrackBatchVisitedShowUseCase_Factory create(
      Provider<BatchRepository> batchRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ShowRepository> showRepositoryProvider) {
    return new TrackBatchVisitedShowUseCase_Factory(batchRepositoryProvider, buildConfigRepositoryProvider, showRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the repositories.
   */
  public static TrackBatchVisitedShowUseCase newInstance(BatchRepository batchRepository,
      BuildConfigRepository buildConfigRepository, ShowRepository showRepository) {
    return new TrackBatchVisitedShowUseCase(batchRepository, buildConfigRepository, showRepository);
  }
}
