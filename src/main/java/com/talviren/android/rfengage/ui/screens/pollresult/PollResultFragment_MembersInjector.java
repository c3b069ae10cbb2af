/*
 * Fills the two injected fields of a PollResultFragment from providers. The constructor or create
 * stores one provider per field. injectMembers then asks each provider for a value and hands it to
 * a static setter that writes the field directly, so those fragment fields cannot be private and
 * must be visible in this package. Either static setter can also be called on its own to set just
 * one field.
 */
package com.talviren.android.rfengage.ui.screens.pollresult;

import com.talviren.android.rfengage.domain.usecase.InteractionUseCase;
import com.talviren.android.rfengage.ui.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollResultFragment_MembersInjector implements MembersInjector<PollResultFragment> {
  private final Provider<InteractionUseCase> engageUseCaseProvider;

  private final Provider<ViewModelFactory<PollResultViewModel>> viewModelFactoryProvider;

  public PollResultFragment_MembersInjector(Provider<InteractionUseCase> engageUseCaseProvider,
      Provider<ViewModelFactory<PollResultViewModel>> viewModelFactoryProvider) {
    this.engageUseCaseProvider = engageUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PollResultFragment> create(
      Provider<InteractionUseCase> engageUseCaseProvider,
      Provider<ViewModelFactory<PollResultViewModel>> viewModelFactoryProvider) {
    return new PollResultFragment_MembersInjector(engageUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PollResultFragment instance) {
    // Each injectMembers call asks both providers again. The use case is assigned before the
    // view-model factory, and neither setter checks for null.
    injectEngageUseCase(instance, engageUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEngageUseCase(PollResultFragment instance,
      InteractionUseCase engageUseCase) {
    instance.engageUseCase = engageUseCase;
  }

  public static void injectViewModelFactory(PollResultFragment instance,
      ViewModelFactory<PollResultViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
