/*
 * Sets the analyticDomain field on an existing TrackAppIndexingClickUseCase. injectMembers reads a
 * fresh value from the provider on each call. The static injectAnalyticDomain is also called by
 * the use case's factory right after construction, so both paths write the same field.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackAppIndexingClickUseCase_MembersInjector implements MembersInjector<TrackAppIndexingClickUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackAppIndexingClickUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackAppIndexingClickUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackAppIndexingClickUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackAppIndexingClickUseCase instance) {
    injectAnalyticDomain(instance, analyticDomainProvider.get());
  }

  // Writes the field directly, so the field cannot be private. A second call replaces the earlier
  // value.
  public static void injectAnalyticDomain(TrackAppIndexingClickUseCase instance,
      AnalyticDomain analyticDomain) {
    instance.analyticDomain = analyticDomain;
  }
}
