/*
 * Builds AudioSendingFragmentViewModel instances through Dagger's Factory interface: get takes a
 * SendAudioUseCase from the held provider and passes it to newInstance, which calls the view model
 * constructor.
 */
package com.talviren.android.rfengage.ui.screens.audiosending;

import com.talviren.android.rfengage.domain.usecase.SendAudioUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioSendingFragmentViewModel_Factory implements Factory<AudioSendingFragmentViewModel> {
  private final Provider<SendAudioUseCase> sendAudioUseCaseProvider;

  public AudioSendingFragmentViewModel_Factory(Provider<SendAudioUseCase> sendAudioUseCaseProvider) {
    this.sendAudioUseCaseProvider = sendAudioUseCaseProvider;
  }

  @Override
  public AudioSendingFragmentViewModel get() {
    // The provider is consulted on every call, not at construction, and every call returns a new
    // view model.
    return newInstance(sendAudioUseCaseProvider.get());
  }

  public static AudioSendingFragmentViewModel_Factory create(
      Provider<SendAudioUseCase> sendAudioUseCaseProvider) {
    return new AudioSendingFragmentViewModel_Factory(sendAudioUseCaseProvider);
  }

  public static AudioSendingFragmentViewModel newInstance(SendAudioUseCase sendAudioUseCase) {
    return new AudioSendingFragmentViewModel(sendAudioUseCase);
  }
}
