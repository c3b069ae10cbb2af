/*
 * Sets the one injectable field of a StandbyFragment, its view model factory. injectMembers takes
 * a value from the stored provider on each call and passes it to the static setter. That setter
 * writes the fragment's field directly and can also be used alone with a ready-made factory.
 */
package com.talviren.radio.franceinter.android.screen.standby;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandbyFragment_MembersInjector implements MembersInjector<StandbyFragment> {
  private final Provider<ViewModelFactory<StandbyViewModel>> viewModelFactoryProvider;

  public StandbyFragment_MembersInjector(
      Provider<ViewModelFactory<StandbyViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StandbyFragment> create(
      Provider<ViewModelFactory<StandbyViewModel>> viewModelFactoryProvider) {
    return new StandbyFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StandbyFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The fragment's field must be visible within this package for this assignment to compile.
   */
  public static void injectViewModelFactory(StandbyFragment instance,
      ViewModelFactory<StandbyViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
