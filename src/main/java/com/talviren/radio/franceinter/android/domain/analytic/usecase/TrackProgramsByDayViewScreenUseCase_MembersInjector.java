/*
 * Sets the analyticDomain dependency on an existing TrackProgramsByDayViewScreenUseCase.
 * injectMembers reads the one stored provider and leaves the field write to
 * AbstractTrackSimpleViewScreenUseCase_MembersInjector, so this class only supplies the value.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackProgramsByDayViewScreenUseCase_MembersInjector implements MembersInjector<TrackProgramsByDayViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackProgramsByDayViewScreenUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackProgramsByDayViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackProgramsByDayViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackProgramsByDayViewScreenUseCase instance) {
    // One provider lookup per call, so whether instances share an AnalyticDomain is decided by the
    // provider's scope, not by this class.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
