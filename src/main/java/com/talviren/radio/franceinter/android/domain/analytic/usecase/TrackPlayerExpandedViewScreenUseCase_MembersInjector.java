/*
 * Injects analyticDomain into a TrackPlayerExpandedViewScreenUseCase that is already constructed.
 * It keeps one provider and has no setter of its own. The write is forwarded to
 * AbstractTrackSimpleViewScreenUseCase_MembersInjector, the same helper the other view-screen
 * injectors here call.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackPlayerExpandedViewScreenUseCase_MembersInjector implements MembersInjector<TrackPlayerExpandedViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackPlayerExpandedViewScreenUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackPlayerExpandedViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackPlayerExpandedViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackPlayerExpandedViewScreenUseCase instance) {
    // The value is fetched at injection time rather than when this injector is created, so the
    // provider is consulted once per call.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
