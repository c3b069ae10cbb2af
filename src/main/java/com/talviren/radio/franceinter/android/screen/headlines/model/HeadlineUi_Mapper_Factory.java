/*
 * Supplies dependency-free HeadlineUi.Mapper objects: create hands out one shared factory, yet get
 * still builds a new Mapper on each call.
 */
package com.talviren.radio.franceinter.android.screen.headlines.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HeadlineUi_Mapper_Factory implements Factory<HeadlineUi.Mapper> {
  @Override
  public HeadlineUi.Mapper get() {
    return newInstance();
  }

  public static HeadlineUi_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeadlineUi.Mapper newInstance() {
    return new HeadlineUi.Mapper();
  }

  // Defers building INSTANCE until create first runs, and class initialization ensures it is built
  // only once.
  private static final class InstanceHolder {
    private static final HeadlineUi_Mapper_Factory INSTANCE = new HeadlineUi_Mapper_Factory();
  }
}
