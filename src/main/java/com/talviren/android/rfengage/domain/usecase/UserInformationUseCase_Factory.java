/*
 * Dagger factory for UserInformationUseCase. Each get resolves a UserInformationRepository from
 * the stored provider and builds a new use case around it. create wraps a provider, while
 * newInstance takes a repository directly.
 */
package com.talviren.android.rfengage.domain.usecase;

import com.talviren.android.rfengage.domain.UserInformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserInformationUseCase_Factory implements Factory<UserInformationUseCase> {
  private final Provider<UserInformationRepository> userInformationRepositoryProvider;

  public UserInformationUseCase_Factory(
      Provider<UserInformationRepository> userInformationRepositoryProvider) {
    this.userInformationRepositoryProvider = userInformationRepositoryProvider;
  }

  @Override
  public UserInformationUseCase get() {
    // A new use case is built every call, while repository reuse is decided by how the provider is
    // scoped.
    return newInstance(userInformationRepositoryProvider.get());
  }

  public static UserInformationUseCase_Factory create(
      Provider<UserInformationRepository> userInformationRepositoryProvider) {
    return new UserInformationUseCase_Factory(userInformationRepositoryProvider);
  }

  // Direct construction path that skips the provider and uses the repository exactly as given.
  public static UserInformationUseCase newInstance(
      UserInformationRepository userInformationRepository) {
    return new UserInformationUseCase(userInformationRepository);
  }
}
