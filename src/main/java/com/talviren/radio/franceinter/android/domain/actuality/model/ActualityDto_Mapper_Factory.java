/*
 * Supplies ActualityDto.Mapper instances for Dagger. get() reads the diffusion, show and article
 * mapper providers in that order and passes the results to newInstance, which builds a new
 * ActualityDto.Mapper on each call. create() only stores the providers, so nothing is resolved
 * until get() runs.
 */
package com.talviren.radio.franceinter.android.domain.actuality.model;

import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActualityDto_Mapper_Factory implements Factory<ActualityDto.Mapper> {
  private final Provider<DiffusionDto.Mapper> diffusionMapperProvider;

  private final Provider<ShowDto.Mapper> showMapperProvider;

  private final Provider<ArticleDto.Mapper> articleMapperProvider;

  public ActualityDto_Mapper_Factory(Provider<DiffusionDto.Mapper> diffusionMapperProvider,
      Provider<ShowDto.Mapper> showMapperProvider,
      Provider<ArticleDto.Mapper> articleMapperProvider) {
    this.diffusionMapperProvider = diffusionMapperProvider;
    this.showMapperProvider = showMapperProvider;
    this.articleMapperProvider = articleMapperProvider;
  }

  @Override
  public ActualityDto.Mapper get() {
    // A new outer mapper is built on each call, but the three nested mappers are whatever their
    // providers return, whether shared or fresh.
    return newInstance(diffusionMapperProvider.get(), showMapperProvider.get(), articleMapperProvider.get());
  }

  public static ActualityDto_Mapper_Factory create(
      Provider<DiffusionDto.Mapper> diffusionMapperProvider,
      Provider<ShowDto.Mapper> showMapperProvider,
      Provider<ArticleDto.Mapper> articleMapperProvider) {
    return new ActualityDto_Mapper_Factory(diffusionMapperProvider, showMapperProvider, articleMapperProvider);
  }

  // Builds the mapper from ready mappers with no provider involved; the parameter order follows
  // the ActualityDto.Mapper constructor.
  public static ActualityDto.Mapper newInstance(DiffusionDto.Mapper diffusionMapper,
      ShowDto.Mapper showMapper, ArticleDto.Mapper articleMapper) {
    return new ActualityDto.Mapper(diffusionMapper, showMapper, articleMapper);
  }
}
