/*
 * Dagger members injector for TrackCommunicationSuccessViewScreenUseCase. create and the
 * constructor only store the AnalyticDomain provider; the work happens in injectMembers, which
 * reads that provider and sets the field through
 * AbstractTrackSimpleViewScreenUseCase_MembersInjector.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackCommunicationSuccessViewScreenUseCase_MembersInjector implements MembersInjector<TrackCommunicationSuccessViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackCommunicationSuccessViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackCommunicationSuccessViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackCommunicationSuccessViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackCommunicationSuccessViewScreenUseCase instance) {
    // Whatever the provider returns, null included, is stored without a check.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
