/*
 * Provides field injection for TrackSearchShowViewScreenUseCase. injectMembers obtains an
 * AnalyticDomain from its stored provider and passes it, together with the instance, to
 * AbstractTrackSimpleViewScreenUseCase_MembersInjector for the assignment.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackSearchShowViewScreenUseCase_MembersInjector implements MembersInjector<TrackSearchShowViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackSearchShowViewScreenUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackSearchShowViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackSearchShowViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackSearchShowViewScreenUseCase instance) {
    // The instance must already exist, because this only writes a field and never constructs
    // anything.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
