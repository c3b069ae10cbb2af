/*
 * Supplies ActualityUseCase instances for Dagger's object graph. The five providers are stored as
 * given and read only in get(), which asks each for its value in constructor order (history,
 * diffusion, actuality datastore, server clock, build config) and hands them to newInstance. Every
 * get() call constructs a new ActualityUseCase, while whether the dependencies themselves are
 * shared depends on the providers passed in.
 */
package com.talviren.radio.franceinter.android.domain.actuality;

import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActualityUseCase_Factory implements Factory<ActualityUseCase> {
  // The provider fields are final and set once in the constructor; none is checked for null here,
  // so a null provider only throws when get() calls it.
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<ActualityDatastore> actualityDatastoreProvider;

  private final Provider<ServerClockRepository> serverClockRepositoryProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  public ActualityUseCase_Factory(Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<ActualityDatastore> actualityDatastoreProvider,
      Provider<ServerClockRepository> serverClockRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.actualityDatastoreProvider = actualityDatastoreProvider;
    this.serverClockRepositoryProvider = serverClockRepositoryProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
  }

  @Override
  public ActualityUseCase get() {
    // Every provider is queried on each call, in argument order, so a provider that creates
    // objects gives each use case fresh dependencies.
    return newInstance(historyRepositoryProvider.get(), diffusionRepositoryProvider.get(), actualityDatastoreProvider.get(), serverClockRepositoryProvider.get(), buildConfigRepositoryProvider.get());
  }

  // Static equivalent of the constructor; it stores the providers without calling them, so no
  // dependency is built until get() runs.
  public static ActualityUseCase_Factory create(Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<ActualityDatastore> actualityDatastoreProvider,
      Provider<ServerClockRepository> serverClockRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider) {
    return new ActualityUseCase_Factory(historyRepositoryProvider, diffusionRepositoryProvider, actualityDatastoreProvider, serverClockRepositoryProvider, buildConfigRepositoryProvider);
  }

  // Takes ready dependencies directly; the argument order must match the ActualityUseCase
  // constructor: the two repositories, then the datastore, then the clock and build-config
  // repositories.
  public static ActualityUseCase newInstance(HistoryRepository historyRepository,
      DiffusionRepository diffusionRepository, ActualityDatastore actualityDatastore,
      ServerClockRepository serverClockRepository, BuildConfigRepository buildConfigRepository) {
    return new ActualityUseCase(historyRepository, diffusionRepository, actualityDatastore, serverClockRepository, buildConfigRepository);
  }
}
