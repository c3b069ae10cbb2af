/*
 * Builds RemoteConfigDatastore objects from a FirebaseRemoteConfig and an Android Context. Both
 * providers are stored at construction. get() resolves each one and passes the pair to
 * newInstance, which calls the constructor.
 */
package com.talviren.radio.franceinter.android.data.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigDatastore_Factory implements Factory<RemoteConfigDatastore> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<Context> contextProvider;

  public RemoteConfigDatastore_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<Context> contextProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigDatastore get() {
    // Providers are resolved left to right, FirebaseRemoteConfig first, matching the constructor's
    // parameter order. Swapping the arguments here or in newInstance would not compile, because
    // the two types differ.
    return newInstance(firebaseRemoteConfigProvider.get(), contextProvider.get());
  }

  public static RemoteConfigDatastore_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<Context> contextProvider) {
    return new RemoteConfigDatastore_Factory(firebaseRemoteConfigProvider, contextProvider);
  }

  public static RemoteConfigDatastore newInstance(
      FirebaseRemoteConfig firebaseRemoteConfig, Context context) {
    return new RemoteConfigDatastore(firebaseRemoteConfig, context);
  }
}
