/*
 * Sets analyticDomain on a TrackLiveScreenUseCase after construction. It holds one provider, and
 * injectMembers reuses the setter of AbstractTrackSimpleViewScreenUseCase_MembersInjector instead
 * of assigning the field here.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackLiveScreenUseCase_MembersInjector implements MembersInjector<TrackLiveScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackLiveScreenUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackLiveScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackLiveScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackLiveScreenUseCase instance) {
    // A fresh get() is made per injection, so injecting the same instance twice can replace its
    // earlier value.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
