/*
 * Supplies the analyticDomain dependency to a TrackLiveDailymotionViewScreenUseCase after it has
 * been built. The class keeps a single provider and declares no setter of its own. injectMembers
 * passes the fetched value to AbstractTrackSimpleViewScreenUseCase_MembersInjector, which does the
 * actual write.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackLiveDailymotionViewScreenUseCase_MembersInjector implements MembersInjector<TrackLiveDailymotionViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackLiveDailymotionViewScreenUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackLiveDailymotionViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackLiveDailymotionViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackLiveDailymotionViewScreenUseCase instance) {
    // The provider is asked on every call, so whether instances share one AnalyticDomain depends
    // on how that provider is scoped.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
