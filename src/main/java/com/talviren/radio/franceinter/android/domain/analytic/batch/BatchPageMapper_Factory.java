/*
 * Supplies BatchPageMapper instances to the injector: create() hands out one shared factory, while
 * get() and newInstance() build a new mapper on every call.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch;

import dagger.internal.Factory;

public final class BatchPageMapper_Factory implements Factory<BatchPageMapper> {
  @Override
  public BatchPageMapper get() {
    return newInstance();
  }

  public static BatchPageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BatchPageMapper newInstance() {
    return new BatchPageMapper();
  }

  /**
   * The holder class is initialized only on first use of create(), so the shared factory is built
   * once and lazily.
   */
  private static final class InstanceHolder {
    private static final BatchPageMapper_Factory INSTANCE = new BatchPageMapper_Factory();
  }
}
