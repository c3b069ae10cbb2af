/*
 * Supplies the nested ManifestationDto.Mapper for Dagger. The mapper takes no dependencies, so one
 * shared factory serves all callers.
 */
package com.talviren.radio.franceinter.android.domain.manifestation.model;

import dagger.internal.Factory;

public final class ManifestationDto_Mapper_Factory implements Factory<ManifestationDto.Mapper> {
  @Override
  public ManifestationDto.Mapper get() {
    return newInstance();
  }

  public static ManifestationDto_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManifestationDto.Mapper newInstance() {
    return new ManifestationDto.Mapper();
  }

  /**
   * This holder is initialized on the first create() call, and the JVM makes that initialization
   * happen only once.
   */
  private static final class InstanceHolder {
    private static final ManifestationDto_Mapper_Factory INSTANCE = new ManifestationDto_Mapper_Factory();
  }
}
