/*
 * Supplies the LiveMetadataRepository binding by handing a LiveMetadataDataRepository to
 * DomainModule.provideLiveMetadataRepository. get() resolves that single provider on each call,
 * and the static method throws a NullPointerException if the module returns null.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDataRepository;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideLiveMetadataRepositoryFactory implements Factory<LiveMetadataRepository> {
  private final DomainModule module;

  /**
   * Asked once per get() and never at construction.
   */
  private final Provider<LiveMetadataDataRepository> liveMetadataDataRepositoryProvider;

  public DomainModule_ProvideLiveMetadataRepositoryFactory(DomainModule module,
      Provider<LiveMetadataDataRepository> liveMetadataDataRepositoryProvider) {
    this.module = module;
    this.liveMetadataDataRepositoryProvider = liveMetadataDataRepositoryProvider;
  }

  @Override
  public LiveMetadataRepository get() {
    return provideLiveMetadataRepository(module, liveMetadataDataRepositoryProvider.get());
  }

  public static DomainModule_ProvideLiveMetadataRepositoryFactory create(DomainModule module,
      Provider<LiveMetadataDataRepository> liveMetadataDataRepositoryProvider) {
    return new DomainModule_ProvideLiveMetadataRepositoryFactory(module, liveMetadataDataRepositoryProvider);
  }

  public static LiveMetadataRepository provideLiveMetadataRepository(DomainModule instance,
      LiveMetadataDataRepository liveMetadataDataRepository) {
    // The result is declared as LiveMetadataRepository, so callers of get() see only that type
    // whatever the module returns. No instance is kept between calls.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveMetadataRepository(liveMetadataDataRepository));
  }
}
