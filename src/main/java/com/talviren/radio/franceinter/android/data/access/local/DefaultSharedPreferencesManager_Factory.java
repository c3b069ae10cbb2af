/*
 * Creates DefaultSharedPreferencesManager objects for Dagger by resolving a Context from its
 * provider inside get() and passing it to newInstance. Nothing is cached, so each get() returns a
 * new manager.
 */
package com.talviren.radio.franceinter.android.data.access.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSharedPreferencesManager_Factory implements Factory<DefaultSharedPreferencesManager> {
  private final Provider<Context> contextProvider;

  public DefaultSharedPreferencesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DefaultSharedPreferencesManager_Factory create(Provider<Context> contextProvider) {
    return new DefaultSharedPreferencesManager_Factory(contextProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context.
   */
  public static DefaultSharedPreferencesManager newInstance(Context context) {
    return new DefaultSharedPreferencesManager(context);
  }

  @Override
  public DefaultSharedPreferencesManager get() {
    return newInstance(contextProvider.get());
  }
}
