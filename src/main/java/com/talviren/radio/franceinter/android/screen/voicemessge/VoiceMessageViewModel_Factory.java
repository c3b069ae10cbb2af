/*
 * Builds VoiceMessageViewModel instances for Dagger from a UseCases bundle obtained through a
 * provider.
 */
package com.talviren.radio.franceinter.android.screen.voicemessge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceMessageViewModel_Factory implements Factory<VoiceMessageViewModel> {
  private final Provider<VoiceMessageViewModel.UseCases> useCasesProvider;

  public VoiceMessageViewModel_Factory(Provider<VoiceMessageViewModel.UseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public VoiceMessageViewModel get() {
    // A new view model is created on every call, and the UseCases are resolved here rather than at
    // construction.
    return newInstance(useCasesProvider.get());
  }

  public static VoiceMessageViewModel_Factory create(
      Provider<VoiceMessageViewModel.UseCases> useCasesProvider) {
    return new VoiceMessageViewModel_Factory(useCasesProvider);
  }

  /**
   * Lets callers construct the view model from a UseCases value they already hold.
   */
  public static VoiceMessageViewModel newInstance(VoiceMessageViewModel.UseCases useCases) {
    return new VoiceMessageViewModel(useCases);
  }
}
