/*
 * Builds a ShowRepositoryImpl from a ShowDatastore and a ShowDto.Mapper. The datastore is
 * requested by its interface type, so whatever the datastore provider supplies is what the
 * repository receives. get resolves the datastore and then the mapper on every call and passes
 * both to newInstance.
 */
package com.talviren.radio.franceinter.android.data.show;

import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowRepositoryImpl_Factory implements Factory<ShowRepositoryImpl> {
  private final Provider<ShowDatastore> showDatastoreProvider;

  private final Provider<ShowDto.Mapper> showDtoMapperProvider;

  public ShowRepositoryImpl_Factory(Provider<ShowDatastore> showDatastoreProvider,
      Provider<ShowDto.Mapper> showDtoMapperProvider) {
    this.showDatastoreProvider = showDatastoreProvider;
    this.showDtoMapperProvider = showDtoMapperProvider;
  }

  @Override
  public ShowRepositoryImpl get() {
    // No instance is cached here, so each call yields a new repository.
    return newInstance(showDatastoreProvider.get(), showDtoMapperProvider.get());
  }

  public static ShowRepositoryImpl_Factory create(Provider<ShowDatastore> showDatastoreProvider,
      Provider<ShowDto.Mapper> showDtoMapperProvider) {
    return new ShowRepositoryImpl_Factory(showDatastoreProvider, showDtoMapperProvider);
  }

  public static ShowRepositoryImpl newInstance(ShowDatastore showDatastore,
      ShowDto.Mapper showDtoMapper) {
    return new ShowRepositoryImpl(showDatastore, showDtoMapper);
  }
}
