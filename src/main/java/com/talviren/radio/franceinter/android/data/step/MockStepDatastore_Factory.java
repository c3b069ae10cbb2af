package com.talviren.radio.franceinter.android.data.step;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a MockStepDatastore from a Context and a Gson. Neither one is stored; each get() asks both
 * providers again.
 */
public final class MockStepDatastore_Factory implements Factory<MockStepDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public MockStepDatastore_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MockStepDatastore get() {
    // Arguments are passed in constructor order: the Context comes first, then the Gson.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static MockStepDatastore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new MockStepDatastore_Factory(contextProvider, gsonProvider);
  }

  public static MockStepDatastore newInstance(Context context, Gson gson) {
    return new MockStepDatastore(context, gson);
  }
}
