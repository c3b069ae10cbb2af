/*
 * Fills the analyticDomain field of an already constructed TrackClickUseCase. injectMembers reads
 * the provider on each call. The static injectAnalyticDomain is shared with the factory, which
 * calls it straight after construction.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackClickUseCase_MembersInjector implements MembersInjector<TrackClickUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackClickUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackClickUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackClickUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackClickUseCase instance) {
    injectAnalyticDomain(instance, analyticDomainProvider.get());
  }

  // Assigns the field directly, so it must stay accessible from this package. Calling this again
  // overwrites the previous domain.
  public static void injectAnalyticDomain(TrackClickUseCase instance,
      AnalyticDomain analyticDomain) {
    instance.analyticDomain = analyticDomain;
  }
}
