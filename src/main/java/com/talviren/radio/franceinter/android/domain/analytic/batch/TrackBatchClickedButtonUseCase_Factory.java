/*
 * Builds TrackBatchClickedButtonUseCase for the injector from three providers, for the event,
 * build-config and show repositories. The factory only holds the providers. get() resolves all
 * three at call time and passes them through newInstance() to the use-case constructor, so whether
 * repositories are shared depends on how each provider is bound.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch;

import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.show.ShowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackBatchClickedButtonUseCase_Factory implements Factory<TrackBatchClickedButtonUseCase> {
  private final Provider<BatchRepository> batchRepositoryProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<ShowRepository> showRepositoryProvider;

  public TrackBatchClickedButtonUseCase_Factory(Provider<BatchRepository> batchRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ShowRepository> showRepositoryProvider) {
    this.batchRepositoryProvider = batchRepositoryProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.showRepositoryProvider = showRepositoryProvider;
  }

  /**
   * Each call asks every provider again, in the constructor's order (event, then build-config,
   * then show repository), and returns a new use case.
   */
  @Override
  public TrackBatchClickedButtonUseCase get() {
    return newInstance(batchRepositoryProvider.get(), buildConfigRepositoryProvider.get(), showRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike the mapper factory's shared instance, nothing is
   * cached here.
   */
  public static TrackBatchClickedButtonUseCase_Factory create(
      Provider<BatchRepository> batchRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ShowRepository> showRepositoryProvider) {
    return new TrackBatchClickedButtonUseCase_Factory(batchRepositoryProvider, buildConfigRepositoryProvider, showRepositoryProvider);
  }

  /**
   * Lets callers that already hold the repositories build the use case without providers.
   */
  public static TrackBatchClickedButtonUseCase newInstance(BatchRepository batchRepository,
      BuildConfigRepository buildConfigRepository, ShowRepository showRepository) {
    return new TrackBatchClickedButtonUseCase(batchRepository, buildConfigRepository, showRepository);
  }
}
