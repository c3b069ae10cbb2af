/*
 * Supplies DiffusionDto.Mapper instances to Dagger, built from six nested mappers for shows,
 * taxonomies, embeds, manifestations, diffusion history and personalities. The factory holds one
 * provider per nested mapper. get() asks each provider for a mapper and passes all six to
 * newInstance, which always constructs a new DiffusionDto.Mapper. The static create method and the
 * constructor are equivalent ways to assemble the factory, and nothing is resolved until get() is
 * called. Fields, constructor, create, newInstance and get all list the mappers in one order,
 * which has to stay aligned with the DiffusionDto.Mapper constructor.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.model;

import com.talviren.radio.franceinter.android.domain.embeds.EmbedsDto;
import com.talviren.radio.franceinter.android.domain.history.model.DiffusionHistoryDto;
import com.talviren.radio.franceinter.android.domain.manifestation.model.ManifestationDto;
import com.talviren.radio.franceinter.android.domain.personality.PersonalityDto;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;
import com.talviren.radio.franceinter.android.domain.taxonomy.model.TaxonomyDto;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The target is the nested Mapper type of DiffusionDto, not DiffusionDto itself.
 */
public final class DiffusionDto_Mapper_Factory implements Factory<DiffusionDto.Mapper> {
  private final Provider<ShowDto.Mapper> showDtoMapperProvider;

  private final Provider<TaxonomyDto.Mapper> taxonomyDtoMapperProvider;

  private final Provider<EmbedsDto.Mapper> embedsDtoMapperProvider;

  private final Provider<ManifestationDto.Mapper> manifestationDtoMapperProvider;

  private final Provider<DiffusionHistoryDto.Mapper> diffusionHistoryDtoMapperProvider;

  private final Provider<PersonalityDto.Mapper> personalityDtoMapperProvider;

  /**
   * Keeps the six providers as given; a null provider is not caught here and would only throw when
   * get() calls it.
   */
  public DiffusionDto_Mapper_Factory(Provider<ShowDto.Mapper> showDtoMapperProvider,
      Provider<TaxonomyDto.Mapper> taxonomyDtoMapperProvider,
      Provider<EmbedsDto.Mapper> embedsDtoMapperProvider,
      Provider<ManifestationDto.Mapper> manifestationDtoMapperProvider,
      Provider<DiffusionHistoryDto.Mapper> diffusionHistoryDtoMapperProvider,
      Provider<PersonalityDto.Mapper> personalityDtoMapperProvider) {
    this.showDtoMapperProvider = showDtoMapperProvider;
    this.taxonomyDtoMapperProvider = taxonomyDtoMapperProvider;
    this.embedsDtoMapperProvider = embedsDtoMapperProvider;
    this.manifestationDtoMapperProvider = manifestationDtoMapperProvider;
    this.diffusionHistoryDtoMapperProvider = diffusionHistoryDtoMapperProvider;
    this.personalityDtoMapperProvider = personalityDtoMapperProvider;
  }

  public static DiffusionDto_Mapper_Factory create(Provider<ShowDto.Mapper> showDtoMapperProvider,
      Provider<TaxonomyDto.Mapper> taxonomyDtoMapperProvider,
      Provider<EmbedsDto.Mapper> embedsDtoMapperProvider,
      Provider<ManifestationDto.Mapper> manifestationDtoMapperProvider,
      Provider<DiffusionHistoryDto.Mapper> diffusionHistoryDtoMapperProvider,
      Provider<PersonalityDto.Mapper> personalityDtoMapperProvider) {
    return new DiffusionDto_Mapper_Factory(showDtoMapperProvider, taxonomyDtoMapperProvider, embedsDtoMapperProvider, manifestationDtoMapperProvider, diffusionHistoryDtoMapperProvider, personalityDtoMapperProvider);
  }

  /**
   * Constructs the mapper from ready nested mappers with no provider involved, so callers can
   * supply their own instances.
   */
  public static DiffusionDto.Mapper newInstance(ShowDto.Mapper showDtoMapper,
      TaxonomyDto.Mapper taxonomyDtoMapper, EmbedsDto.Mapper embedsDtoMapper,
      ManifestationDto.Mapper manifestationDtoMapper,
      DiffusionHistoryDto.Mapper diffusionHistoryDtoMapper,
      PersonalityDto.Mapper personalityDtoMapper) {
    return new DiffusionDto.Mapper(showDtoMapper, taxonomyDtoMapper, embedsDtoMapper, manifestationDtoMapper, diffusionHistoryDtoMapper, personalityDtoMapper);
  }

  @Override
  public DiffusionDto.Mapper get() {
    // One get() call queries each of the six providers exactly once, in the listed order.
    return newInstance(showDtoMapperProvider.get(), taxonomyDtoMapperProvider.get(), embedsDtoMapperProvider.get(), manifestationDtoMapperProvider.get(), diffusionHistoryDtoMapperProvider.get(), personalityDtoMapperProvider.get());
  }
}
