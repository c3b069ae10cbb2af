/*
 * Builds UserInformationViewModel instances around a UserInformationUseCase. get asks the stored
 * provider for a use case each time and forwards it to newInstance, which calls the view-model
 * constructor and nothing else. create only wraps a provider in a new factory, so two factories
 * built from the same provider behave alike.
 */
package com.talviren.android.rfengage.ui.screens.userinformation;

import com.talviren.android.rfengage.domain.usecase.UserInformationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserInformationViewModel_Factory implements Factory<UserInformationViewModel> {
  private final Provider<UserInformationUseCase> showUserInformationUseCaseProvider;

  public UserInformationViewModel_Factory(
      Provider<UserInformationUseCase> showUserInformationUseCaseProvider) {
    this.showUserInformationUseCaseProvider = showUserInformationUseCaseProvider;
  }

  @Override
  public UserInformationViewModel get() {
    // A separate use case may be obtained for each view model, depending on how the provider is
    // bound.
    return newInstance(showUserInformationUseCaseProvider.get());
  }

  public static UserInformationViewModel_Factory create(
      Provider<UserInformationUseCase> showUserInformationUseCaseProvider) {
    return new UserInformationViewModel_Factory(showUserInformationUseCaseProvider);
  }

  public static UserInformationViewModel newInstance(
      UserInformationUseCase showUserInformationUseCase) {
    return new UserInformationViewModel(showUserInformationUseCase);
  }
}
