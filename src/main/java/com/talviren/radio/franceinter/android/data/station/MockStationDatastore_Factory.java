/*
 * Supplies MockStationDatastore objects to Dagger, built from a Context and a Gson, each taken
 * from its own provider. create wraps the two providers, get resolves them, and newInstance does
 * the construction for both paths.
 */
package com.talviren.radio.franceinter.android.data.station;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockStationDatastore_Factory implements Factory<MockStationDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public MockStationDatastore_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MockStationDatastore get() {
    // Resolves the context provider before the Gson provider, and builds a new datastore on every
    // call.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static MockStationDatastore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new MockStationDatastore_Factory(contextProvider, gsonProvider);
  }

  public static MockStationDatastore newInstance(Context context, Gson gson) {
    return new MockStationDatastore(context, gson);
  }
}
