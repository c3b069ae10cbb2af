/*
 * Fills in the AnalyticDomain field of a TrackArticleViewScreenUseCase after it is constructed. It
 * uses the held provider in injectMembers, or an explicit value in the static helper.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackArticleViewScreenUseCase_MembersInjector implements MembersInjector<TrackArticleViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackArticleViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackArticleViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackArticleViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackArticleViewScreenUseCase instance) {
    injectAnalyticDomain(instance, analyticDomainProvider.get());
  }

  /**
   * Writes the field directly with no check, so whatever is passed is assigned, null included.
   */
  public static void injectAnalyticDomain(TrackArticleViewScreenUseCase instance,
      AnalyticDomain analyticDomain) {
    instance.analyticDomain = analyticDomain;
  }
}
