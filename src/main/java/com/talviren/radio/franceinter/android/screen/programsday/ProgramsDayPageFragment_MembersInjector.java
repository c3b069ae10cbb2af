/*
 * Fills a ProgramsDayPageFragment's eventBus and viewModelFactory fields from two Providers held
 * since construction. injectMembers pulls one value from each provider and hands it to the
 * matching static setter, event bus first, then view model factory. The static setters also let a
 * caller inject a value it already holds, without going through a provider.
 */
package com.talviren.radio.franceinter.android.screen.programsday;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProgramsDayPageFragment_MembersInjector implements MembersInjector<ProgramsDayPageFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ViewModelFactory<ProgramsDayPageViewModel>> viewModelFactoryProvider;

  public ProgramsDayPageFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<ProgramsDayPageViewModel>> viewModelFactoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProgramsDayPageFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<ProgramsDayPageViewModel>> viewModelFactoryProvider) {
    return new ProgramsDayPageFragment_MembersInjector(eventBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProgramsDayPageFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEventBus(ProgramsDayPageFragment instance, EventBus eventBus) {
    // Writes the field directly, so the fragment's field must stay non-private and visible within
    // this package.
    instance.eventBus = eventBus;
  }

  public static void injectViewModelFactory(ProgramsDayPageFragment instance,
      ViewModelFactory<ProgramsDayPageViewModel> viewModelFactory) {
    // Same direct write as injectEventBus; the argument is stored as given, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
