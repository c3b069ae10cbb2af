/*
 * Sets the AnalyticDomain on an already built TrackExitRestrictedDiffusionUseCase. It defines no
 * setter of its own: injectMembers takes a value from the stored provider and delegates to
 * TrackClickUseCase_MembersInjector.injectAnalyticDomain, the same call the factory makes after
 * construction.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackExitRestrictedDiffusionUseCase_MembersInjector implements MembersInjector<TrackExitRestrictedDiffusionUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackExitRestrictedDiffusionUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackExitRestrictedDiffusionUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackExitRestrictedDiffusionUseCase_MembersInjector(analyticDomainProvider);
  }

  /**
   * Draws a fresh value from the provider on each call, so injecting the same instance twice
   * replaces the earlier domain with whatever the provider returns next.
   */
  @Override
  public void injectMembers(TrackExitRestrictedDiffusionUseCase instance) {
    TrackClickUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
