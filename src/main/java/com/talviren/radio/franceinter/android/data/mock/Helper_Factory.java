/*
 * Supplies Helper objects. get() builds a new Helper through newInstance on every call, while
 * create() returns one factory that lives in a nested holder class.
 */
package com.talviren.radio.franceinter.android.data.mock;

import dagger.internal.Factory;

public final class Helper_Factory implements Factory<Helper> {
  @Override
  public Helper get() {
    return newInstance();
  }

  public static Helper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Helper newInstance() {
    return new Helper();
  }

  /**
   * The JVM initializes this holder only on the first call to create(), and only once, so every
   * caller shares the same factory.
   */
  private static final class InstanceHolder {
    private static final Helper_Factory INSTANCE = new Helper_Factory();
  }
}
