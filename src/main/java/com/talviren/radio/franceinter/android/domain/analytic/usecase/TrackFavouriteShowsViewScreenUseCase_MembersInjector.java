/*
 * Dagger members injector for TrackFavouriteShowsViewScreenUseCase, built through create or the
 * constructor around one AnalyticDomain provider and used by calling injectMembers on an existing
 * instance.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackFavouriteShowsViewScreenUseCase_MembersInjector implements MembersInjector<TrackFavouriteShowsViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackFavouriteShowsViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackFavouriteShowsViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackFavouriteShowsViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackFavouriteShowsViewScreenUseCase instance) {
    // The field lives on AbstractTrackSimpleViewScreenUseCase, so the base injector's static
    // method writes it for this subtype.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
