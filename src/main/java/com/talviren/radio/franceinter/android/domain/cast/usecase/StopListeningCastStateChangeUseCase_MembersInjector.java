/*
 * Fills the castDomain field of a StopListeningCastStateChangeUseCase that has already been
 * constructed. injectMembers resolves a CastDomain from the stored provider on each call. The
 * static injectCastDomain takes a ready value, and the factory calls it right after construction.
 */
package com.talviren.radio.franceinter.android.domain.cast.usecase;

import com.talviren.radio.franceinter.android.domain.cast.CastDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopListeningCastStateChangeUseCase_MembersInjector implements MembersInjector<StopListeningCastStateChangeUseCase> {
  private final Provider<CastDomain> castDomainProvider;

  public StopListeningCastStateChangeUseCase_MembersInjector(
      Provider<CastDomain> castDomainProvider) {
    this.castDomainProvider = castDomainProvider;
  }

  public static MembersInjector<StopListeningCastStateChangeUseCase> create(
      Provider<CastDomain> castDomainProvider) {
    return new StopListeningCastStateChangeUseCase_MembersInjector(castDomainProvider);
  }

  @Override
  public void injectMembers(StopListeningCastStateChangeUseCase instance) {
    // Resolves the provider on every call, so injecting the same instance twice may replace its
    // CastDomain.
    injectCastDomain(instance, castDomainProvider.get());
  }

  public static void injectCastDomain(StopListeningCastStateChangeUseCase instance,
      CastDomain castDomain) {
    // Plain field write, so the field cannot be private or final; a second call overwrites the
    // first value.
    instance.castDomain = castDomain;
  }
}
