/*
 * Sets the pathDomain field of a GetPathUseCase that already exists. injectMembers reads a
 * PathDomain from the stored provider and hands it to the static injectPathDomain, which
 * GetPathUseCase_Factory also calls with its own provider's value.
 */
package com.talviren.radio.franceinter.android.domain.path.usecase;

import com.talviren.radio.franceinter.android.domain.path.PathDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetPathUseCase_MembersInjector implements MembersInjector<GetPathUseCase> {
  private final Provider<PathDomain> pathDomainProvider;

  public GetPathUseCase_MembersInjector(Provider<PathDomain> pathDomainProvider) {
    this.pathDomainProvider = pathDomainProvider;
  }

  public static MembersInjector<GetPathUseCase> create(
      Provider<PathDomain> pathDomainProvider) {
    return new GetPathUseCase_MembersInjector(pathDomainProvider);
  }

  @Override
  public void injectMembers(GetPathUseCase instance) {
    injectPathDomain(instance, pathDomainProvider.get());
  }

  public static void injectPathDomain(GetPathUseCase instance, PathDomain pathDomain) {
    // A direct field write, so a second call replaces the earlier value.
    instance.pathDomain = pathDomain;
  }
}
