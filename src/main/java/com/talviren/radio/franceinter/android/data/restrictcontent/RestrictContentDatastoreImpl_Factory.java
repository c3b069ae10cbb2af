/*
 * Supplies RestrictContentDatastoreImpl objects, which need no dependencies. get() builds a new
 * one through newInstance on every call.
 */
package com.talviren.radio.franceinter.android.data.restrictcontent;

import dagger.internal.Factory;

public final class RestrictContentDatastoreImpl_Factory
    implements Factory<RestrictContentDatastoreImpl> {
  @Override
  public RestrictContentDatastoreImpl get() {
    return newInstance();
  }

  public static RestrictContentDatastoreImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestrictContentDatastoreImpl newInstance() {
    return new RestrictContentDatastoreImpl();
  }

  /**
   * Lazy holder: the JVM initializes this class once, on the first call to create(), so every
   * create() call returns the same factory.
   */
  private static final class InstanceHolder {
    private static final RestrictContentDatastoreImpl_Factory INSTANCE =
        new RestrictContentDatastoreImpl_Factory();
  }
}
