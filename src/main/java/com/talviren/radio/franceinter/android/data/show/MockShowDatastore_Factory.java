/*
 * Builds a MockShowDatastore from a Context, a Gson and a Helper, each from its own provider.
 * Construction is lazy: the constructor and create only record providers. Each get resolves all
 * three, in that order, then calls newInstance.
 */
package com.talviren.radio.franceinter.android.data.show;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.mock.Helper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockShowDatastore_Factory implements Factory<MockShowDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Helper> helperProvider;

  public MockShowDatastore_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<Helper> helperProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public MockShowDatastore get() {
    return newInstance(contextProvider.get(), gsonProvider.get(), helperProvider.get());
  }

  public static MockShowDatastore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Helper> helperProvider) {
    return new MockShowDatastore_Factory(contextProvider, gsonProvider, helperProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies; get also goes
   * through here.
   */
  public static MockShowDatastore newInstance(Context context, Gson gson, Helper helper) {
    return new MockShowDatastore(context, gson, helper);
  }
}
