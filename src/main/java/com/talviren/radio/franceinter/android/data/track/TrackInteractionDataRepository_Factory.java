/*
 * Supplies TrackInteractionDataRepository objects to Dagger; the repository takes no dependencies,
 * so a single factory instance is shared.
 */
package com.talviren.radio.franceinter.android.data.track;

import dagger.internal.Factory;

public final class TrackInteractionDataRepository_Factory implements Factory<TrackInteractionDataRepository> {
  @Override
  public TrackInteractionDataRepository get() {
    return newInstance();
  }

  public static TrackInteractionDataRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackInteractionDataRepository newInstance() {
    return new TrackInteractionDataRepository();
  }

  /**
   * The holder is initialized when create first reads INSTANCE, and class initialization runs
   * once, so all create calls share one factory.
   */
  private static final class InstanceHolder {
    private static final TrackInteractionDataRepository_Factory INSTANCE = new TrackInteractionDataRepository_Factory();
  }
}
