/*
 * Builds a MockHighlightDatastore for Dagger from a Context provider and a Gson provider. get()
 * resolves both and hands them to newInstance, which callers holding ready objects can also use
 * directly.
 */
package com.talviren.radio.franceinter.android.data.highlight;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockHighlightDatastore_Factory implements Factory<MockHighlightDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public MockHighlightDatastore_Factory(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MockHighlightDatastore_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new MockHighlightDatastore_Factory(contextProvider, gsonProvider);
  }

  public static MockHighlightDatastore newInstance(Context context, Gson gson) {
    return new MockHighlightDatastore(context, gson);
  }

  @Override
  public MockHighlightDatastore get() {
    // Both providers are queried on every call, in constructor argument order, so this factory
    // caches no Context or Gson instance.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }
}
