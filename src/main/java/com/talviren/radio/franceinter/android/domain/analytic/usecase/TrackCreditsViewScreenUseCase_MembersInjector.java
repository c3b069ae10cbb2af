/*
 * Fills the analyticDomain field of a TrackCreditsViewScreenUseCase, keeping only the provider and
 * delegating the assignment to the base simple view screen injector.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackCreditsViewScreenUseCase_MembersInjector implements MembersInjector<TrackCreditsViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackCreditsViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackCreditsViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackCreditsViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackCreditsViewScreenUseCase instance) {
    // Passing the instance as its superclass type lets one static method serve every subclass
    // injector that calls it.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
