/*
 * Supplies RFEngageRequirement.Mapper objects without dependencies. create always hands back one
 * shared factory, which the nested holder class builds on first access, while every get call
 * builds a new Mapper.
 */
package com.talviren.android.rfengage.ui.service.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RFEngageRequirement_Mapper_Factory implements Factory<RFEngageRequirement.Mapper> {
  @Override
  public RFEngageRequirement.Mapper get() {
    return newInstance();
  }

  public static RFEngageRequirement_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RFEngageRequirement.Mapper newInstance() {
    return new RFEngageRequirement.Mapper();
  }

  private static final class InstanceHolder {
    private static final RFEngageRequirement_Mapper_Factory INSTANCE = new RFEngageRequirement_Mapper_Factory();
  }
}
