/*
 * Supplies a DynamicBlockDatastore from a Context, a Gson and an OkHttpClient. The constructor
 * only stores the three providers, and get() resolves them in that order. The static method hands
 * them to the module's provideDynamicBlockDatastore and throws if the module returns null.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.dynamicblock.DynamicBlockDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideDynamicBlockDatastoreFactory implements Factory<DynamicBlockDatastore> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Because the factory holds providers rather than values, building it creates none of the three
   * dependencies.
   */
  public DataModule_ProvideDynamicBlockDatastoreFactory(DataModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DynamicBlockDatastore get() {
    // All three providers and the module method run again on every call, and nothing here is
    // reused between calls.
    return provideDynamicBlockDatastore(module, contextProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static DataModule_ProvideDynamicBlockDatastoreFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideDynamicBlockDatastoreFactory(module, contextProvider, gsonProvider, okHttpClientProvider);
  }

  public static DynamicBlockDatastore provideDynamicBlockDatastore(DataModule instance,
      Context context, Gson gson, OkHttpClient okHttpClient) {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDynamicBlockDatastore(context, gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
