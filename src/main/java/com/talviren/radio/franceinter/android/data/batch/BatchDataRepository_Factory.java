/*
 * Supplies BatchDataRepository instances to Dagger. It needs no dependencies, so create hands out
 * one shared factory, while get and newInstance build a new repository on each call.
 */
package com.talviren.radio.franceinter.android.data.batch;

import dagger.internal.Factory;

public final class BatchDataRepository_Factory implements Factory<BatchDataRepository> {
  @Override
  public BatchDataRepository get() {
    return newInstance();
  }

  public static BatchDataRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BatchDataRepository newInstance() {
    return new BatchDataRepository();
  }

  /**
   * The JVM creates INSTANCE the first time this holder class is used, which happens when create
   * first runs.
   */
  private static final class InstanceHolder {
    private static final BatchDataRepository_Factory INSTANCE = new BatchDataRepository_Factory();
  }
}
