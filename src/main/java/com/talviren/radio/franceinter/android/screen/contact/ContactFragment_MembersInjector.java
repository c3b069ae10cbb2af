/*
 * Sets the single injected field of a ContactFragment, its view model factory. The provider is
 * kept from the constructor or from create. injectMembers reads it once per call and hands the
 * value to the static setter. The setter writes the fragment field directly, so that field must
 * remain visible within this package.
 */
package com.talviren.radio.franceinter.android.screen.contact;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<ViewModelFactory<ContactViewModel>> viewModelFactoryProvider;

  public ContactFragment_MembersInjector(
      Provider<ViewModelFactory<ContactViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<ViewModelFactory<ContactViewModel>> viewModelFactoryProvider) {
    return new ContactFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ContactFragment instance,
      ViewModelFactory<ContactViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
