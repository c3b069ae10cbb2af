/*
 * Fills the view-model factory and navigation manager fields of a UserInformationFragment. The
 * constructor or create keeps one provider per field, and injectMembers fetches a value from each
 * and passes it to a static setter that assigns the field directly. Because of this, both fragment
 * fields must be non-private and reachable from this package. The setters can also be used alone
 * to replace a single field.
 */
package com.talviren.android.rfengage.ui.screens.userinformation;

import com.talviren.android.rfengage.ui.utils.NavigationManager;
import com.talviren.android.rfengage.ui.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInformationFragment_MembersInjector implements MembersInjector<UserInformationFragment> {
  private final Provider<ViewModelFactory<UserInformationViewModel>> viewModelFactoryProvider;

  private final Provider<NavigationManager > navigationManagerProvider;

  public UserInformationFragment_MembersInjector(
      Provider<ViewModelFactory<UserInformationViewModel>> viewModelFactoryProvider,
      Provider<NavigationManager > navigationManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<UserInformationFragment> create(
      Provider<ViewModelFactory<UserInformationViewModel>> viewModelFactoryProvider,
      Provider<NavigationManager > navigationManagerProvider) {
    return new UserInformationFragment_MembersInjector(viewModelFactoryProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(UserInformationFragment instance) {
    // The factory is set before the navigation manager, and both providers are queried again on
    // every call to injectMembers.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  public static void injectViewModelFactory(UserInformationFragment instance,
      ViewModelFactory<UserInformationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigationManager(UserInformationFragment instance,
      NavigationManager  navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
