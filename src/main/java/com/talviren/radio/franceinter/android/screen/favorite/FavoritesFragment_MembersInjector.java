/*
 * Fills FavoritesFragment's injected fields: one declared in its base fragment and its own view
 * model factory. injectMembers takes a value from each of the two providers. It delegates the
 * inherited field to BaseFragment_MembersInjector's static setter, then sets viewModelFactory with
 * the setter in this class.
 */
package com.talviren.radio.franceinter.android.screen.favorite;

import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  /**
   * Feeds a field that the base fragment declares, not one declared by FavoritesFragment itself.
   */
  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<ViewModelFactory<FavoritesViewModel>> viewModelFactoryProvider;

  public FavoritesFragment_MembersInjector(
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<ViewModelFactory<FavoritesViewModel>> viewModelFactoryProvider) {
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<ViewModelFactory<FavoritesViewModel>> viewModelFactoryProvider) {
    return new FavoritesFragment_MembersInjector(onCreateNewCastOptionMenuEventUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // The base-class field is set first, then the subclass field, filling the class hierarchy from
    // the top down.
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FavoritesFragment instance,
      ViewModelFactory<FavoritesViewModel> viewModelFactory) {
    // This is a plain field assignment, so the field must stay non-private for this setter in
    // another class to reach it.
    instance.viewModelFactory = viewModelFactory;
  }
}
