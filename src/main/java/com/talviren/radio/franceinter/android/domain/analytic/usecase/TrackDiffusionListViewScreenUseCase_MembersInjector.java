/*
 * Dagger members injector for TrackDiffusionListViewScreenUseCase, which extends AbstractUseCase
 * rather than the simple view screen base, so it carries its own injectAnalyticDomain instead of
 * delegating. The factory calls that static method right after construction; injectMembers does
 * the same for an instance already built.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackDiffusionListViewScreenUseCase_MembersInjector implements MembersInjector<TrackDiffusionListViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackDiffusionListViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackDiffusionListViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackDiffusionListViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackDiffusionListViewScreenUseCase instance) {
    injectAnalyticDomain(instance, analyticDomainProvider.get());
  }

  /**
   * Assigns the public field directly; a null analyticDomain is stored without complaint,
   * replacing any earlier value.
   */
  public static void injectAnalyticDomain(TrackDiffusionListViewScreenUseCase instance,
      AnalyticDomain analyticDomain) {
    instance.analyticDomain = analyticDomain;
  }
}
