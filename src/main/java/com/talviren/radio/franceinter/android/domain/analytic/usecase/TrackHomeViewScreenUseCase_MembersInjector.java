/*
 * Dagger members injector for TrackHomeViewScreenUseCase that holds one AnalyticDomain provider
 * and sets the use case's analyticDomain field through the shared base setter.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackHomeViewScreenUseCase_MembersInjector implements MembersInjector<TrackHomeViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackHomeViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackHomeViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackHomeViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackHomeViewScreenUseCase instance) {
    // The base setter overwrites any value already in the field, so calling injectMembers again
    // replaces the AnalyticDomain.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
