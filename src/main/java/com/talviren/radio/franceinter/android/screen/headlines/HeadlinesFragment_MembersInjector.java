/*
 * Fills the two injectable fields of a HeadlinesFragment with values pulled from Dagger providers:
 * a ViewModelFactory for HeadlinesViewModel and the cast option-menu use case. injectMembers
 * fetches each value from its provider and passes it to a static setter that writes the field
 * directly. For that direct write to compile, both fields must be non-private and visible from
 * this package.
 */
package com.talviren.radio.franceinter.android.screen.headlines;

import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HeadlinesFragment_MembersInjector implements MembersInjector<HeadlinesFragment> {
  private final Provider<ViewModelFactory<HeadlinesViewModel>> viewModelFactoryProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  public HeadlinesFragment_MembersInjector(
      Provider<ViewModelFactory<HeadlinesViewModel>> viewModelFactoryProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
  }

  public static MembersInjector<HeadlinesFragment> create(
      Provider<ViewModelFactory<HeadlinesViewModel>> viewModelFactoryProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider) {
    return new HeadlinesFragment_MembersInjector(viewModelFactoryProvider, onCreateNewCastOptionMenuEventUseCaseProvider);
  }

  @Override
  public void injectMembers(HeadlinesFragment instance) {
    // The providers are read again on each call, so injecting twice may assign different objects,
    // depending on how each binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
  }

  public static void injectViewModelFactory(HeadlinesFragment instance,
      ViewModelFactory<HeadlinesViewModel> viewModelFactory) {
    // Overwrites any value already in the field, and nothing checks for null.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOnCreateNewCastOptionMenuEventUseCase(HeadlinesFragment instance,
      OnCreateNewCastOptionMenuEventUseCase onCreateNewCastOptionMenuEventUseCase) {
    // This does not depend on injectViewModelFactory, so the two setters can run in either order.
    instance.onCreateNewCastOptionMenuEventUseCase = onCreateNewCastOptionMenuEventUseCase;
  }
}
