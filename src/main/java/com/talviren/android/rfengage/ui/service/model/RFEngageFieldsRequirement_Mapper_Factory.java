/*
 * Supplies RFEngageFieldsRequirement.Mapper objects, each built around an
 * RFEngageRequirement.Mapper. get takes a requirement mapper from the stored provider and passes
 * it to newInstance, which runs the mapper constructor. create wraps a provider in a fresh factory
 * rather than reusing a shared one, unlike the no-dependency mapper factories.
 */
package com.talviren.android.rfengage.ui.service.model;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RFEngageFieldsRequirement_Mapper_Factory implements Factory<RFEngageFieldsRequirement.Mapper> {
  private final Provider<RFEngageRequirement.Mapper> rfEngageRequirementMapperProvider;

  public RFEngageFieldsRequirement_Mapper_Factory(
      Provider<RFEngageRequirement.Mapper> rfEngageRequirementMapperProvider) {
    this.rfEngageRequirementMapperProvider = rfEngageRequirementMapperProvider;
  }

  @Override
  public RFEngageFieldsRequirement.Mapper get() {
    // The requirement mapper is requested anew on every get call.
    return newInstance(rfEngageRequirementMapperProvider.get());
  }

  public static RFEngageFieldsRequirement_Mapper_Factory create(
      Provider<RFEngageRequirement.Mapper> rfEngageRequirementMapperProvider) {
    return new RFEngageFieldsRequirement_Mapper_Factory(rfEngageRequirementMapperProvider);
  }

  public static RFEngageFieldsRequirement.Mapper newInstance(
      RFEngageRequirement.Mapper rfEngageRequirementMapper) {
    return new RFEngageFieldsRequirement.Mapper(rfEngageRequirementMapper);
  }
}
