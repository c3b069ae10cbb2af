/*
 * Supplies MockArticleDatastore instances to Dagger from three providers: an Android Context, a
 * Gson instance and a Helper. The constructor only stores the providers. get resolves all three on
 * each call and passes them to newInstance as context, gson, helper, the same order the
 * MockArticleDatastore constructor takes.
 */
package com.talviren.radio.franceinter.android.data.article;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.mock.Helper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockArticleDatastore_Factory implements Factory<MockArticleDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Helper> helperProvider;

  public MockArticleDatastore_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Helper> helperProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public MockArticleDatastore get() {
    // The three providers are resolved left to right, and each call builds a separate datastore.
    return newInstance(contextProvider.get(), gsonProvider.get(), helperProvider.get());
  }

  public static MockArticleDatastore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Helper> helperProvider) {
    return new MockArticleDatastore_Factory(contextProvider, gsonProvider, helperProvider);
  }

  public static MockArticleDatastore newInstance(Context context, Gson gson, Helper helper) {
    return new MockArticleDatastore(context, gson, helper);
  }
}
