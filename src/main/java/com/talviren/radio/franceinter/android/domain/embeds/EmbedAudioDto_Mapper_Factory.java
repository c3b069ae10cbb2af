/*
 * Supplies EmbedAudioDto.Mapper to Dagger; the mapper needs no dependencies, so get simply builds
 * a new one on every call.
 */
package com.talviren.radio.franceinter.android.domain.embeds;

import dagger.internal.Factory;

public final class EmbedAudioDto_Mapper_Factory implements Factory<EmbedAudioDto.Mapper> {
  @Override
  public EmbedAudioDto.Mapper get() {
    return newInstance();
  }

  public static EmbedAudioDto_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmbedAudioDto.Mapper newInstance() {
    return new EmbedAudioDto.Mapper();
  }

  /**
   * Lazy holder: the single shared factory is created when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final EmbedAudioDto_Mapper_Factory INSTANCE = new EmbedAudioDto_Mapper_Factory();
  }
}
