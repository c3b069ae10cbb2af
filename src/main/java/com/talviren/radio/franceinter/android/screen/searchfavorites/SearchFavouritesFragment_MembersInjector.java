/*
 * Fills the eventBus and viewModelFactory fields of an existing SearchFavouritesFragment. create
 * or the constructor stores two providers. injectMembers reads one value from each and hands it to
 * the matching static inject method. That method assigns the field directly, so both fields must
 * stay visible to this package.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SearchFavouritesFragment_MembersInjector implements MembersInjector<SearchFavouritesFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ViewModelFactory<SearchFavouritesViewModel>> viewModelFactoryProvider;

  public SearchFavouritesFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<SearchFavouritesViewModel>> viewModelFactoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchFavouritesFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<SearchFavouritesViewModel>> viewModelFactoryProvider) {
    return new SearchFavouritesFragment_MembersInjector(eventBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchFavouritesFragment instance) {
    // Assignment order is fixed: the event bus first, then the SearchFavouritesViewModel factory.
    // Each provider is read once per call.
    injectEventBus(instance, eventBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters each write one field and read no provider, so either can be used alone on
   * an instance.
   */
  public static void injectEventBus(SearchFavouritesFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectViewModelFactory(SearchFavouritesFragment instance,
      ViewModelFactory<SearchFavouritesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
