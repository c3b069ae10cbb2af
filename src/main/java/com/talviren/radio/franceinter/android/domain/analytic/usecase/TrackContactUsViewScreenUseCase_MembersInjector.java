/*
 * Dagger members injector for TrackContactUsViewScreenUseCase; it owns no setter and reuses the
 * static injectAnalyticDomain of AbstractTrackSimpleViewScreenUseCase_MembersInjector.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackContactUsViewScreenUseCase_MembersInjector implements MembersInjector<TrackContactUsViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackContactUsViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackContactUsViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackContactUsViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackContactUsViewScreenUseCase instance) {
    // Each call asks the provider again, so injecting two instances calls get() twice; whether
    // they end up sharing one AnalyticDomain depends on the provider.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
