/*
 * Fills the injected fields of an AudioQuestionFragment through Dagger's MembersInjector:
 * injectMembers resolves an InteractionUseCase and a ViewModelFactory from the two held providers
 * and writes each into the fragment through a static setter. The static setters assign the
 * fragment's fields directly, so those fields must be reachable from this package.
 */
package com.talviren.android.rfengage.ui.screens.audioquestion;

import com.talviren.android.rfengage.domain.usecase.InteractionUseCase;
import com.talviren.android.rfengage.ui.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioQuestionFragment_MembersInjector implements MembersInjector<AudioQuestionFragment> {
  private final Provider<InteractionUseCase> interactionUseCaseProvider;

  private final Provider<ViewModelFactory<AudioQuestionFragmentViewModel>> viewModelFactoryProvider;

  public AudioQuestionFragment_MembersInjector(
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<ViewModelFactory<AudioQuestionFragmentViewModel>> viewModelFactoryProvider) {
    this.interactionUseCaseProvider = interactionUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AudioQuestionFragment> create(
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<ViewModelFactory<AudioQuestionFragmentViewModel>> viewModelFactoryProvider) {
    return new AudioQuestionFragment_MembersInjector(interactionUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AudioQuestionFragment instance) {
    // The use case is set first, then the factory. Each call overwrites whatever the fragment held
    // before, and a second injection pulls fresh values from both providers.
    injectInteractionUseCase(instance, interactionUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Usable alone to set one field without touching the other.
   */
  public static void injectInteractionUseCase(AudioQuestionFragment instance,
      InteractionUseCase interactionUseCase) {
    instance.interactionUseCase = interactionUseCase;
  }

  public static void injectViewModelFactory(AudioQuestionFragment instance,
      ViewModelFactory<AudioQuestionFragmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
