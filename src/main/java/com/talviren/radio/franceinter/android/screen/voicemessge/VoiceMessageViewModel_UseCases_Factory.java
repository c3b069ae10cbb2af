/*
 * Assembles VoiceMessageViewModel.UseCases for Dagger by combining an InteractionUseCase and a
 * TrackClickUseCase, each drawn from its own provider. VoiceMessageViewModel_Factory takes a
 * provider of such a bundle to build the view model.
 */
package com.talviren.radio.franceinter.android.screen.voicemessge;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.interaction.InteractionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceMessageViewModel_UseCases_Factory implements Factory<VoiceMessageViewModel.UseCases> {
  private final Provider<InteractionUseCase> interactionUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  public VoiceMessageViewModel_UseCases_Factory(
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    this.interactionUseCaseProvider = interactionUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
  }

  @Override
  public VoiceMessageViewModel.UseCases get() {
    // Both providers are asked on every call, interaction first and then click tracking, so each
    // get returns a fresh UseCases whose contents depend on how the providers are scoped.
    return newInstance(interactionUseCaseProvider.get(), trackClickUseCaseProvider.get());
  }

  public static VoiceMessageViewModel_UseCases_Factory create(
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    return new VoiceMessageViewModel_UseCases_Factory(interactionUseCaseProvider, trackClickUseCaseProvider);
  }

  /**
   * The argument order must match the UseCases constructor: interaction use case first, click
   * tracking second.
   */
  public static VoiceMessageViewModel.UseCases newInstance(
      InteractionUseCase interactionUseCase, TrackClickUseCase trackClickUseCase) {
    return new VoiceMessageViewModel.UseCases(interactionUseCase, trackClickUseCase);
  }
}
