/*
 * Supplies FavoritesUseCase to Dagger using field injection: the use case is built with its
 * no-argument constructor, then its four dependencies are set one by one through the static
 * setters of FavoritesUseCase_MembersInjector. Each dependency comes from its own provider, held
 * in the fields below.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowDatastore;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesUseCase_Factory implements Factory<FavoritesUseCase> {
  private final Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider;

  private final Provider<ShowDatastore> showDatastoreProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<ShowDto.Mapper> showDtoMapperProvider;

  public FavoritesUseCase_Factory(
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ShowDto.Mapper> showDtoMapperProvider) {
    this.favouriteShowDatastoreProvider = favouriteShowDatastoreProvider;
    this.showDatastoreProvider = showDatastoreProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.showDtoMapperProvider = showDtoMapperProvider;
  }

  @Override
  public FavoritesUseCase get() {
    // The instance returned here has every dependency field unset; callers that use newInstance
    // alone must inject the fields before use.
    FavoritesUseCase instance = newInstance();
    // Each provider is consulted on every get call, so each use case receives whatever its binding
    // yields; each setter only writes its own field, so these four assignments do not depend on
    // one another.
    FavoritesUseCase_MembersInjector.injectFavouriteShowDatastore(instance, favouriteShowDatastoreProvider.get());
    FavoritesUseCase_MembersInjector.injectShowDatastore(instance, showDatastoreProvider.get());
    FavoritesUseCase_MembersInjector.injectBuildConfigRepository(instance, buildConfigRepositoryProvider.get());
    FavoritesUseCase_MembersInjector.injectShowDtoMapper(instance, showDtoMapperProvider.get());
    return instance;
  }

  public static FavoritesUseCase_Factory create(
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ShowDto.Mapper> showDtoMapperProvider) {
    return new FavoritesUseCase_Factory(favouriteShowDatastoreProvider, showDatastoreProvider, buildConfigRepositoryProvider, showDtoMapperProvider);
  }

  /**
   * Returns a bare instance; get uses it before the field setters run.
   */
  public static FavoritesUseCase newInstance() {
    return new FavoritesUseCase();
  }
}
