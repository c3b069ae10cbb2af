/*
 * Builds TrackBatchVisitedEpisodeUseCase from four providers: the event, build-config, diffusion
 * and server-clock repositories. The factory stores the providers and resolves them only inside
 * get(), which then goes through newInstance() to the constructor. Because the entry points share
 * one argument order, adding or reordering a dependency means changing the fields, the
 * constructor, create(), get() and newInstance() together.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch;

import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackBatchVisitedEpisodeUseCase_Factory implements Factory<TrackBatchVisitedEpisodeUseCase> {
  private final Provider<BatchRepository> batchRepositoryProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  /**
   * The diffusion and server-clock repositories are dependencies that no other factory in this
   * package takes.
   */
  private final Provider<ServerClockRepository> serverClockRepositoryProvider;

  public TrackBatchVisitedEpisodeUseCase_Factory(Provider<BatchRepository> batchRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<ServerClockRepository> serverClockRepositoryProvider) {
    this.batchRepositoryProvider = batchRepositoryProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.serverClockRepositoryProvider = serverClockRepositoryProvider;
  }

  /**
   * Every call fetches all four dependencies in constructor order (event, build-config, diffusion,
   * then server clock) and returns a new use case.
   */
  @Override
  public TrackBatchVisitedEpisodeUseCase get() {
    return newInstance(batchRepositoryProvider.get(), buildConfigRepositoryProvider.get(), diffusionRepositoryProvider.get(), serverClockRepositoryProvider.get());
  }

  /**
   * Creates a new factory on each call, with no caching.
   */
  public static TrackBatchVisitedEpisodeUseCase_Factory create(
      Provider<BatchRepository> batchRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<ServerClockRepository> serverClockRepositoryProvider) {
    return new TrackBatchVisitedEpisodeUseCase_Factory(batchRepositoryProvider, buildConfigRepositoryProvider, diffusionRepositoryProvider, serverClockRepositoryProvider);
  }

  /**
   * Lets callers that already hold all four repositories build the use case without providers.
   */
  public static TrackBatchVisitedEpisodeUseCase newInstance(BatchRepository batchRepository,
      BuildConfigRepository buildConfigRepository, DiffusionRepository diffusionRepository,
      ServerClockRepository serverClockRepository) {
    return new TrackBatchVisitedEpisodeUseCase(batchRepository, buildConfigRepository, diffusionRepository, serverClockRepository);
  }
}
