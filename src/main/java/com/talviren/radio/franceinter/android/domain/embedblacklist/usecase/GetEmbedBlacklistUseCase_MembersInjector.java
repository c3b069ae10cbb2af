/*
 * Fills the embedDomain field of an existing GetEmbedBlacklistUseCase, either through
 * injectMembers with a provider or through the static injectEmbedDomain with a ready value; the
 * factory uses the static form.
 */
package com.talviren.radio.franceinter.android.domain.embedblacklist.usecase;

import com.talviren.radio.franceinter.android.domain.embedblacklist.EmbedDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetEmbedBlacklistUseCase_MembersInjector implements MembersInjector<GetEmbedBlacklistUseCase> {
  private final Provider<EmbedDomain> embedDomainProvider;

  public GetEmbedBlacklistUseCase_MembersInjector(Provider<EmbedDomain> embedDomainProvider) {
    this.embedDomainProvider = embedDomainProvider;
  }

  public static MembersInjector<GetEmbedBlacklistUseCase> create(
      Provider<EmbedDomain> embedDomainProvider) {
    return new GetEmbedBlacklistUseCase_MembersInjector(embedDomainProvider);
  }

  @Override
  public void injectMembers(GetEmbedBlacklistUseCase instance) {
    injectEmbedDomain(instance, embedDomainProvider.get());
  }

  public static void injectEmbedDomain(GetEmbedBlacklistUseCase instance, EmbedDomain embedDomain) {
    // Direct field write, so embedDomain must stay visible to this package; each call replaces any
    // earlier value.
    instance.embedDomain = embedDomain;
  }
}
