/*
 * Builds CommunicationDataRepository objects for Dagger from four dependencies: a Gson, an
 * OkHttpClient, a SharedPreferencesManager and a RemoteConfigDatastore, each taken from its own
 * provider. The injector keeps the factory returned by create and calls get whenever it needs a
 * repository. newInstance is the single construction step, and it takes dependencies that have
 * already been resolved.
 */
package com.talviren.radio.franceinter.android.data.communication;

import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CommunicationDataRepository_Factory implements Factory<CommunicationDataRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public CommunicationDataRepository_Factory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  @Override
  public CommunicationDataRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order:
    // Gson, OkHttpClient, SharedPreferencesManager, then RemoteConfigDatastore. Nothing is cached
    // here, so each call constructs a fresh repository.
    return newInstance(gsonProvider.get(), okHttpClientProvider.get(), sharedPreferencesManagerProvider.get(), remoteConfigDatastoreProvider.get());
  }

  public static CommunicationDataRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    return new CommunicationDataRepository_Factory(gsonProvider, okHttpClientProvider, sharedPreferencesManagerProvider, remoteConfigDatastoreProvider);
  }

  /**
   * Passes its arguments straight to the repository constructor, so callers that already hold the
   * four dependencies can build a repository without going through providers.
   */
  public static CommunicationDataRepository newInstance(Gson gson, OkHttpClient okHttpClient,
      SharedPreferencesManager sharedPreferencesManager,
      RemoteConfigDatastore remoteConfigDatastore) {
    return new CommunicationDataRepository(gson, okHttpClient, sharedPreferencesManager, remoteConfigDatastore);
  }
}
