/*
 * Binds ServerClockRepository to ServerClockDataRepository through
 * DataModule.provideServerClockDataRepository. get() resolves the data repository and routes it,
 * with the module, through the static method of the same name, which null-checks the result.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDataRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type argument, not the class name, decides what this class supplies: the domain
 * ServerClockRepository.
 */
public final class DataModule_ProvideServerClockDataRepositoryFactory implements Factory<ServerClockRepository> {
  private final DataModule module;

  private final Provider<ServerClockDataRepository> serverClockDataRepositoryProvider;

  public DataModule_ProvideServerClockDataRepositoryFactory(DataModule module,
      Provider<ServerClockDataRepository> serverClockDataRepositoryProvider) {
    this.module = module;
    this.serverClockDataRepositoryProvider = serverClockDataRepositoryProvider;
  }

  @Override
  public ServerClockRepository get() {
    // The provider is resolved on each call, so the factory itself holds no repository.
    return provideServerClockDataRepository(module, serverClockDataRepositoryProvider.get());
  }

  public static DataModule_ProvideServerClockDataRepositoryFactory create(DataModule module,
      Provider<ServerClockDataRepository> serverClockDataRepositoryProvider) {
    return new DataModule_ProvideServerClockDataRepositoryFactory(module, serverClockDataRepositoryProvider);
  }

  public static ServerClockRepository provideServerClockDataRepository(DataModule instance,
      ServerClockDataRepository serverClockDataRepository) {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServerClockDataRepository(serverClockDataRepository));
  }
}
