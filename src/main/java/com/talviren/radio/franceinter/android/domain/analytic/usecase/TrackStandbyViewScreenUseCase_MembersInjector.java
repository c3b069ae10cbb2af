/*
 * Sets analyticDomain on an existing TrackStandbyViewScreenUseCase. The injector keeps a single
 * provider and, on each injectMembers call, fetches a value and forwards it to
 * AbstractTrackSimpleViewScreenUseCase_MembersInjector for the write.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackStandbyViewScreenUseCase_MembersInjector implements MembersInjector<TrackStandbyViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackStandbyViewScreenUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackStandbyViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackStandbyViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackStandbyViewScreenUseCase instance) {
    // Each call performs its own provider lookup, so repeated injection can replace the value set
    // earlier.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
