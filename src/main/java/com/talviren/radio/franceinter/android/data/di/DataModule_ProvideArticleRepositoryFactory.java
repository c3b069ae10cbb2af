/*
 * Exposes ArticleDataRepository as the ArticleRepository interface for Dagger by handing the
 * provider's instance to DataModule.provideArticleRepository. get repeats the lookup and the
 * module call on every invocation, with no caching in this class.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.article.ArticleDataRepository;
import com.talviren.radio.franceinter.android.domain.article.ArticleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideArticleRepositoryFactory implements Factory<ArticleRepository> {
  private final DataModule module;

  private final Provider<ArticleDataRepository> articleDataRepositoryProvider;

  public DataModule_ProvideArticleRepositoryFactory(DataModule module,
      Provider<ArticleDataRepository> articleDataRepositoryProvider) {
    this.module = module;
    this.articleDataRepositoryProvider = articleDataRepositoryProvider;
  }

  @Override
  public ArticleRepository get() {
    return provideArticleRepository(module, articleDataRepositoryProvider.get());
  }

  public static DataModule_ProvideArticleRepositoryFactory create(DataModule module,
      Provider<ArticleDataRepository> articleDataRepositoryProvider) {
    return new DataModule_ProvideArticleRepositoryFactory(module, articleDataRepositoryProvider);
  }

  public static ArticleRepository provideArticleRepository(DataModule instance,
      ArticleDataRepository articleDataRepository) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so an ArticleRepository is never injected as null by this path.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleRepository(articleDataRepository));
  }
}
