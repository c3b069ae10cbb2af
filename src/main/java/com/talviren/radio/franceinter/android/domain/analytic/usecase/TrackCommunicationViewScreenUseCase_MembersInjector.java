/*
 * Sets analyticDomain on a TrackCommunicationViewScreenUseCase by passing one provider value per
 * call to the static setter shared with the other simple view screen injectors.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackCommunicationViewScreenUseCase_MembersInjector implements MembersInjector<TrackCommunicationViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackCommunicationViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackCommunicationViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackCommunicationViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackCommunicationViewScreenUseCase instance) {
    // Relies on TrackCommunicationViewScreenUseCase extending
    // AbstractTrackSimpleViewScreenUseCase, since the shared setter's parameter type requires it.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
