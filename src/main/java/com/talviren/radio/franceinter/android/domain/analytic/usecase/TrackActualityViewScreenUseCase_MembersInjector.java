/*
 * Dagger members injector for TrackActualityViewScreenUseCase whose only job is to set the
 * analyticDomain field declared on its base class. It has no setter of its own: injectMembers
 * delegates to the static method on AbstractTrackSimpleViewScreenUseCase_MembersInjector.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackActualityViewScreenUseCase_MembersInjector implements MembersInjector<TrackActualityViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackActualityViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackActualityViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackActualityViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackActualityViewScreenUseCase instance) {
    // This compiles only while TrackActualityViewScreenUseCase is assignable to
    // AbstractTrackSimpleViewScreenUseCase; changing its superclass breaks this line.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
