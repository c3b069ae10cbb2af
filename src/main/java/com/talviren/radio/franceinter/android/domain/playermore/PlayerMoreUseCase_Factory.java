/*
 * Supplies PlayerMoreUseCase to Dagger from three injected providers. The factory holds only the
 * providers; get() pulls one value from each and hands them to newInstance, which calls the use
 * case constructor. create() wires the factory into a graph, while newInstance serves callers that
 * already hold the three dependencies.
 */
package com.talviren.radio.franceinter.android.domain.playermore;

import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerMoreUseCase_Factory implements Factory<PlayerMoreUseCase> {
  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  public PlayerMoreUseCase_Factory(Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider) {
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
  }

  @Override
  public PlayerMoreUseCase get() {
    // Each call asks every provider again, so whether the repositories are shared with other
    // objects depends on the providers' own scoping, not on this factory.
    return newInstance(diffusionRepositoryProvider.get(), serverClockDatastoreProvider.get(), buildConfigRepositoryProvider.get());
  }

  public static PlayerMoreUseCase_Factory create(
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider) {
    return new PlayerMoreUseCase_Factory(diffusionRepositoryProvider, serverClockDatastoreProvider, buildConfigRepositoryProvider);
  }

  /**
   * Arguments go to the constructor in its parameter order with no checks, so a null argument
   * reaches the constructor unchanged.
   */
  public static PlayerMoreUseCase newInstance(DiffusionRepository diffusionRepository,
      ServerClockDatastore serverClockDatastore, BuildConfigRepository buildConfigRepository) {
    return new PlayerMoreUseCase(diffusionRepository, serverClockDatastore, buildConfigRepository);
  }
}
