/*
 * Supplies RFEngageInteraction.Mapper objects without dependencies. create always hands back one
 * shared factory, which the nested holder class builds on first access, while every get call
 * builds a new Mapper.
 */
package com.talviren.android.rfengage.ui.service.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RFEngageInteraction_Mapper_Factory implements Factory<RFEngageInteraction.Mapper> {
  @Override
  public RFEngageInteraction.Mapper get() {
    return newInstance();
  }

  public static RFEngageInteraction_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RFEngageInteraction.Mapper newInstance() {
    return new RFEngageInteraction.Mapper();
  }

  private static final class InstanceHolder {
    private static final RFEngageInteraction_Mapper_Factory INSTANCE = new RFEngageInteraction_Mapper_Factory();
  }
}
