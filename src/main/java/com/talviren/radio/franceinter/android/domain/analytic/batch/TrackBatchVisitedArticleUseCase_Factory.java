/*
 * Builds TrackBatchVisitedArticleUseCase from providers of the event and article repositories. The
 * factory keeps only the providers. get() resolves both and forwards them to newInstance(), which
 * calls the constructor, so every get() call produces a new use case.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch;

import com.talviren.radio.franceinter.android.domain.article.ArticleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackBatchVisitedArticleUseCase_Factory implements Factory<TrackBatchVisitedArticleUseCase> {
  private final Provider<BatchRepository> batchRepositoryProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  public TrackBatchVisitedArticleUseCase_Factory(Provider<BatchRepository> batchRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider) {
    this.batchRepositoryProvider = batchRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  /**
   * Dependencies are taken in constructor order: event repository first, then article repository.
   */
  @Override
  public TrackBatchVisitedArticleUseCase get() {
    return newInstance(batchRepositoryProvider.get(), articleRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; the providers are stored as given.
   */
  public static TrackBatchVisitedArticleUseCase_Factory create(
      Provider<BatchRepository> batchRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider) {
    return new TrackBatchVisitedArticleUseCase_Factory(batchRepositoryProvider, articleRepositoryProvider);
  }

  public static TrackBatchVisitedArticleUseCase newInstance(BatchRepository batchRepository,
      ArticleRepository articleRepository) {
    return new TrackBatchVisitedArticleUseCase(batchRepository, articleRepository);
  }
}
