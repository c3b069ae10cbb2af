/*
 * Supplies ShareManager instances for Dagger. Each get() resolves a Context from the held provider
 * and passes it to newInstance, which calls the ShareManager constructor.
 */
package com.talviren.radio.franceinter.android.ui.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareManager_Factory implements Factory<ShareManager> {
  private final Provider<Context> contextProvider;

  public ShareManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareManager get() {
    // Each call builds a new ShareManager.
    return newInstance(contextProvider.get());
  }

  public static ShareManager_Factory create(Provider<Context> contextProvider) {
    return new ShareManager_Factory(contextProvider);
  }

  public static ShareManager newInstance(Context context) {
    return new ShareManager(context);
  }
}
