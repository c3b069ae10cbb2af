/*
 * Dagger factory that builds a new SegmentChoiceMapper on every get or newInstance call, while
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
public final class SegmentChoiceMapper_Factory implements Factory<SegmentChoiceMapper> {
  @Override
  public SegmentChoiceMapper get() {
    return newInstance();
  }

  public static SegmentChoiceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SegmentChoiceMapper newInstance() {
    return new SegmentChoiceMapper();
  }

  // Holder idiom: INSTANCE is built on first use of create, and class initialization makes that
  // thread-safe.
  private static final class InstanceHolder {
    private static final SegmentChoiceMapper_Factory INSTANCE = new SegmentChoiceMapper_Factory();
  }
}
