/*
 * Fills the injected fields of an AudioSendingFragment through Dagger's MembersInjector: the
 * constructor only stores two providers, and injectMembers later resolves an InteractionUseCase
 * and a ViewModelFactory from them and hands each to a static setter. The setters write straight
 * into the fragment's fields, which therefore cannot be private.
 */
package com.talviren.android.rfengage.ui.screens.audiosending;

import com.talviren.android.rfengage.domain.usecase.InteractionUseCase;
import com.talviren.android.rfengage.ui.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioSendingFragment_MembersInjector implements MembersInjector<AudioSendingFragment> {
  private final Provider<InteractionUseCase> interactionUseCaseProvider;

  private final Provider<ViewModelFactory<AudioSendingFragmentViewModel>> viewModelFactoryProvider;

  public AudioSendingFragment_MembersInjector(
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<ViewModelFactory<AudioSendingFragmentViewModel>> viewModelFactoryProvider) {
    this.interactionUseCaseProvider = interactionUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AudioSendingFragment> create(
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<ViewModelFactory<AudioSendingFragmentViewModel>> viewModelFactoryProvider) {
    return new AudioSendingFragment_MembersInjector(interactionUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AudioSendingFragment instance) {
    // Resolution happens here, once per injectMembers call, with the use case before the factory.
    // Repeating the call replaces both fields with newly provided values.
    injectInteractionUseCase(instance, interactionUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectInteractionUseCase(AudioSendingFragment instance,
      InteractionUseCase interactionUseCase) {
    instance.interactionUseCase = interactionUseCase;
  }

  /**
   * Lets a caller set the factory alone, for example with a ready instance instead of a provider.
   */
  public static void injectViewModelFactory(AudioSendingFragment instance,
      ViewModelFactory<AudioSendingFragmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
