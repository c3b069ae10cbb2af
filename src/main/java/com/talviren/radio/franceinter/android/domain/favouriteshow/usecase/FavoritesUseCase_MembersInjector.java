/*
 * Sets the four dependency fields of an already constructed FavoritesUseCase: injectMembers pulls
 * a value from each provider and hands it to the matching static setter, which writes straight
 * into the use case's field. FavoritesUseCase_Factory calls the same static setters, so both paths
 * assign the fields the same way.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowDatastore;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesUseCase_MembersInjector implements MembersInjector<FavoritesUseCase> {
  private final Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider;

  private final Provider<ShowDatastore> showDatastoreProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<ShowDto.Mapper> showDtoMapperProvider;

  public FavoritesUseCase_MembersInjector(
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ShowDto.Mapper> showDtoMapperProvider) {
    this.favouriteShowDatastoreProvider = favouriteShowDatastoreProvider;
    this.showDatastoreProvider = showDatastoreProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.showDtoMapperProvider = showDtoMapperProvider;
  }

  /**
   * Returns a new injector on each call, typed as the MembersInjector interface so callers see
   * only injectMembers.
   */
  public static MembersInjector<FavoritesUseCase> create(
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<ShowDto.Mapper> showDtoMapperProvider) {
    return new FavoritesUseCase_MembersInjector(favouriteShowDatastoreProvider, showDatastoreProvider, buildConfigRepositoryProvider, showDtoMapperProvider);
  }

  @Override
  public void injectMembers(FavoritesUseCase instance) {
    injectFavouriteShowDatastore(instance, favouriteShowDatastoreProvider.get());
    injectShowDatastore(instance, showDatastoreProvider.get());
    injectBuildConfigRepository(instance, buildConfigRepositoryProvider.get());
    injectShowDtoMapper(instance, showDtoMapperProvider.get());
  }

  /**
   * Each setter assigns its argument as given, with no null check, so a null from a provider
   * leaves that field null.
   */
  public static void injectFavouriteShowDatastore(FavoritesUseCase instance,
      FavouriteShowDatastore favouriteShowDatastore) {
    instance.favouriteShowDatastore = favouriteShowDatastore;
  }

  public static void injectShowDatastore(FavoritesUseCase instance, ShowDatastore showDatastore) {
    instance.showDatastore = showDatastore;
  }

  public static void injectBuildConfigRepository(FavoritesUseCase instance,
      BuildConfigRepository buildConfigRepository) {
    instance.buildConfigRepository = buildConfigRepository;
  }

  public static void injectShowDtoMapper(FavoritesUseCase instance, ShowDto.Mapper showDtoMapper) {
    instance.showDtoMapper = showDtoMapper;
  }
}
