/*
 * Constructs DiffusionDataRepository from six collaborators: remote config, restricted-content
 * data, the diffusion datastore, a DiffusionDto mapper, history and preferences. The providers are
 * stored when the factory is built and resolved only in get(), so the dependencies are looked up
 * when a repository is requested. get() passes the resolved values to newInstance(), the single
 * place that calls the constructor, and create() is the static way to build the factory from
 * providers.
 */
package com.talviren.radio.franceinter.android.data.diffusion;

import com.talviren.radio.franceinter.android.data.history.HistoryDatastore;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.data.restrictcontent.RestrictContentDatastore;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiffusionDataRepository_Factory implements Factory<DiffusionDataRepository> {
  /**
   * The six provider fields follow the order of the repository's constructor parameters, and get()
   * and newInstance() depend on that order.
   */
  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  private final Provider<RestrictContentDatastore> restrictContentDatastoreProvider;

  /**
   * This field is typed as the DiffusionDatastore interface, so the repository receives whatever
   * implementation the graph binds to it rather than a fixed class.
   */
  private final Provider<DiffusionDatastore> diffusionDatastoreProvider;

  private final Provider<DiffusionDto.Mapper> diffusionMapperProvider;

  private final Provider<HistoryDatastore> historyDatastoreProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public DiffusionDataRepository_Factory(
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<RestrictContentDatastore> restrictContentDatastoreProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<DiffusionDto.Mapper> diffusionMapperProvider,
      Provider<HistoryDatastore> historyDatastoreProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    this.restrictContentDatastoreProvider = restrictContentDatastoreProvider;
    this.diffusionDatastoreProvider = diffusionDatastoreProvider;
    this.diffusionMapperProvider = diffusionMapperProvider;
    this.historyDatastoreProvider = historyDatastoreProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public DiffusionDataRepository get() {
    // All six providers are resolved in constructor order on every call. The result is not cached
    // here, so each call yields a new repository.
    return newInstance(remoteConfigDatastoreProvider.get(), restrictContentDatastoreProvider.get(), diffusionDatastoreProvider.get(), diffusionMapperProvider.get(), historyDatastoreProvider.get(), preferencesDatastoreProvider.get());
  }

  public static DiffusionDataRepository_Factory create(
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<RestrictContentDatastore> restrictContentDatastoreProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<DiffusionDto.Mapper> diffusionMapperProvider,
      Provider<HistoryDatastore> historyDatastoreProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new DiffusionDataRepository_Factory(remoteConfigDatastoreProvider, restrictContentDatastoreProvider, diffusionDatastoreProvider, diffusionMapperProvider, historyDatastoreProvider, preferencesDatastoreProvider);
  }

  /**
   * Takes values that are already resolved, so a repository can be built without any provider. The
   * parameters are not checked for null here.
   */
  public static DiffusionDataRepository newInstance(
      RemoteConfigDatastore remoteConfigDatastore,
      RestrictContentDatastore restrictContentDatastore, DiffusionDatastore diffusionDatastore,
      DiffusionDto.Mapper diffusionMapper, HistoryDatastore historyDatastore,
      PreferencesDatastore preferencesDatastore) {
    return new DiffusionDataRepository(remoteConfigDatastore, restrictContentDatastore, diffusionDatastore, diffusionMapper, historyDatastore, preferencesDatastore);
  }
}
