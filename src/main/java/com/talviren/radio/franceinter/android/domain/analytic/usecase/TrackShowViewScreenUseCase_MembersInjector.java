/*
 * Dagger members injector that assigns an AnalyticDomain to the analyticDomain field of an
 * existing TrackShowViewScreenUseCase. The factory calls its static helper right after
 * construction.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackShowViewScreenUseCase_MembersInjector implements MembersInjector<TrackShowViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackShowViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackShowViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackShowViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  public static void injectAnalyticDomain(TrackShowViewScreenUseCase instance,
      AnalyticDomain analyticDomain) {
    // This is a direct field write, so the field must be reachable from this package. A repeated
    // call overwrites the previous value.
    instance.analyticDomain = analyticDomain;
  }

  @Override
  public void injectMembers(TrackShowViewScreenUseCase instance) {
    // Draws the value from the stored provider on every call.
    injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
