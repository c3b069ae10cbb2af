/*
 * Dagger members injector that sets analyticDomain on a TrackDiffusionViewScreenUseCase. Unlike
 * the injectors that route through AbstractTrackSimpleViewScreenUseCase_MembersInjector, it
 * defines its own static injectAnalyticDomain typed to this use case, and injectMembers calls it
 * with one provider value per call.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackDiffusionViewScreenUseCase_MembersInjector implements MembersInjector<TrackDiffusionViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackDiffusionViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackDiffusionViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackDiffusionViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackDiffusionViewScreenUseCase instance) {
    injectAnalyticDomain(instance, analyticDomainProvider.get());
  }

  /**
   * Static so code holding only a value, as TrackDiffusionListViewScreenUseCase_Factory does for
   * its own type, can set the field without an injector instance.
   */
  public static void injectAnalyticDomain(TrackDiffusionViewScreenUseCase instance,
      AnalyticDomain analyticDomain) {
    instance.analyticDomain = analyticDomain;
  }
}
