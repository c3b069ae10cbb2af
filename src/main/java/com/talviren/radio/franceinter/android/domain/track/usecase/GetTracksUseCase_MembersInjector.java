/*
 * Sets the stationDomain field, of type TrackDomain, on an existing GetTracksUseCase.
 * injectMembers takes a value from the provider and hands it to the static injectStationDomain.
 * The factory calls that static helper directly after construction.
 */
package com.talviren.radio.franceinter.android.domain.track.usecase;

import com.talviren.radio.franceinter.android.domain.track.TrackDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetTracksUseCase_MembersInjector implements MembersInjector<GetTracksUseCase> {
  private final Provider<TrackDomain> stationDomainProvider;

  public GetTracksUseCase_MembersInjector(Provider<TrackDomain> stationDomainProvider) {
    this.stationDomainProvider = stationDomainProvider;
  }

  public static MembersInjector<GetTracksUseCase> create(
      Provider<TrackDomain> stationDomainProvider) {
    return new GetTracksUseCase_MembersInjector(stationDomainProvider);
  }

  @Override
  public void injectMembers(GetTracksUseCase instance) {
    injectStationDomain(instance, stationDomainProvider.get());
  }

  /**
   * Plain assignment without a null check. Repeating the call replaces the earlier TrackDomain.
   */
  public static void injectStationDomain(GetTracksUseCase instance, TrackDomain stationDomain) {
    instance.stationDomain = stationDomain;
  }
}
