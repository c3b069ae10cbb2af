/*
 * Builds a MockSearchDatastore from a Context, a Gson and a SharedPreferencesManager, each drawn
 * from its own provider. create and the constructor only store the three providers, so a null
 * provider is not noticed until get dereferences it. newInstance is the shared construction step
 * and lets callers that already hold the three objects skip the providers.
 */
package com.talviren.radio.franceinter.android.data.search;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockSearchDatastore_Factory implements Factory<MockSearchDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MockSearchDatastore_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MockSearchDatastore get() {
    // Providers are queried in argument order (context, then gson, then preferences), once per
    // call.
    return newInstance(contextProvider.get(), gsonProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static MockSearchDatastore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MockSearchDatastore_Factory(contextProvider, gsonProvider, sharedPreferencesManagerProvider);
  }

  public static MockSearchDatastore newInstance(Context context, Gson gson,
      SharedPreferencesManager sharedPreferencesManager) {
    return new MockSearchDatastore(context, gson, sharedPreferencesManager);
  }
}
