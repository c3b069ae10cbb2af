/*
 * Dagger factory that builds a new VoxmSegmentMapper on every get or newInstance call, while
 * create always returns one shared factory.
 */
package com.talviren.android.rfengage.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoxmSegmentMapper_Factory implements Factory<VoxmSegmentMapper> {
  @Override
  public VoxmSegmentMapper get() {
    return newInstance();
  }

  public static VoxmSegmentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoxmSegmentMapper newInstance() {
    return new VoxmSegmentMapper();
  }

  // Holder idiom: INSTANCE is built on first use of create, and class initialization makes that
  // thread-safe.
  private static final class InstanceHolder {
    private static final VoxmSegmentMapper_Factory INSTANCE = new VoxmSegmentMapper_Factory();
  }
}
