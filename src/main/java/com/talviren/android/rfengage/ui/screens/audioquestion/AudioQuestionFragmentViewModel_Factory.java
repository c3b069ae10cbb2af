/*
 * Builds AudioQuestionFragmentViewModel instances through Dagger's Factory interface: get pulls a
 * MicrophonePermissionUseCase from the held provider and hands it to newInstance, which calls the
 * view model constructor. Callers that already have a use case can call newInstance directly and
 * skip the provider.
 */
package com.talviren.android.rfengage.ui.screens.audioquestion;

import com.talviren.android.rfengage.domain.usecase.MicrophonePermissionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioQuestionFragmentViewModel_Factory implements Factory<AudioQuestionFragmentViewModel> {
  private final Provider<MicrophonePermissionUseCase> microphonePermissionUseCaseProvider;

  public AudioQuestionFragmentViewModel_Factory(
      Provider<MicrophonePermissionUseCase> microphonePermissionUseCaseProvider) {
    this.microphonePermissionUseCaseProvider = microphonePermissionUseCaseProvider;
  }

  @Override
  public AudioQuestionFragmentViewModel get() {
    // Each call constructs a new view model and asks the provider again for the use case.
    return newInstance(microphonePermissionUseCaseProvider.get());
  }

  public static AudioQuestionFragmentViewModel_Factory create(
      Provider<MicrophonePermissionUseCase> microphonePermissionUseCaseProvider) {
    return new AudioQuestionFragmentViewModel_Factory(microphonePermissionUseCaseProvider);
  }

  public static AudioQuestionFragmentViewModel newInstance(
      MicrophonePermissionUseCase microphonePermissionUseCase) {
    return new AudioQuestionFragmentViewModel(microphonePermissionUseCase);
  }
}
