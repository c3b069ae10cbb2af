/*
 * Injects the view-model factory into a CommunicationFormActivity. The provider is kept from
 * construction, and injectMembers resolves it once per call and writes the result through the
 * static setter, which can also be used on its own.
 */
package com.talviren.radio.franceinter.android.screen.communicationform;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunicationFormActivity_MembersInjector implements MembersInjector<CommunicationFormActivity> {
  private final Provider<ViewModelFactory<CommunicationFormViewModel>> viewModelFactoryProvider;

  public CommunicationFormActivity_MembersInjector(
      Provider<ViewModelFactory<CommunicationFormViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CommunicationFormActivity> create(
      Provider<ViewModelFactory<CommunicationFormViewModel>> viewModelFactoryProvider) {
    return new CommunicationFormActivity_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Each call asks the provider again, so injecting twice may give the activity a different
   * factory object if the provider does not return a shared one.
   */
  @Override
  public void injectMembers(CommunicationFormActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CommunicationFormActivity instance,
      ViewModelFactory<CommunicationFormViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
