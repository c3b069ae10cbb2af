/*
 * Creates MockActualityDatastore objects for Dagger from a Context, a Gson instance and a Helper.
 * The constructor and create store the three providers without resolving them. get() resolves all
 * three at that moment and passes them to newInstance in constructor order, so each call yields a
 * new datastore. newInstance lets callers supply the three objects directly.
 */
package com.talviren.radio.franceinter.android.data.actuality;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.mock.Helper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockActualityDatastore_Factory implements Factory<MockActualityDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Helper> helperProvider;

  public MockActualityDatastore_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Helper> helperProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
  }

  public static MockActualityDatastore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Helper> helperProvider) {
    return new MockActualityDatastore_Factory(contextProvider, gsonProvider, helperProvider);
  }

  /**
   * Parameter order follows the MockActualityDatastore constructor, which receives the values
   * unchanged.
   */
  public static MockActualityDatastore newInstance(Context context, Gson gson, Helper helper) {
    return new MockActualityDatastore(context, gson, helper);
  }

  @Override
  public MockActualityDatastore get() {
    // Context, Gson and Helper are fetched in that order on every get(); none of them is held
    // between calls.
    return newInstance(contextProvider.get(), gsonProvider.get(), helperProvider.get());
  }
}
