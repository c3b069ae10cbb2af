/*
 * Creates MockDiffusionDatastore instances from an Android Context, a Gson instance and a Helper,
 * each taken from a provider when get() runs. create() wraps the three providers, and
 * newInstance() holds the single constructor call that get() uses.
 */
package com.talviren.radio.franceinter.android.data.diffusion;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.mock.Helper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockDiffusionDatastore_Factory implements Factory<MockDiffusionDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Helper> helperProvider;

  public MockDiffusionDatastore_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Helper> helperProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public MockDiffusionDatastore get() {
    // The providers are resolved in constructor order (context, then gson, then helper), and each
    // call builds a separate datastore.
    return newInstance(contextProvider.get(), gsonProvider.get(), helperProvider.get());
  }

  public static MockDiffusionDatastore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Helper> helperProvider) {
    return new MockDiffusionDatastore_Factory(contextProvider, gsonProvider, helperProvider);
  }

  public static MockDiffusionDatastore newInstance(Context context, Gson gson, Helper helper) {
    return new MockDiffusionDatastore(context, gson, helper);
  }
}
