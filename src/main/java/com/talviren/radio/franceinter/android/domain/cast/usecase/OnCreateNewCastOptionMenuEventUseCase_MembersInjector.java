/*
 * Fills the castDomain field of an OnCreateNewCastOptionMenuEventUseCase that has already been
 * constructed. injectMembers resolves a CastDomain from the stored provider on each call. The
 * static injectCastDomain takes a ready value, and the factory calls it right after construction.
 */
package com.talviren.radio.franceinter.android.domain.cast.usecase;

import com.talviren.radio.franceinter.android.domain.cast.CastDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnCreateNewCastOptionMenuEventUseCase_MembersInjector implements MembersInjector<OnCreateNewCastOptionMenuEventUseCase> {
  private final Provider<CastDomain> castDomainProvider;

  public OnCreateNewCastOptionMenuEventUseCase_MembersInjector(
      Provider<CastDomain> castDomainProvider) {
    this.castDomainProvider = castDomainProvider;
  }

  public static MembersInjector<OnCreateNewCastOptionMenuEventUseCase> create(
      Provider<CastDomain> castDomainProvider) {
    return new OnCreateNewCastOptionMenuEventUseCase_MembersInjector(castDomainProvider);
  }

  @Override
  public void injectMembers(OnCreateNewCastOptionMenuEventUseCase instance) {
    // Resolves the provider on every call, so injecting the same instance twice may replace its
    // CastDomain.
    injectCastDomain(instance, castDomainProvider.get());
  }

  public static void injectCastDomain(OnCreateNewCastOptionMenuEventUseCase instance,
      CastDomain castDomain) {
    // Plain field write, so the field cannot be private or final; a second call overwrites the
    // first value.
    instance.castDomain = castDomain;
  }
}
