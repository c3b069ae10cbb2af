/*
 * Sets the OutbrainDomain field of an already built GetOutbrainRecommendationsUseCase. The value
 * comes either from the stored provider through injectMembers, or from a given argument through
 * the static injectOutbrainDomain, which the factory also calls.
 */
package com.talviren.radio.franceinter.android.domain.outbrain.usecase;

import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetOutbrainRecommendationsUseCase_MembersInjector implements MembersInjector<GetOutbrainRecommendationsUseCase> {
  private final Provider<OutbrainDomain> outbrainDomainProvider;

  public GetOutbrainRecommendationsUseCase_MembersInjector(
      Provider<OutbrainDomain> outbrainDomainProvider) {
    this.outbrainDomainProvider = outbrainDomainProvider;
  }

  public static MembersInjector<GetOutbrainRecommendationsUseCase> create(
      Provider<OutbrainDomain> outbrainDomainProvider) {
    return new GetOutbrainRecommendationsUseCase_MembersInjector(outbrainDomainProvider);
  }

  @Override
  public void injectMembers(GetOutbrainRecommendationsUseCase instance) {
    injectOutbrainDomain(instance, outbrainDomainProvider.get());
  }

  /**
   * Writes the public field directly, so the field must stay non-private for this to compile. A
   * later call overwrites any earlier value.
   */
  public static void injectOutbrainDomain(GetOutbrainRecommendationsUseCase instance,
      OutbrainDomain outbrainDomain) {
    instance.outbrainDomain = outbrainDomain;
  }
}
