/*
 * Builds ServerClockUseCase objects around a ServerClockRepository. The repository is resolved
 * from its provider each time get() runs and forwarded to newInstance.
 */
package com.talviren.radio.franceinter.android.domain.serverclock;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ServerClockUseCase_Factory implements Factory<ServerClockUseCase> {
  private final Provider<ServerClockRepository> serverClockRepositoryProvider;

  public ServerClockUseCase_Factory(
      Provider<ServerClockRepository> serverClockRepositoryProvider) {
    this.serverClockRepositoryProvider = serverClockRepositoryProvider;
  }

  @Override
  public ServerClockUseCase get() {
    // ServerClockRepository is an interface, so the concrete implementation comes from whatever
    // the provider returns. Each call constructs a fresh use case.
    return newInstance(serverClockRepositoryProvider.get());
  }

  public static ServerClockUseCase_Factory create(
      Provider<ServerClockRepository> serverClockRepositoryProvider) {
    return new ServerClockUseCase_Factory(serverClockRepositoryProvider);
  }

  public static ServerClockUseCase newInstance(ServerClockRepository serverClockRepository) {
    return new ServerClockUseCase(serverClockRepository);
  }
}
