/*
 * Fills a SettingsFragment's Didomi and view-model-factory fields through Dagger's MembersInjector
 * contract. The injector holds one Provider per dependency. On each call, injectMembers pulls a
 * value from each provider and hands it to the matching static setter, which writes the fragment's
 * field directly. Those fields must therefore be visible to this package. The static setters can
 * also be called on their own to set one field without any provider.
 */
package com.talviren.radio.franceinter.android.screen.settings;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;

import dagger.MembersInjector;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Didomi> didomiProvider;

  private final Provider<ViewModelFactory<SettingsViewModel>> viewModelFactoryProvider;

  public SettingsFragment_MembersInjector(Provider<Didomi> didomiProvider,
      Provider<ViewModelFactory<SettingsViewModel>> viewModelFactoryProvider) {
    this.didomiProvider = didomiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Didomi> didomiProvider,
      Provider<ViewModelFactory<SettingsViewModel>> viewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(didomiProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Didomi is set before the view-model factory. Whether each get() returns a new or a shared
    // object is up to the provider.
    injectDidomi(instance, didomiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDidomi(SettingsFragment instance, Didomi didomi) {
    instance.didomi = didomi;
  }

  /**
   * Writes the field as given with no null check, so a null value is stored as is.
   */
  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelFactory<SettingsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
