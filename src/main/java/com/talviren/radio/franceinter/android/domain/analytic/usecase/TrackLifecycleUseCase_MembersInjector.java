/*
 * Sets the AnalyticDomain on a TrackLifecycleUseCase after it has been built. injectMembers
 * fetches a value from the stored provider and hands it to the static injectAnalyticDomain, which
 * TrackLifecycleUseCase_Factory also calls directly after constructing the instance.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackLifecycleUseCase_MembersInjector implements MembersInjector<TrackLifecycleUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackLifecycleUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackLifecycleUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackLifecycleUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackLifecycleUseCase instance) {
    injectAnalyticDomain(instance, analyticDomainProvider.get());
  }

  /**
   * Assigns the field directly with no checks: null is stored as given and any earlier value is
   * overwritten. The field must be reachable from this package.
   */
  public static void injectAnalyticDomain(TrackLifecycleUseCase instance,
      AnalyticDomain analyticDomain) {
    instance.analyticDomain = analyticDomain;
  }
}
