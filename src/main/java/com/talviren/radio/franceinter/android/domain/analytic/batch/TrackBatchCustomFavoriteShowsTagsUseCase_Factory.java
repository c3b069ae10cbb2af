/*
 * Builds TrackBatchCustomFavoriteShowsTagsUseCase for the injector from providers of the
 * favourite-show, build-config and event repositories. Construction is deferred: the factory
 * stores the providers, and get() resolves them only when a use case is requested, then hands them
 * to newInstance(). Here the event repository comes last, after the favourite-show repository,
 * which differs from the other use-case factories in this package.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch;

import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackBatchCustomFavoriteShowsTagsUseCase_Factory implements Factory<TrackBatchCustomFavoriteShowsTagsUseCase> {
  private final Provider<FavouriteShowRepository> favouriteShowRepositoryProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<BatchRepository> batchRepositoryProvider;

  public TrackBatchCustomFavoriteShowsTagsUseCase_Factory(
      Provider<FavouriteShowRepository> favouriteShowRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<BatchRepository> batchRepositoryProvider) {
    this.favouriteShowRepositoryProvider = favouriteShowRepositoryProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.batchRepositoryProvider = batchRepositoryProvider;
  }

  /**
   * Each call fetches all three dependencies anew and yields a separate use case. The argument
   * order must follow the constructor: favourite-show, then build-config, then event repository.
   */
  @Override
  public TrackBatchCustomFavoriteShowsTagsUseCase get() {
    return newInstance(favouriteShowRepositoryProvider.get(), buildConfigRepositoryProvider.get(), batchRepositoryProvider.get());
  }

  /**
   * Creates a new factory on each call, with no caching.
   */
  public static TrackBatchCustomFavoriteShowsTagsUseCase_Factory create(
      Provider<FavouriteShowRepository> favouriteShowRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<BatchRepository> batchRepositoryProvider) {
    return new TrackBatchCustomFavoriteShowsTagsUseCase_Factory(favouriteShowRepositoryProvider, buildConfigRepositoryProvider, batchRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the three repositories.
   */
  public static TrackBatchCustomFavoriteShowsTagsUseCase newInstance(
      FavouriteShowRepository favouriteShowRepository,
      BuildConfigRepository buildConfigRepository, BatchRepository batchRepository) {
    return new TrackBatchCustomFavoriteShowsTagsUseCase(favouriteShowRepository, buildConfigRepository, batchRepository);
  }
}
