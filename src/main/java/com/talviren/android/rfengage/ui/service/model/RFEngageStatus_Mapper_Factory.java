/*
 * Supplies RFEngageStatus.Mapper objects that take no dependencies. create always returns the one
 * shared factory, built on first use inside InstanceHolder, yet each get builds a new Mapper.
 */
package com.talviren.android.rfengage.ui.service.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RFEngageStatus_Mapper_Factory implements Factory<RFEngageStatus.Mapper> {
  @Override
  public RFEngageStatus.Mapper get() {
    return newInstance();
  }

  public static RFEngageStatus_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RFEngageStatus.Mapper newInstance() {
    return new RFEngageStatus.Mapper();
  }

  private static final class InstanceHolder {
    private static final RFEngageStatus_Mapper_Factory INSTANCE = new RFEngageStatus_Mapper_Factory();
  }
}
