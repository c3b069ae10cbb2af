/*
 * Sets the AnalyticDomain on an already built TrackPictureInPictureUseCase. injectMembers requests
 * a value from the stored provider and passes it to the static injectAnalyticDomain, which
 * TrackPictureInPictureUseCase_Factory also calls after constructing the instance.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackPictureInPictureUseCase_MembersInjector implements MembersInjector<TrackPictureInPictureUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackPictureInPictureUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackPictureInPictureUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackPictureInPictureUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackPictureInPictureUseCase instance) {
    injectAnalyticDomain(instance, analyticDomainProvider.get());
  }

  /**
   * Plain field assignment with no null check; calling it again replaces the previous domain. The
   * field must be accessible from this package.
   */
  public static void injectAnalyticDomain(TrackPictureInPictureUseCase instance,
      AnalyticDomain analyticDomain) {
    instance.analyticDomain = analyticDomain;
  }
}
