/*
 * Builds AppAdConfig instances from a context and a remote config datastore supplied by providers.
 * get() asks each provider for a value on every call and passes both to newInstance, so each call
 * yields a new AppAdConfig. create wraps the providers, and newInstance lets a caller pass the two
 * arguments directly.
 */
package com.talviren.radio.franceinter.android.ui.utils.ad;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppAdConfig_Factory implements Factory<AppAdConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public AppAdConfig_Factory(Provider<Context> contextProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  @Override
  public AppAdConfig get() {
    // Provider values are read in argument order, context first.
    return newInstance(contextProvider.get(), remoteConfigDatastoreProvider.get());
  }

  public static AppAdConfig_Factory create(Provider<Context> contextProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    return new AppAdConfig_Factory(contextProvider, remoteConfigDatastoreProvider);
  }

  public static AppAdConfig newInstance(Context context, RemoteConfigDatastore remoteConfigDatastore) {
    return new AppAdConfig(context, remoteConfigDatastore);
  }
}
