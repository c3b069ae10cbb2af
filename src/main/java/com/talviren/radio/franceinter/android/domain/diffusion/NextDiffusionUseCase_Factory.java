/*
 * Supplies NextDiffusionUseCase instances to Dagger from three stored providers for the diffusion
 * repository, build configuration and server clock. get() pulls one value from each provider and
 * hands them to newInstance, which constructs a fresh use case every time. The factory itself
 * keeps no instance between calls.
 */
package com.talviren.radio.franceinter.android.domain.diffusion;

import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextDiffusionUseCase_Factory implements Factory<NextDiffusionUseCase> {
  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public NextDiffusionUseCase_Factory(Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider) {
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
  }

  public static NextDiffusionUseCase_Factory create(
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider) {
    return new NextDiffusionUseCase_Factory(diffusionRepositoryProvider, buildConfigRepositoryProvider, serverClockDatastoreProvider);
  }

  /**
   * Lets callers with already-resolved dependencies build the use case without providers; the
   * parameter order mirrors the NextDiffusionUseCase constructor.
   */
  public static NextDiffusionUseCase newInstance(DiffusionRepository diffusionRepository,
      BuildConfigRepository buildConfigRepository, ServerClockDatastore serverClockDatastore) {
    return new NextDiffusionUseCase(diffusionRepository, buildConfigRepository, serverClockDatastore);
  }

  @Override
  public NextDiffusionUseCase get() {
    // Providers are read in argument order: repository first, then build config, then server
    // clock.
    return newInstance(diffusionRepositoryProvider.get(), buildConfigRepositoryProvider.get(), serverClockDatastoreProvider.get());
  }
}
