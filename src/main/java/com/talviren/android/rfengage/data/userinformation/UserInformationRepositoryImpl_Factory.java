/*
 * Dagger factory for UserInformationRepositoryImpl. It holds a Provider of
 * SharedPreferencesManager, and each get asks that provider for a manager and passes it into a new
 * repository.
 */
package com.talviren.android.rfengage.data.userinformation;

import com.talviren.android.rfengage.data.common.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserInformationRepositoryImpl_Factory implements Factory<UserInformationRepositoryImpl> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public UserInformationRepositoryImpl_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public UserInformationRepositoryImpl get() {
    // The provider is queried on every call, so whether repositories share one manager depends on
    // how that provider is scoped, not on this class.
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static UserInformationRepositoryImpl_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new UserInformationRepositoryImpl_Factory(sharedPreferencesManagerProvider);
  }

  // Builds a repository straight from a manager that has already been resolved, with no provider
  // involved.
  public static UserInformationRepositoryImpl newInstance(
      SharedPreferencesManager sharedPreferencesManager) {
    return new UserInformationRepositoryImpl(sharedPreferencesManager);
  }
}
