/*
 * Supplies OutbrainSmartFeedUseCase for Dagger. The use case has no dependencies, so create()
 * always returns one shared factory, and each get() builds a new use case.
 */
package com.talviren.radio.franceinter.android.domain.outbrain;

import dagger.internal.Factory;

public final class OutbrainSmartFeedUseCase_Factory implements Factory<OutbrainSmartFeedUseCase> {
  @Override
  public OutbrainSmartFeedUseCase get() {
    return newInstance();
  }

  public static OutbrainSmartFeedUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OutbrainSmartFeedUseCase newInstance() {
    return new OutbrainSmartFeedUseCase();
  }

  /**
   * The JVM initializes INSTANCE once, on the first access to this holder from create().
   */
  private static final class InstanceHolder {
    private static final OutbrainSmartFeedUseCase_Factory INSTANCE = new OutbrainSmartFeedUseCase_Factory();
  }
}
