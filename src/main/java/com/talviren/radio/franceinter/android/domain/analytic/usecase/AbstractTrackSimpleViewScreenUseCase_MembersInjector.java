/*
 * Dagger members injector that fills the analyticDomain field of an
 * AbstractTrackSimpleViewScreenUseCase. injectMembers calls provider.get() once per call and hands
 * the value to the static injectAnalyticDomain, which the subclass injectors in this package also
 * call directly, so they all share this single assignment.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractTrackSimpleViewScreenUseCase_MembersInjector implements MembersInjector<AbstractTrackSimpleViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public AbstractTrackSimpleViewScreenUseCase_MembersInjector(
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  public static MembersInjector<AbstractTrackSimpleViewScreenUseCase> create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new AbstractTrackSimpleViewScreenUseCase_MembersInjector(analyticDomainProvider);
  }

  @Override
  public void injectMembers(AbstractTrackSimpleViewScreenUseCase instance) {
    injectAnalyticDomain(instance, analyticDomainProvider.get());
  }

  /**
   * Writes the field directly, which needs analyticDomain visible from this package; a null
   * argument is stored as is.
   */
  public static void injectAnalyticDomain(AbstractTrackSimpleViewScreenUseCase instance,
      AnalyticDomain analyticDomain) {
    instance.analyticDomain = analyticDomain;
  }
}
