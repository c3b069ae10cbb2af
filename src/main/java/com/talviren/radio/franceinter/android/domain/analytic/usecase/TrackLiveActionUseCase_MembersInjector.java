/*
 * Writes the analyticDomain field of a TrackLiveActionUseCase that already exists. Dagger can call
 * injectMembers, which pulls a value from the stored provider on every call. The factory calls the
 * static injectAnalyticDomain directly with a value it already holds.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackLiveActionUseCase_MembersInjector implements MembersInjector<TrackLiveActionUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackLiveActionUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackLiveActionUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackLiveActionUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackLiveActionUseCase instance) {
    injectAnalyticDomain(instance, analyticDomainProvider.get());
  }

  public static void injectAnalyticDomain(TrackLiveActionUseCase instance,
      AnalyticDomain analyticDomain) {
    // A plain field assignment, so the field has to stay visible to this package; no null check is
    // made, and a null from the provider is stored as is.
    instance.analyticDomain = analyticDomain;
  }
}
