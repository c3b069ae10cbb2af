/*
 * Binds FavouriteShowDataRepository to the FavouriteShowRepository interface for Dagger: get takes
 * a FavouriteShowDataRepository from its provider and returns what
 * DataModule.provideFavouriteRepository gives for it. The module and the provider are fixed at
 * construction.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDataRepository;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFavouriteRepositoryFactory implements Factory<FavouriteShowRepository> {
  private final DataModule module;

  private final Provider<FavouriteShowDataRepository> favouriteShowDataRepositoryProvider;

  public DataModule_ProvideFavouriteRepositoryFactory(DataModule module,
      Provider<FavouriteShowDataRepository> favouriteShowDataRepositoryProvider) {
    this.module = module;
    this.favouriteShowDataRepositoryProvider = favouriteShowDataRepositoryProvider;
  }

  @Override
  public FavouriteShowRepository get() {
    // Each call looks up the provider and calls the module again; whether the same repository
    // comes back depends on the provider and the module, not on this class.
    return provideFavouriteRepository(module, favouriteShowDataRepositoryProvider.get());
  }

  public static DataModule_ProvideFavouriteRepositoryFactory create(DataModule module,
      Provider<FavouriteShowDataRepository> favouriteShowDataRepositoryProvider) {
    return new DataModule_ProvideFavouriteRepositoryFactory(module, favouriteShowDataRepositoryProvider);
  }

  public static FavouriteShowRepository provideFavouriteRepository(DataModule instance,
      FavouriteShowDataRepository favouriteShowDataRepository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // FavouriteShowRepository is never injected as null through this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFavouriteRepository(favouriteShowDataRepository));
  }
}
