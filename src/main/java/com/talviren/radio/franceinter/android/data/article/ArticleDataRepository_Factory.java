/*
 * Supplies ArticleDataRepository instances to Dagger from two providers, one for the
 * ArticleDatastore and one for the ArticleDto.Mapper. create captures the providers without
 * resolving them. get resolves both and hands them to newInstance in datastore-then-mapper order,
 * which matches the repository constructor.
 */
package com.talviren.radio.franceinter.android.data.article;

import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDataRepository_Factory implements Factory<ArticleDataRepository> {
  private final Provider<ArticleDatastore> articleDatastoreProvider;

  private final Provider<ArticleDto.Mapper> articleMapperProvider;

  public ArticleDataRepository_Factory(Provider<ArticleDatastore> articleDatastoreProvider,
      Provider<ArticleDto.Mapper> articleMapperProvider) {
    this.articleDatastoreProvider = articleDatastoreProvider;
    this.articleMapperProvider = articleMapperProvider;
  }

  @Override
  public ArticleDataRepository get() {
    // Both providers are resolved on every call, so each new repository receives whatever
    // instances their scopes yield.
    return newInstance(articleDatastoreProvider.get(), articleMapperProvider.get());
  }

  public static ArticleDataRepository_Factory create(
      Provider<ArticleDatastore> articleDatastoreProvider,
      Provider<ArticleDto.Mapper> articleMapperProvider) {
    return new ArticleDataRepository_Factory(articleDatastoreProvider, articleMapperProvider);
  }

  public static ArticleDataRepository newInstance(ArticleDatastore articleDatastore,
      ArticleDto.Mapper articleMapper) {
    return new ArticleDataRepository(articleDatastore, articleMapper);
  }
}
