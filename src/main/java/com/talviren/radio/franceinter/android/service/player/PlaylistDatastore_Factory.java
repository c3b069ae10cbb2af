/*
 * Creates PlaylistDatastore instances for Dagger from a Context supplied by a provider.
 */
package com.talviren.radio.franceinter.android.service.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistDatastore_Factory implements Factory<PlaylistDatastore> {
  private final Provider<Context> contextProvider;

  public PlaylistDatastore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistDatastore get() {
    // Each call constructs a new PlaylistDatastore; a single shared instance can only come from
    // the binding's scope.
    return newInstance(contextProvider.get());
  }

  public static PlaylistDatastore_Factory create(Provider<Context> contextProvider) {
    return new PlaylistDatastore_Factory(contextProvider);
  }

  public static PlaylistDatastore newInstance(Context context) {
    return new PlaylistDatastore(context);
  }
}
