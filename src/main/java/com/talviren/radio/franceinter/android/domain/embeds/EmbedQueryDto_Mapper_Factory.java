/*
 * Supplies EmbedQueryDto.Mapper to Dagger; no dependencies are needed, so get returns a new mapper
 * each time it runs.
 */
package com.talviren.radio.franceinter.android.domain.embeds;

import dagger.internal.Factory;

public final class EmbedQueryDto_Mapper_Factory implements Factory<EmbedQueryDto.Mapper> {
  @Override
  public EmbedQueryDto.Mapper get() {
    return newInstance();
  }

  public static EmbedQueryDto_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmbedQueryDto.Mapper newInstance() {
    return new EmbedQueryDto.Mapper();
  }

  /**
   * Holds the single factory returned by every create call, built on first access.
   */
  private static final class InstanceHolder {
    private static final EmbedQueryDto_Mapper_Factory INSTANCE = new EmbedQueryDto_Mapper_Factory();
  }
}
