/*
 * Dagger Factory for TrackArticleViewScreenUseCase, which receives both its dependencies, an
 * ArticleRepository and an AnalyticDomain, through the constructor. Unlike the click use cases in
 * this package, it has no field injection step. Each get() call reads both providers and builds a
 * new instance through newInstance. create() wraps the providers, and newInstance accepts plain
 * values.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.article.ArticleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackArticleViewScreenUseCase_Factory implements Factory<TrackArticleViewScreenUseCase> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackArticleViewScreenUseCase_Factory(Provider<ArticleRepository> articleRepositoryProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.analyticDomainProvider = analyticDomainProvider;
  }

  @Override
  public TrackArticleViewScreenUseCase get() {
    // The repository is passed first and the domain second, matching the constructor's parameter
    // order.
    return newInstance(articleRepositoryProvider.get(), analyticDomainProvider.get());
  }

  public static TrackArticleViewScreenUseCase_Factory create(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackArticleViewScreenUseCase_Factory(articleRepositoryProvider, analyticDomainProvider);
  }

  public static TrackArticleViewScreenUseCase newInstance(ArticleRepository articleRepository,
      AnalyticDomain analyticDomain) {
    return new TrackArticleViewScreenUseCase(articleRepository, analyticDomain);
  }
}
