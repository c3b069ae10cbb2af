/*
 * Writes an AnalyticDomain into the analyticDomain field of an existing TrackImpressionUseCase.
 * injectMembers takes a value from the stored provider and passes it to the static
 * injectAnalyticDomain, which TrackImpressionUseCase_Factory.get() also calls directly after
 * construction.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackImpressionUseCase_MembersInjector implements MembersInjector<TrackImpressionUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackImpressionUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackImpressionUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackImpressionUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackImpressionUseCase instance) {
    injectAnalyticDomain(instance, analyticDomainProvider.get());
  }

  /**
   * A plain field assignment with no checks: a null argument is stored as given, and a second call
   * overwrites the first value. The field must be visible from this package.
   */
  public static void injectAnalyticDomain(TrackImpressionUseCase instance,
      AnalyticDomain analyticDomain) {
    instance.analyticDomain = analyticDomain;
  }
}
