/*
 * Fills the one injectable field of a TopYesterdayFragment, its view model factory. Each
 * injectMembers call fetches a value from the stored provider and passes it to the static setter,
 * which writes the field directly. The setter can also be called alone with a factory that is
 * already built.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopYesterdayFragment_MembersInjector implements MembersInjector<TopYesterdayFragment> {
  private final Provider<ViewModelFactory<TopYesterdayViewModel>> viewModelFactoryProvider;

  public TopYesterdayFragment_MembersInjector(
      Provider<ViewModelFactory<TopYesterdayViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TopYesterdayFragment> create(
      Provider<ViewModelFactory<TopYesterdayViewModel>> viewModelFactoryProvider) {
    return new TopYesterdayFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Calling this again replaces the field with a fresh value from the provider.
   */
  @Override
  public void injectMembers(TopYesterdayFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TopYesterdayFragment instance,
      ViewModelFactory<TopYesterdayViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
