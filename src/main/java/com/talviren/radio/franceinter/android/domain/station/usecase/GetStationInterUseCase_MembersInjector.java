/*
 * Fills the public stationDomain field of a GetStationInterUseCase that is already built.
 * injectMembers takes the value from its own provider; the static injectStationDomain takes a
 * value handed in and is what the factory calls.
 */
package com.talviren.radio.franceinter.android.domain.station.usecase;

import com.talviren.radio.franceinter.android.domain.station.StationDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetStationInterUseCase_MembersInjector implements MembersInjector<GetStationInterUseCase> {
  private final Provider<StationDomain> stationDomainProvider;

  public GetStationInterUseCase_MembersInjector(Provider<StationDomain> stationDomainProvider) {
    this.stationDomainProvider = stationDomainProvider;
  }

  public static MembersInjector<GetStationInterUseCase> create(
      Provider<StationDomain> stationDomainProvider) {
    return new GetStationInterUseCase_MembersInjector(stationDomainProvider);
  }

  @Override
  public void injectMembers(GetStationInterUseCase instance) {
    injectStationDomain(instance, stationDomainProvider.get());
  }

  // Writes the field directly, so it replaces any earlier value, and a null argument is stored as
  // is.
  public static void injectStationDomain(GetStationInterUseCase instance,
      StationDomain stationDomain) {
    instance.stationDomain = stationDomain;
  }
}
