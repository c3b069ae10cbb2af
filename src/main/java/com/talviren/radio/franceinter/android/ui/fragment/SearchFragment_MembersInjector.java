/*
 * Fills the dependency fields of a SearchFragment instance for Dagger. The constructor, or the
 * static create factory, stores one Provider per dependency. Each injectMembers call then asks
 * every provider for a value and writes it straight into the fragment. The three members shared
 * with the base fragment are set through BaseFragment_MembersInjector before the search-specific
 * fields. The public static inject methods let other code assign a single field without building
 * an injector.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSearchShowViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouritesShowIdsUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchResultUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchSuggestionsUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.SaveSearchHistoryUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The eleven providers are the only state, so one injector can serve many fragments. Every
 * injection reads the providers afresh and never caches a value.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Read twice per injection: once for the base fragment's event bus and once for the field set by
   * this class's injectEventBus.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsUseCaseProvider;

  private final Provider<GetSearchResultUseCase> getSearchResultUseCaseProvider;

  private final Provider<SaveSearchHistoryUseCase> saveSearchHistoryUseCaseProvider;

  private final Provider<GetFavouritesShowIdsUseCase> getFavouritesShowIdsUseCaseProvider;

  private final Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider;

  private final Provider<TrackSearchShowViewScreenUseCase> trackSearchShowViewScreenUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  /**
   * Stores the providers without null checks, so a null provider does not fail here. It fails with
   * a NullPointerException only later, when injectMembers calls get() on it.
   */
  public SearchFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsUseCaseProvider,
      Provider<GetSearchResultUseCase> getSearchResultUseCaseProvider,
      Provider<SaveSearchHistoryUseCase> saveSearchHistoryUseCaseProvider,
      Provider<GetFavouritesShowIdsUseCase> getFavouritesShowIdsUseCaseProvider,
      Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider,
      Provider<TrackSearchShowViewScreenUseCase> trackSearchShowViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.contextProvider = contextProvider;
    this.getSearchSuggestionsUseCaseProvider = getSearchSuggestionsUseCaseProvider;
    this.getSearchResultUseCaseProvider = getSearchResultUseCaseProvider;
    this.saveSearchHistoryUseCaseProvider = saveSearchHistoryUseCaseProvider;
    this.getFavouritesShowIdsUseCaseProvider = getFavouritesShowIdsUseCaseProvider;
    this.updateFavouriteShowUseCaseProvider = updateFavouriteShowUseCaseProvider;
    this.trackSearchShowViewScreenUseCaseProvider = trackSearchShowViewScreenUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
  }

  /**
   * Only forwards its arguments, in the same order, to the constructor and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<SearchFragment> create(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsUseCaseProvider,
      Provider<GetSearchResultUseCase> getSearchResultUseCaseProvider,
      Provider<SaveSearchHistoryUseCase> saveSearchHistoryUseCaseProvider,
      Provider<GetFavouritesShowIdsUseCase> getFavouritesShowIdsUseCaseProvider,
      Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider,
      Provider<TrackSearchShowViewScreenUseCase> trackSearchShowViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    return new SearchFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider, contextProvider, getSearchSuggestionsUseCaseProvider, getSearchResultUseCaseProvider, saveSearchHistoryUseCaseProvider, getFavouritesShowIdsUseCaseProvider, updateFavouriteShowUseCaseProvider, trackSearchShowViewScreenUseCaseProvider, trackClickUseCaseProvider);
  }

  /**
   * Base fragment members are assigned first, then the fragment's own fields. Each get() returns
   * whatever the provider yields at that moment, so an unscoped binding gives this fragment its
   * own fresh objects rather than ones shared with other fragments.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    // This is a second get() on the provider already used for the base field. Both fields hold the
    // same EventBus only if the provider returns one shared instance; an unscoped binding would
    // leave the base field and this one pointing at two different buses.
    injectEventBus(instance, eventBusProvider.get());
    injectContext(instance, contextProvider.get());
    injectGetSearchSuggestionsUseCase(instance, getSearchSuggestionsUseCaseProvider.get());
    injectGetSearchResultUseCase(instance, getSearchResultUseCaseProvider.get());
    injectSaveSearchHistoryUseCase(instance, saveSearchHistoryUseCaseProvider.get());
    injectGetFavouritesShowIdsUseCase(instance, getFavouritesShowIdsUseCaseProvider.get());
    injectUpdateFavouriteShowUseCase(instance, updateFavouriteShowUseCaseProvider.get());
    injectTrackSearchShowViewScreenUseCase(instance, trackSearchShowViewScreenUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
  }

  /**
   * Field access resolves through the static type SearchFragment. If SearchFragment declares its
   * own eventBus field, that field receives the value here, while the base injector's method of
   * the same name fills the base one. The field must be visible from this package for the direct
   * write to compile.
   */
  public static void injectEventBus(SearchFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * No null check. A null from the provider is stored as-is and only surfaces when the fragment
   * first uses the context.
   */
  public static void injectContext(SearchFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * Like every static inject method in this class, it can be called on its own, for example by
   * another injector, and it overwrites any value already in the field.
   */
  public static void injectGetSearchSuggestionsUseCase(SearchFragment instance,
      GetSearchSuggestionsUseCase getSearchSuggestionsUseCase) {
    instance.getSearchSuggestionsUseCase = getSearchSuggestionsUseCase;
  }

  /**
   * Plain assignment with no validation; calling it again after injectMembers replaces the use
   * case the fragment will use for its next result lookup.
   */
  public static void injectGetSearchResultUseCase(SearchFragment instance,
      GetSearchResultUseCase getSearchResultUseCase) {
    instance.getSearchResultUseCase = getSearchResultUseCase;
  }

  public static void injectSaveSearchHistoryUseCase(SearchFragment instance,
      SaveSearchHistoryUseCase saveSearchHistoryUseCase) {
    instance.saveSearchHistoryUseCase = saveSearchHistoryUseCase;
  }

  /**
   * Favourite ids and the favourite updater are injected separately, so replacing one with a test
   * double leaves the other untouched.
   */
  public static void injectGetFavouritesShowIdsUseCase(SearchFragment instance,
      GetFavouritesShowIdsUseCase getFavouritesShowIdsUseCase) {
    instance.getFavouritesShowIdsUseCase = getFavouritesShowIdsUseCase;
  }

  public static void injectUpdateFavouriteShowUseCase(SearchFragment instance,
      UpdateFavouriteShowUseCase updateFavouriteShowUseCase) {
    instance.updateFavouriteShowUseCase = updateFavouriteShowUseCase;
  }

  public static void injectTrackSearchShowViewScreenUseCase(SearchFragment instance,
      TrackSearchShowViewScreenUseCase trackSearchShowViewScreenUseCase) {
    instance.trackSearchShowViewScreenUseCase = trackSearchShowViewScreenUseCase;
  }

  /**
   * Last field in the injection order, so by the time it is set every earlier dependency of the
   * fragment is already in place.
   */
  public static void injectTrackClickUseCase(SearchFragment instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }
}
