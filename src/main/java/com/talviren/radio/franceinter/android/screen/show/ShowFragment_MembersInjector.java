/*
 * Fills a ShowFragment's four injectable fields, each backed by a Provider held in this injector.
 * injectMembers first sets the cast option-menu use case through the static setter in
 * BaseFragment_MembersInjector, reusing it rather than defining its own. It then sets the event
 * bus, the debug build-config use case and the view-model factory through this class's own
 * setters. Each call to injectMembers takes fresh values from all four providers.
 */
package com.talviren.radio.franceinter.android.screen.show;

import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShowFragment_MembersInjector implements MembersInjector<ShowFragment> {
  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<ViewModelFactory<ShowViewModel>> viewModelFactoryProvider;

  public ShowFragment_MembersInjector(
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<ViewModelFactory<ShowViewModel>> viewModelFactoryProvider) {
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShowFragment> create(
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<ViewModelFactory<ShowViewModel>> viewModelFactoryProvider) {
    return new ShowFragment_MembersInjector(onCreateNewCastOptionMenuEventUseCaseProvider, eventBusProvider, debugAppBuildConfigUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShowFragment instance) {
    // The BaseFragment_MembersInjector setter accepts this ShowFragment, so the fragment must be
    // assignable to the type that setter takes.
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectDebugAppBuildConfigUseCase(instance, debugAppBuildConfigUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * These static setters write the fields directly and can be used to set one dependency alone,
   * for example from a test. A null argument is stored as is.
   */
  public static void injectEventBus(ShowFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDebugAppBuildConfigUseCase(ShowFragment instance,
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase) {
    instance.debugAppBuildConfigUseCase = debugAppBuildConfigUseCase;
  }

  public static void injectViewModelFactory(ShowFragment instance,
      ViewModelFactory<ShowViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
