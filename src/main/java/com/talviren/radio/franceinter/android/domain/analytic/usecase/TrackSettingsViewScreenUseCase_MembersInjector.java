/*
 * Fills analyticDomain on an already built TrackSettingsViewScreenUseCase. Its only state is a
 * provider, read on each injectMembers call. The value is handed to
 * AbstractTrackSimpleViewScreenUseCase_MembersInjector to store.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackSettingsViewScreenUseCase_MembersInjector implements MembersInjector<TrackSettingsViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackSettingsViewScreenUseCase_MembersInjector(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackSettingsViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackSettingsViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackSettingsViewScreenUseCase instance) {
    // Injecting twice fetches twice and keeps only the latest value.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
