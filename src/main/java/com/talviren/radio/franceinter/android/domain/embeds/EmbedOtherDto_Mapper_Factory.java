/*
 * Supplies EmbedOtherDto.Mapper to Dagger; the mapper has no dependencies, so every get call
 * returns a newly constructed mapper.
 */
package com.talviren.radio.franceinter.android.domain.embeds;

import dagger.internal.Factory;

public final class EmbedOtherDto_Mapper_Factory implements Factory<EmbedOtherDto.Mapper> {
  @Override
  public EmbedOtherDto.Mapper get() {
    return newInstance();
  }

  public static EmbedOtherDto_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmbedOtherDto.Mapper newInstance() {
    return new EmbedOtherDto.Mapper();
  }

  /**
   * Lazy holder: create always hands back this one factory, built on first use.
   */
  private static final class InstanceHolder {
    private static final EmbedOtherDto_Mapper_Factory INSTANCE = new EmbedOtherDto_Mapper_Factory();
  }
}
