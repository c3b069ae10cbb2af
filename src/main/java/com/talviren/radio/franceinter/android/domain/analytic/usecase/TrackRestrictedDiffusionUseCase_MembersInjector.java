/*
 * Dagger members injector that fills the analytic domain of an existing
 * TrackRestrictedDiffusionUseCase, reading one AnalyticDomain from its provider per injectMembers
 * call.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackRestrictedDiffusionUseCase_MembersInjector implements MembersInjector<TrackRestrictedDiffusionUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackRestrictedDiffusionUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackRestrictedDiffusionUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackRestrictedDiffusionUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackRestrictedDiffusionUseCase instance) {
    // Delegates the assignment to TrackClickUseCase_MembersInjector instead of a helper in this
    // class, matching the step the factory's get performs after construction.
    TrackClickUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
