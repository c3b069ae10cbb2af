/*
 * Dagger factory that exposes the domain-level UserInformationRepository binding. Each get fetches
 * a UserInformationRepositoryImpl from its provider and passes it to
 * ApplicationModule.provideRFEngageUserInformationRepository, which returns the interface type
 * that callers inject. Scoping and reuse depend on the provider and the module, not on this class.
 */
package com.talviren.android.rfengage.di;

import com.talviren.android.rfengage.data.userinformation.UserInformationRepositoryImpl;
import com.talviren.android.rfengage.domain.UserInformationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideRFEngageUserInformationRepositoryFactory implements Factory<UserInformationRepository> {
  private final ApplicationModule module;

  // Source of the concrete repository. It is queried once per get, before the module method is
  // called.
  private final Provider<UserInformationRepositoryImpl> userInformationRepositoryImplProvider;

  public ApplicationModule_ProvideRFEngageUserInformationRepositoryFactory(
      ApplicationModule module,
      Provider<UserInformationRepositoryImpl> userInformationRepositoryImplProvider) {
    this.module = module;
    this.userInformationRepositoryImplProvider = userInformationRepositoryImplProvider;
  }

  @Override
  public UserInformationRepository get() {
    // The provider is called first, and its result goes to the module method together with the
    // module instance.
    return provideRFEngageUserInformationRepository(module, userInformationRepositoryImplProvider.get());
  }

  public static ApplicationModule_ProvideRFEngageUserInformationRepositoryFactory create(
      ApplicationModule module,
      Provider<UserInformationRepositoryImpl> userInformationRepositoryImplProvider) {
    return new ApplicationModule_ProvideRFEngageUserInformationRepositoryFactory(module, userInformationRepositoryImplProvider);
  }

  public static UserInformationRepository provideRFEngageUserInformationRepository(
      ApplicationModule instance,
      UserInformationRepositoryImpl userInformationRepositoryImpl) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so this binding never produces null.
    return Preconditions.checkNotNullFromProvides(instance.provideRFEngageUserInformationRepository(userInformationRepositoryImpl));
  }
}
