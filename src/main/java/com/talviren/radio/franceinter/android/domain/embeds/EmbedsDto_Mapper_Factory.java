/*
 * Supplies EmbedsDto.Mapper to Dagger by resolving an image mapper and an audio mapper from their
 * providers and passing both to the mapper's constructor.
 */
package com.talviren.radio.franceinter.android.domain.embeds;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmbedsDto_Mapper_Factory implements Factory<EmbedsDto.Mapper> {
  private final Provider<EmbedImageDto.Mapper> embedImageDtoMapperProvider;

  private final Provider<EmbedAudioDto.Mapper> embedAudioDtoMapperProvider;

  public EmbedsDto_Mapper_Factory(Provider<EmbedImageDto.Mapper> embedImageDtoMapperProvider,
      Provider<EmbedAudioDto.Mapper> embedAudioDtoMapperProvider) {
    this.embedImageDtoMapperProvider = embedImageDtoMapperProvider;
    this.embedAudioDtoMapperProvider = embedAudioDtoMapperProvider;
  }

  @Override
  public EmbedsDto.Mapper get() {
    // Both providers are asked on every call, so whether the two child mappers are shared depends
    // on their bindings; the argument order, image then audio, must match the constructor.
    return newInstance(embedImageDtoMapperProvider.get(), embedAudioDtoMapperProvider.get());
  }

  /**
   * Unlike the dependency-free mapper factories, each call builds a new factory.
   */
  public static EmbedsDto_Mapper_Factory create(
      Provider<EmbedImageDto.Mapper> embedImageDtoMapperProvider,
      Provider<EmbedAudioDto.Mapper> embedAudioDtoMapperProvider) {
    return new EmbedsDto_Mapper_Factory(embedImageDtoMapperProvider, embedAudioDtoMapperProvider);
  }

  public static EmbedsDto.Mapper newInstance(EmbedImageDto.Mapper embedImageDtoMapper,
      EmbedAudioDto.Mapper embedAudioDtoMapper) {
    return new EmbedsDto.Mapper(embedImageDtoMapper, embedAudioDtoMapper);
  }
}
