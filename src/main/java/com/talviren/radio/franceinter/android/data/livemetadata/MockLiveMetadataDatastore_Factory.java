/*
 * Dagger factory for MockLiveMetadataDatastore, which is built from an Android Context, a Gson
 * instance and a Helper from the mock package.
 */
package com.talviren.radio.franceinter.android.data.livemetadata;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.mock.Helper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockLiveMetadataDatastore_Factory implements Factory<MockLiveMetadataDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Helper> helperProvider;

  /**
   * Only stores the three providers; none of them is resolved until get() is called.
   */
  public MockLiveMetadataDatastore_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Helper> helperProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public MockLiveMetadataDatastore get() {
    // Resolves Context, Gson and Helper in that order on every call and passes them by position to
    // a new datastore, so each get() yields a distinct instance.
    return newInstance(contextProvider.get(), gsonProvider.get(), helperProvider.get());
  }

  public static MockLiveMetadataDatastore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Helper> helperProvider) {
    return new MockLiveMetadataDatastore_Factory(contextProvider, gsonProvider, helperProvider);
  }

  public static MockLiveMetadataDatastore newInstance(Context context, Gson gson, Helper helper) {
    return new MockLiveMetadataDatastore(context, gson, helper);
  }
}
