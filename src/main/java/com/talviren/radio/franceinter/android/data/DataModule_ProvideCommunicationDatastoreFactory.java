/*
 * Assembles a CommunicationDatastore from three dependencies, a Gson, an OkHttpClient and a
 * SharedPreferencesManager, each held as a provider. get() resolves all three and passes them to
 * the module's provideCommunicationDatastore, whose result must be non-null.
 */
package com.talviren.radio.franceinter.android.data;

import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.communication.CommunicationDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideCommunicationDatastoreFactory implements Factory<CommunicationDatastore> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * The three providers are only stored here, and none of them is called until get(), so building
   * this factory resolves no dependency.
   */
  public DataModule_ProvideCommunicationDatastoreFactory(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public CommunicationDatastore get() {
    // Providers are queried in argument order, Gson first, then OkHttpClient, then
    // SharedPreferencesManager, on every call and with no caching.
    return provideCommunicationDatastore(module, gsonProvider.get(), okHttpClientProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static DataModule_ProvideCommunicationDatastoreFactory create(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideCommunicationDatastoreFactory(module, gsonProvider, okHttpClientProvider, sharedPreferencesManagerProvider);
  }

  public static CommunicationDatastore provideCommunicationDatastore(DataModule instance,
      Gson gson, OkHttpClient okHttpClient, SharedPreferencesManager sharedPreferencesManager) {
    // The module's result passes through checkNotNull, which throws a NullPointerException with
    // this message rather than handing null to the caller.
    return Preconditions.checkNotNull(instance.provideCommunicationDatastore(gson, okHttpClient, sharedPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
