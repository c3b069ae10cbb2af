/*
 * Dagger factory for InteractionCacheDataStore, which takes no dependencies; every get() builds a
 * new store, while create() hands out one shared factory.
 */
package com.talviren.radio.franceinter.android.data.interaction;

import dagger.internal.Factory;

public final class InteractionCacheDataStore_Factory implements Factory<InteractionCacheDataStore> {
  @Override
  public InteractionCacheDataStore get() {
    return newInstance();
  }

  public static InteractionCacheDataStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InteractionCacheDataStore newInstance() {
    return new InteractionCacheDataStore();
  }

  /**
   * This holder class is loaded only on first use of create(), so INSTANCE is built lazily.
   */
  private static final class InstanceHolder {
    private static final InteractionCacheDataStore_Factory INSTANCE = new InteractionCacheDataStore_Factory();
  }
}
