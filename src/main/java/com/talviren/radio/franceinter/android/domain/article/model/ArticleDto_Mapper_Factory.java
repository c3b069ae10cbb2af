/*
 * Dagger factory that builds an ArticleDto.Mapper from five dependencies: a Context and the
 * personality, main-resource, taxonomy and embeds mappers. create wraps the five providers in a
 * factory. Each get() call asks every provider for a value and hands the results to newInstance,
 * which calls the Mapper constructor. The factory caches nothing itself, so every get() builds a
 * new Mapper. Whether the dependencies passed in are shared depends on their own providers.
 */
package com.talviren.radio.franceinter.android.domain.article.model;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.embeds.EmbedsDto;
import com.talviren.radio.franceinter.android.domain.personality.PersonalityDto;
import com.talviren.radio.franceinter.android.domain.taxonomy.model.TaxonomyDto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDto_Mapper_Factory implements Factory<ArticleDto.Mapper> {
  private final Provider<Context> contextProvider;

  private final Provider<PersonalityDto.Mapper> personnalityMapperProvider;

  private final Provider<MainResourceDto.Mapper> mainResourceMapperProvider;

  private final Provider<TaxonomyDto.Mapper> taxonomyMapperProvider;

  private final Provider<EmbedsDto.Mapper> embedsDtoMapperProvider;

  /**
   * The providers are only stored here; none of them is asked for a value until get() runs.
   */
  public ArticleDto_Mapper_Factory(
      Provider<Context> contextProvider,
      Provider<PersonalityDto.Mapper> personnalityMapperProvider,
      Provider<MainResourceDto.Mapper> mainResourceMapperProvider,
      Provider<TaxonomyDto.Mapper> taxonomyMapperProvider,
      Provider<EmbedsDto.Mapper> embedsDtoMapperProvider) {
    this.contextProvider = contextProvider;
    this.personnalityMapperProvider = personnalityMapperProvider;
    this.mainResourceMapperProvider = mainResourceMapperProvider;
    this.taxonomyMapperProvider = taxonomyMapperProvider;
    this.embedsDtoMapperProvider = embedsDtoMapperProvider;
  }

  public static ArticleDto_Mapper_Factory create(
      Provider<Context> contextProvider,
      Provider<PersonalityDto.Mapper> personnalityMapperProvider,
      Provider<MainResourceDto.Mapper> mainResourceMapperProvider,
      Provider<TaxonomyDto.Mapper> taxonomyMapperProvider,
      Provider<EmbedsDto.Mapper> embedsDtoMapperProvider) {
    return new ArticleDto_Mapper_Factory(contextProvider, personnalityMapperProvider, mainResourceMapperProvider, taxonomyMapperProvider, embedsDtoMapperProvider);
  }

  /**
   * Lets code build a Mapper from ready-made dependencies without going through providers. The
   * arguments are passed in the same order as the Mapper constructor's parameters.
   */
  public static ArticleDto.Mapper newInstance(Context context,
      PersonalityDto.Mapper personnalityMapper, MainResourceDto.Mapper mainResourceMapper,
      TaxonomyDto.Mapper taxonomyMapper, EmbedsDto.Mapper embedsDtoMapper) {
    return new ArticleDto.Mapper(context, personnalityMapper, mainResourceMapper, taxonomyMapper, embedsDtoMapper);
  }

  @Override
  public ArticleDto.Mapper get() {
    // Each call resolves all five providers again, in constructor order. If any provider fails, no
    // Mapper is built.
    return newInstance(contextProvider.get(), personnalityMapperProvider.get(), mainResourceMapperProvider.get(), taxonomyMapperProvider.get(), embedsDtoMapperProvider.get());
  }
}
