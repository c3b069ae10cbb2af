/*
 * Exposes the RgpdRepository type by having the held DomainModule turn an RgpdDataRepository into
 * it through provideRgpdRepository. get() resolves the data repository in provideInstance, and the
 * proxy method then calls the module and rejects a null return. Each get() repeats this, so
 * whether the same repository comes back depends on the stored provider and on the module.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.rgpd.RgpdDataRepository;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideRgpdRepositoryFactory implements Factory<RgpdRepository> {
  private final DomainModule module;

  private final Provider<RgpdDataRepository> rgpdDataRepositoryProvider;

  /**
   * Only stores the module and provider. The data repository is not requested until get().
   */
  public DomainModule_ProvideRgpdRepositoryFactory(DomainModule module,
      Provider<RgpdDataRepository> rgpdDataRepositoryProvider) {
    this.module = module;
    this.rgpdDataRepositoryProvider = rgpdDataRepositoryProvider;
  }

  @Override
  public RgpdRepository get() {
    return provideInstance(module, rgpdDataRepositoryProvider);
  }

  public static RgpdRepository provideInstance(DomainModule module,
      Provider<RgpdDataRepository> rgpdDataRepositoryProvider) {
    return proxyProvideRgpdRepository(module, rgpdDataRepositoryProvider.get());
  }

  public static DomainModule_ProvideRgpdRepositoryFactory create(DomainModule module,
      Provider<RgpdDataRepository> rgpdDataRepositoryProvider) {
    return new DomainModule_ProvideRgpdRepositoryFactory(module, rgpdDataRepositoryProvider);
  }

  public static RgpdRepository proxyProvideRgpdRepository(DomainModule instance,
      RgpdDataRepository rgpdDataRepository) {
    // A null return throws NullPointerException with this message, since the provides method is
    // not declared nullable.
    return Preconditions.checkNotNull(instance.provideRgpdRepository(rgpdDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
