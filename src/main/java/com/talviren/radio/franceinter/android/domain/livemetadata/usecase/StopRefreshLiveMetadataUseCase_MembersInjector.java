/*
 * Fills the liveMetadataDomain field of a StopRefreshLiveMetadataUseCase that already exists,
 * using a value fetched from the provider at injection time. The object must be constructed first.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.usecase;

import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopRefreshLiveMetadataUseCase_MembersInjector implements MembersInjector<StopRefreshLiveMetadataUseCase> {
  private final Provider<LiveMetadataDomain> liveMetadataDomainProvider;

  public StopRefreshLiveMetadataUseCase_MembersInjector(
      Provider<LiveMetadataDomain> liveMetadataDomainProvider) {
    this.liveMetadataDomainProvider = liveMetadataDomainProvider;
  }

  public static MembersInjector<StopRefreshLiveMetadataUseCase> create(
      Provider<LiveMetadataDomain> liveMetadataDomainProvider) {
    return new StopRefreshLiveMetadataUseCase_MembersInjector(liveMetadataDomainProvider);
  }

  @Override
  public void injectMembers(StopRefreshLiveMetadataUseCase instance) {
    injectLiveMetadataDomain(instance, liveMetadataDomainProvider.get());
  }

  public static void injectLiveMetadataDomain(StopRefreshLiveMetadataUseCase instance,
      LiveMetadataDomain liveMetadataDomain) {
    // Plain field write with no null check. A null domain is stored as is, and any failure shows
    // up only when the use case reads the field.
    instance.liveMetadataDomain = liveMetadataDomain;
  }
}
