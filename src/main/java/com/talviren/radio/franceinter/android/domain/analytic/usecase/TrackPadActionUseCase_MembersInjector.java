/*
 * Fills the analyticDomain field of an existing TrackPadActionUseCase. injectMembers fetches from
 * the stored provider each time it runs. The static injectAnalyticDomain lets
 * TrackPadActionUseCase_Factory inject a value directly, right after the constructor.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackPadActionUseCase_MembersInjector implements MembersInjector<TrackPadActionUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackPadActionUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackPadActionUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackPadActionUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackPadActionUseCase instance) {
    injectAnalyticDomain(instance, analyticDomainProvider.get());
  }

  public static void injectAnalyticDomain(TrackPadActionUseCase instance,
      AnalyticDomain analyticDomain) {
    // A direct assignment with no null check, which relies on the field being public on
    // TrackPadActionUseCase.
    instance.analyticDomain = analyticDomain;
  }
}
