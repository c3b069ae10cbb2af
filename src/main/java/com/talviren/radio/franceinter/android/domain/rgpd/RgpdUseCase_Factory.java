/*
 * Produces RgpdUseCase objects from an RgpdRepository provider and a PlayerDomain provider. get()
 * resolves both providers, repository first, and forwards them to newInstance, which invokes the
 * RgpdUseCase constructor. create wraps the factory constructor with the same argument order.
 */
package com.talviren.radio.franceinter.android.domain.rgpd;

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RgpdUseCase_Factory implements Factory<RgpdUseCase> {
  private final Provider<RgpdRepository> rgpdRepositoryProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  public RgpdUseCase_Factory(Provider<RgpdRepository> rgpdRepositoryProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    this.rgpdRepositoryProvider = rgpdRepositoryProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public RgpdUseCase get() {
    // A new RgpdUseCase is built on every call. Whether the repository or player domain are shared
    // between calls depends on what the providers return.
    return newInstance(rgpdRepositoryProvider.get(), playerDomainProvider.get());
  }

  public static RgpdUseCase_Factory create(Provider<RgpdRepository> rgpdRepositoryProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    return new RgpdUseCase_Factory(rgpdRepositoryProvider, playerDomainProvider);
  }

  public static RgpdUseCase newInstance(RgpdRepository rgpdRepository,
      PlayerDomain playerDomain) {
    return new RgpdUseCase(rgpdRepository, playerDomain);
  }
}
