/*
 * Injects the AnalyticDomain field of a TrackHeadlinesScreenUseCase by forwarding to
 * AbstractTrackSimpleViewScreenUseCase_MembersInjector, the same delegation the view screen
 * injectors use.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackHeadlinesScreenUseCase_MembersInjector implements MembersInjector<TrackHeadlinesScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackHeadlinesScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<TrackHeadlinesScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackHeadlinesScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(TrackHeadlinesScreenUseCase instance) {
    // provider.get() is evaluated before the setter runs, so a provider that throws leaves the
    // field untouched.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
  }
}
