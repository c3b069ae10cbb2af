/*
 * Dagger members injector for TrackAlarmsViewScreenUseCase, which fills its analyticDomain field
 * through the shared static setter on AbstractTrackSimpleViewScreenUseCase_MembersInjector.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackAlarmsViewScreenUseCase_MembersInjector implements MembersInjector<TrackAlarmsViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackAlarmsViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackAlarmsViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackAlarmsViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackAlarmsViewScreenUseCase instance) {
    // provider.get() runs once per injectMembers call, and the argument compiles only while
    // TrackAlarmsViewScreenUseCase stays a subtype of AbstractTrackSimpleViewScreenUseCase.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
