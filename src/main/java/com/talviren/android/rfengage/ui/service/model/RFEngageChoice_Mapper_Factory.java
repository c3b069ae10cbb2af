/*
 * Supplies RFEngageChoice.Mapper objects that take no dependencies. create always returns the one
 * shared factory, built on first use inside InstanceHolder, yet each get builds a new Mapper.
 */
package com.talviren.android.rfengage.ui.service.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RFEngageChoice_Mapper_Factory implements Factory<RFEngageChoice.Mapper> {
  @Override
  public RFEngageChoice.Mapper get() {
    return newInstance();
  }

  public static RFEngageChoice_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RFEngageChoice.Mapper newInstance() {
    return new RFEngageChoice.Mapper();
  }

  private static final class InstanceHolder {
    private static final RFEngageChoice_Mapper_Factory INSTANCE = new RFEngageChoice_Mapper_Factory();
  }
}
