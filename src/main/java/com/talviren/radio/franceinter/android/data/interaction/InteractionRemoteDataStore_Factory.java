/*
 * Dagger factory for InteractionRemoteDataStore: it keeps a Context provider, and each get()
 * resolves that provider and builds a new store with the Context. create() gives the
 * provider-based way to build it, and newInstance the direct way.
 */
package com.talviren.radio.franceinter.android.data.interaction;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractionRemoteDataStore_Factory implements Factory<InteractionRemoteDataStore> {
  private final Provider<Context> contextProvider;

  public InteractionRemoteDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InteractionRemoteDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static InteractionRemoteDataStore_Factory create(Provider<Context> contextProvider) {
    return new InteractionRemoteDataStore_Factory(contextProvider);
  }

  public static InteractionRemoteDataStore newInstance(Context context) {
    return new InteractionRemoteDataStore(context);
  }
}
