/*
 * Sets the liveMetadataDomain field of an existing GetLiveMetadataUseCase from a provider. The
 * matching factory also calls the static injectLiveMetadataDomain helper directly, right after
 * construction.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.usecase;

import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLiveMetadataUseCase_MembersInjector implements MembersInjector<GetLiveMetadataUseCase> {
  private final Provider<LiveMetadataDomain> liveMetadataDomainProvider;

  public GetLiveMetadataUseCase_MembersInjector(
      Provider<LiveMetadataDomain> liveMetadataDomainProvider) {
    this.liveMetadataDomainProvider = liveMetadataDomainProvider;
  }

  public static MembersInjector<GetLiveMetadataUseCase> create(
      Provider<LiveMetadataDomain> liveMetadataDomainProvider) {
    return new GetLiveMetadataUseCase_MembersInjector(liveMetadataDomainProvider);
  }

  @Override
  public void injectMembers(GetLiveMetadataUseCase instance) {
    // Asks the provider afresh on every call. Calling this twice on one instance replaces the
    // field with whatever the provider returns the second time.
    injectLiveMetadataDomain(instance, liveMetadataDomainProvider.get());
  }

  public static void injectLiveMetadataDomain(GetLiveMetadataUseCase instance,
      LiveMetadataDomain liveMetadataDomain) {
    instance.liveMetadataDomain = liveMetadataDomain;
  }
}
