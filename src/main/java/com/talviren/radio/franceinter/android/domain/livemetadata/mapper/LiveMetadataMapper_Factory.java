/*
 * Supplies LiveMetadataMapper instances for Dagger. The mapper has no dependencies, so create()
 * hands out one shared factory, and each get() builds a new mapper.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.mapper;

import dagger.internal.Factory;

public final class LiveMetadataMapper_Factory implements Factory<LiveMetadataMapper> {
  @Override
  public LiveMetadataMapper get() {
    return newInstance();
  }

  public static LiveMetadataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LiveMetadataMapper newInstance() {
    return new LiveMetadataMapper();
  }

  /**
   * The JVM loads this holder on the first create() call, which initializes INSTANCE lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final LiveMetadataMapper_Factory INSTANCE = new LiveMetadataMapper_Factory();
  }
}
