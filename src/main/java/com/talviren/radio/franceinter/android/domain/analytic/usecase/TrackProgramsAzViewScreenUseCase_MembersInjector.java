/*
 * Completes a TrackProgramsAzViewScreenUseCase after construction by setting its analyticDomain.
 * The single stored provider is read inside injectMembers. The assignment itself is delegated to
 * AbstractTrackSimpleViewScreenUseCase_MembersInjector.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackProgramsAzViewScreenUseCase_MembersInjector implements MembersInjector<TrackProgramsAzViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackProgramsAzViewScreenUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackProgramsAzViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackProgramsAzViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackProgramsAzViewScreenUseCase instance) {
    // Calling this again on the same object fetches a new value and overwrites the previous one.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
