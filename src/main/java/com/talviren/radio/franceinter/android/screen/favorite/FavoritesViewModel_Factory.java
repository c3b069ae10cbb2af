/*
 * Supplies FavoritesViewModel instances from six providers: the use-case bundle, three mappers
 * that produce UI models, an EventBus and an IO dispatcher. Unlike the redirection view model
 * factory, it implements Factory directly, because this view model takes no SavedStateHandle and
 * needs no runtime argument. get resolves all providers and forwards them to newInstance, which
 * calls the constructor in the same order.
 */
package com.talviren.radio.franceinter.android.screen.favorite;

import com.talviren.radio.franceinter.android.screen.favorite.model.FavoriteListItemUi;
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi;
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionItemUi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.greenrobot.eventbus.EventBus;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<FavoritesViewModel.UseCases> useCasesProvider;

  /**
   * These are three separate mapper types, one per UI model: last diffusion items, diffusions and
   * favourite shows.
   */
  private final Provider<LastDiffusionItemUi.LastDiffusionUi.Mapper> lastDiffusionUiMapperProvider;

  private final Provider<DiffusionUi.Mapper> diffusionUiMapperProvider;

  private final Provider<FavoriteListItemUi.FavoriteShowUi.Mapper> favoriteUiMapperProvider;

  /**
   * The EventBus comes from its provider like any other dependency, so whether this view model
   * shares one bus with other screens depends on that binding.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FavoritesViewModel_Factory(Provider<FavoritesViewModel.UseCases> useCasesProvider,
      Provider<LastDiffusionItemUi.LastDiffusionUi.Mapper> lastDiffusionUiMapperProvider,
      Provider<DiffusionUi.Mapper> diffusionUiMapperProvider,
      Provider<FavoriteListItemUi.FavoriteShowUi.Mapper> favoriteUiMapperProvider,
      Provider<EventBus> eventBusProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.lastDiffusionUiMapperProvider = lastDiffusionUiMapperProvider;
    this.diffusionUiMapperProvider = diffusionUiMapperProvider;
    this.favoriteUiMapperProvider = favoriteUiMapperProvider;
    this.eventBusProvider = eventBusProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Each call makes six provider lookups, left to right, and builds a new FavoritesViewModel, so
    // any reuse across calls has to come from whoever holds the result.
    return newInstance(useCasesProvider.get(), lastDiffusionUiMapperProvider.get(), diffusionUiMapperProvider.get(), favoriteUiMapperProvider.get(), eventBusProvider.get(), ioDispatcherProvider.get());
  }

  public static FavoritesViewModel_Factory create(Provider<FavoritesViewModel.UseCases> useCasesProvider,
      Provider<LastDiffusionItemUi.LastDiffusionUi.Mapper> lastDiffusionUiMapperProvider,
      Provider<DiffusionUi.Mapper> diffusionUiMapperProvider,
      Provider<FavoriteListItemUi.FavoriteShowUi.Mapper> favoriteUiMapperProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Stores providers only; none is resolved until get.
    return new FavoritesViewModel_Factory(useCasesProvider, lastDiffusionUiMapperProvider, diffusionUiMapperProvider, favoriteUiMapperProvider, eventBusProvider, ioDispatcherProvider);
  }

  public static FavoritesViewModel newInstance(FavoritesViewModel.UseCases useCases,
      LastDiffusionItemUi.LastDiffusionUi.Mapper lastDiffusionUiMapper, DiffusionUi.Mapper diffusionUiMapper,
      FavoriteListItemUi.FavoriteShowUi.Mapper favoriteUiMapper, EventBus eventBus,
      CoroutineDispatcher ioDispatcher) {
    // Static so the component can build the view model from values it has already resolved,
    // without creating this factory.
    return new FavoritesViewModel(useCases, lastDiffusionUiMapper, diffusionUiMapper, favoriteUiMapper, eventBus, ioDispatcher);
  }
}
