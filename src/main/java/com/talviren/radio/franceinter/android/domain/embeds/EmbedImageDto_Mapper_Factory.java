/*
 * Supplies EmbedImageDto.Mapper to Dagger; with no dependencies to resolve, get constructs a fresh
 * mapper on each call.
 */
package com.talviren.radio.franceinter.android.domain.embeds;

import dagger.internal.Factory;

public final class EmbedImageDto_Mapper_Factory implements Factory<EmbedImageDto.Mapper> {
  @Override
  public EmbedImageDto.Mapper get() {
    return newInstance();
  }

  public static EmbedImageDto_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmbedImageDto.Mapper newInstance() {
    return new EmbedImageDto.Mapper();
  }

  /**
   * Holder class, so the one shared factory exists only once create is first called.
   */
  private static final class InstanceHolder {
    private static final EmbedImageDto_Mapper_Factory INSTANCE = new EmbedImageDto_Mapper_Factory();
  }
}
