/*
 * Injects a ProgramsFragment's two dependencies: a cast-option-menu use case and a
 * ViewModelFactory for ProgramsViewModel. The use case is set through
 * BaseFragment_MembersInjector's static setter rather than a setter defined here. The view-model
 * factory is assigned by this class's own setter. injectMembers sets the use case first and the
 * view-model factory second.
 */
package com.talviren.radio.franceinter.android.screen.programs;

import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramsFragment_MembersInjector implements MembersInjector<ProgramsFragment> {
  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<ViewModelFactory<ProgramsViewModel>> viewModelFactoryProvider;

  public ProgramsFragment_MembersInjector(
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<ViewModelFactory<ProgramsViewModel>> viewModelFactoryProvider) {
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProgramsFragment> create(
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<ViewModelFactory<ProgramsViewModel>> viewModelFactoryProvider) {
    return new ProgramsFragment_MembersInjector(onCreateNewCastOptionMenuEventUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProgramsFragment instance) {
    // This call depends on the parameter types of BaseFragment_MembersInjector's setter, so any
    // change to that setter must be matched here.
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ProgramsFragment instance,
      ViewModelFactory<ProgramsViewModel> viewModelFactory) {
    // The field is assigned without a null check, so a null factory is stored as it is.
    instance.viewModelFactory = viewModelFactory;
  }
}
