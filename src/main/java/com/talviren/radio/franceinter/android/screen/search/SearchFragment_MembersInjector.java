/*
 * Fills the eventBus and viewModelFactory fields of an existing SearchFragment. create or the
 * constructor stores two providers. injectMembers takes one value from each provider and assigns
 * it through the static inject methods. Those methods write the fields directly, so the fields
 * must stay visible to this package.
 */
package com.talviren.radio.franceinter.android.screen.search;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ViewModelFactory<SearchViewModel>> viewModelFactoryProvider;

  public SearchFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<SearchViewModel>> viewModelFactoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<SearchViewModel>> viewModelFactoryProvider) {
    return new SearchFragment_MembersInjector(eventBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The event bus is set before the view model factory, and each provider is read once per
    // injectMembers call.
    injectEventBus(instance, eventBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters each write one field and read no provider, so they can be called on their
   * own.
   */
  public static void injectEventBus(SearchFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectViewModelFactory(SearchFragment instance,
      ViewModelFactory<SearchViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
