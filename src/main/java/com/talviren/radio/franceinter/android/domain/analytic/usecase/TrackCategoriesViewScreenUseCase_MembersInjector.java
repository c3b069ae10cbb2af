/*
 * Injects analyticDomain into a TrackCategoriesViewScreenUseCase; the class holds just a provider
 * and forwards each injectMembers call to the base injector's static method.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackCategoriesViewScreenUseCase_MembersInjector implements MembersInjector<TrackCategoriesViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackCategoriesViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackCategoriesViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackCategoriesViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackCategoriesViewScreenUseCase instance) {
    // The field is assigned in the base injector, not here, so a change to that field's name or
    // type is made there alone and this line stays as it is.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
