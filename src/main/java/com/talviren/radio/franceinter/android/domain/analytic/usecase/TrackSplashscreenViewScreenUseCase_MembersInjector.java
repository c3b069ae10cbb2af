/*
 * Injects the analyticDomain dependency into a TrackSplashscreenViewScreenUseCase after
 * construction. injectMembers pulls from the stored provider and reuses the static setter of
 * AbstractTrackSimpleViewScreenUseCase_MembersInjector rather than writing the field directly.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackSplashscreenViewScreenUseCase_MembersInjector implements MembersInjector<TrackSplashscreenViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackSplashscreenViewScreenUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackSplashscreenViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackSplashscreenViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackSplashscreenViewScreenUseCase instance) {
    // The provider is read at this moment, so any error it raises surfaces during injection, not
    // when the injector is created.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
