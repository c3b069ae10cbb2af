/*
 * Dagger factory that builds an InteractionDataRepository from six dependencies: a DTO mapper, the
 * remote-config, preferences and server-clock datastores, and the remote and cache interaction
 * stores. The constructor only keeps a Provider for each, and nothing is resolved until get().
 * get() asks every provider for a value and hands the results to newInstance in the repository
 * constructor's parameter order. create() wraps the same providers in a new factory, and
 * newInstance builds a repository from instances a caller already holds.
 */
package com.talviren.radio.franceinter.android.data.interaction;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractionDataRepository_Factory implements Factory<InteractionDataRepository> {
  /**
   * Providers are kept instead of values so each dependency is fetched lazily, once per get()
   * call.
   */
  private final Provider<InteractionDto.Mapper> interactionDtoMapperProvider;

  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  private final Provider<InteractionRemoteDataStore> interactionRemoteDataStoreProvider;

  private final Provider<InteractionCacheDataStore> interactionCacheDataStoreProvider;

  public InteractionDataRepository_Factory(
      Provider<InteractionDto.Mapper> interactionDtoMapperProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<InteractionRemoteDataStore> interactionRemoteDataStoreProvider,
      Provider<InteractionCacheDataStore> interactionCacheDataStoreProvider) {
    this.interactionDtoMapperProvider = interactionDtoMapperProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
    this.interactionRemoteDataStoreProvider = interactionRemoteDataStoreProvider;
    this.interactionCacheDataStoreProvider = interactionCacheDataStoreProvider;
  }

  @Override
  public InteractionDataRepository get() {
    // Each call resolves all six providers in this order and returns a new repository; whether two
    // repositories share a datastore depends on what each provider returns, for example a scoped
    // provider handing back the same instance.
    return newInstance(
        interactionDtoMapperProvider.get(),
        remoteConfigDatastoreProvider.get(),
        preferencesDatastoreProvider.get(),
        serverClockDatastoreProvider.get(),
        interactionRemoteDataStoreProvider.get(),
        interactionCacheDataStoreProvider.get());
  }

  public static InteractionDataRepository_Factory create(
      Provider<InteractionDto.Mapper> interactionDtoMapperProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<InteractionRemoteDataStore> interactionRemoteDataStoreProvider,
      Provider<InteractionCacheDataStore> interactionCacheDataStoreProvider) {
    return new InteractionDataRepository_Factory(interactionDtoMapperProvider, remoteConfigDatastoreProvider, preferencesDatastoreProvider, serverClockDatastoreProvider, interactionRemoteDataStoreProvider, interactionCacheDataStoreProvider);
  }

  /**
   * Builds the repository straight from ready dependencies, bypassing the providers; get() goes
   * through here as well, so both paths construct it the same way.
   */
  public static InteractionDataRepository newInstance(InteractionDto.Mapper interactionDtoMapper,
      RemoteConfigDatastore remoteConfigDatastore, PreferencesDatastore preferencesDatastore,
      ServerClockDatastore serverClockDatastore,
      InteractionRemoteDataStore interactionRemoteDataStore,
      InteractionCacheDataStore interactionCacheDataStore) {
    return new InteractionDataRepository(interactionDtoMapper, remoteConfigDatastore, preferencesDatastore, serverClockDatastore, interactionRemoteDataStore, interactionCacheDataStore);
  }
}
