/*
 * Builds GetHeadlinesUseCase objects for Dagger. get creates the object with its no-argument
 * constructor, then fills its HeadlineDomain field through the members injector's static method,
 * so callers of get never see an empty field.
 */
package com.talviren.radio.franceinter.android.domain.headline.usecase;

import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHeadlinesUseCase_Factory implements Factory<GetHeadlinesUseCase> {
  private final Provider<HeadlineDomain> headlineDomainProvider;

  public GetHeadlinesUseCase_Factory(Provider<HeadlineDomain> headlineDomainProvider) {
    this.headlineDomainProvider = headlineDomainProvider;
  }

  @Override
  public GetHeadlinesUseCase get() {
    GetHeadlinesUseCase instance = newInstance();
    // A HeadlineDomain is requested from the provider on every get call; whether instances share
    // one depends on the provider's scope.
    GetHeadlinesUseCase_MembersInjector.injectHeadlineDomain(instance, headlineDomainProvider.get());
    return instance;
  }

  public static GetHeadlinesUseCase_Factory create(
      Provider<HeadlineDomain> headlineDomainProvider) {
    return new GetHeadlinesUseCase_Factory(headlineDomainProvider);
  }

  public static GetHeadlinesUseCase newInstance() {
    return new GetHeadlinesUseCase();
  }
}
