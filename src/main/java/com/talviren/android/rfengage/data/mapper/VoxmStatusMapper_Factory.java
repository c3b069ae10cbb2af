/*
 * Dagger factory that builds a new VoxmStatusMapper on every get or newInstance call, while create
 * always returns one shared factory.
 */
package com.talviren.android.rfengage.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoxmStatusMapper_Factory implements Factory<VoxmStatusMapper> {
  @Override
  public VoxmStatusMapper get() {
    return newInstance();
  }

  public static VoxmStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoxmStatusMapper newInstance() {
    return new VoxmStatusMapper();
  }

  // Holder idiom: INSTANCE is built on first use of create, and class initialization makes that
  // thread-safe.
  private static final class InstanceHolder {
    private static final VoxmStatusMapper_Factory INSTANCE = new VoxmStatusMapper_Factory();
  }
}
