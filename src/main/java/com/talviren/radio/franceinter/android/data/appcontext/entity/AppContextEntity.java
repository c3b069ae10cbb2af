/*
 * Mutable holder for two app-context flags, read and written directly through its getters and
 * setters. The no-argument constructor sets neither field, so both start false until a setter
 * changes them.
 */
package com.talviren.radio.franceinter.android.data.appcontext.entity;

public final class AppContextEntity {
  public static final int $stable = 8;

  private boolean firstLaunchDone;

  private boolean huaweiProtectedAppActivationAsked;

  public AppContextEntity() {
    super();
  }

  public final boolean isFirstLaunchDone() {
    return firstLaunchDone;
  }

  public final boolean isHuaweiProtectedAppActivationAsked() {
    return huaweiProtectedAppActivationAsked;
  }

  public final void setFirstLaunchDone(boolean firstLaunchDone) {
    this.firstLaunchDone = firstLaunchDone;
  }

  public final void setHuaweiProtectedAppActivationAsked(boolean huaweiProtectedAppActivationAsked) {
    this.huaweiProtectedAppActivationAsked = huaweiProtectedAppActivationAsked;
  }

  @Override
  public String toString() {
    // Renders both flags in field order for logging, wrapped in AppContextEntity braces.
    return "AppContextEntity{" +
               "firstLaunchDone=" + firstLaunchDone +
               "huaweiProtectedAppActivationAsked=" + huaweiProtectedAppActivationAsked +
               '}';
  }
}
