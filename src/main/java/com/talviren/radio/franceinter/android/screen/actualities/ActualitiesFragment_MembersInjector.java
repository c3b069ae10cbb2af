/*
 * Sets three dependencies on an ActualitiesFragment: one field belongs to its base fragment class
 * and two are declared on the fragment itself. The providers are stored at construction and only
 * read when injectMembers runs, so one injector can be reused across many fragment instances. The
 * static inject methods let other code assign a single field directly, without going through the
 * stored providers.
 */
package com.talviren.radio.franceinter.android.screen.actualities;

import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActualitiesFragment_MembersInjector implements MembersInjector<ActualitiesFragment> {
  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ViewModelFactory<ActualitiesViewModel>> viewModelFactoryProvider;

  public ActualitiesFragment_MembersInjector(
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<ActualitiesViewModel>> viewModelFactoryProvider) {
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActualitiesFragment> create(
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<ActualitiesViewModel>> viewModelFactoryProvider) {
    return new ActualitiesFragment_MembersInjector(onCreateNewCastOptionMenuEventUseCaseProvider, eventBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActualitiesFragment instance) {
    // The base-class field is set first, through the base class's own injector helper, and then
    // the two fields declared on ActualitiesFragment. Each Provider.get() is called once per
    // injectMembers call.
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly, so the field must be visible from this package. The value is not
  // checked for null.
  public static void injectEventBus(ActualitiesFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectViewModelFactory(ActualitiesFragment instance,
      ViewModelFactory<ActualitiesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
