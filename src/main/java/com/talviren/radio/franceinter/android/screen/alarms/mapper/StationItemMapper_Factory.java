/*
 * Dagger factory that builds a StationItemMapper from a Context supplied through a provider,
 * either via get() or directly through the static helpers.
 */
package com.talviren.radio.franceinter.android.screen.alarms.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationItemMapper_Factory implements Factory<StationItemMapper> {
  private final Provider<Context> contextProvider;

  public StationItemMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Asks the provider for a Context on every call and returns a fresh mapper; nothing is cached
   * here.
   */
  @Override
  public StationItemMapper get() {
    return newInstance(contextProvider.get());
  }

  public static StationItemMapper_Factory create(Provider<Context> contextProvider) {
    return new StationItemMapper_Factory(contextProvider);
  }

  public static StationItemMapper newInstance(Context context) {
    return new StationItemMapper(context);
  }
}
