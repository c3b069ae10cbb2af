/*
 * Sets the viewModelFactory field of a VoiceMessageDialogFragment from a Dagger provider;
 * injectMembers asks the provider for a value and hands it to the static setter.
 */
package com.talviren.radio.franceinter.android.screen.voicemessge;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceMessageDialogFragment_MembersInjector implements MembersInjector<VoiceMessageDialogFragment> {
  private final Provider<ViewModelFactory<VoiceMessageViewModel>> viewModelFactoryProvider;

  public VoiceMessageDialogFragment_MembersInjector(
      Provider<ViewModelFactory<VoiceMessageViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VoiceMessageDialogFragment> create(
      Provider<ViewModelFactory<VoiceMessageViewModel>> viewModelFactoryProvider) {
    return new VoiceMessageDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VoiceMessageDialogFragment instance) {
    // The provider is asked on every call, so whether fragments share one factory depends on how
    // its binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must stay visible to this package.
   */
  public static void injectViewModelFactory(VoiceMessageDialogFragment instance,
      ViewModelFactory<VoiceMessageViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
