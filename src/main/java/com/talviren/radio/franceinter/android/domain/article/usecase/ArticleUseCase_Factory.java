/*
 * Builds ArticleUseCase objects by holding one Provider per constructor dependency and resolving
 * them only when an instance is requested. A component can call create once, keep the factory, and
 * call get whenever it needs a use case. Each get asks all five providers for a value and passes
 * them to newInstance, which calls the ArticleUseCase constructor directly. Whether two use cases
 * share a dependency depends on how each provider is scoped, not on this class.
 */
package com.talviren.radio.franceinter.android.domain.article.usecase;

import android.content.Context;

import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore;
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleUseCase_Factory implements Factory<ArticleUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<ArticleDatastore> articleDatastoreProvider;

  private final Provider<MarkdownRenderer> markdownRendererProvider;

  private final Provider<LocalEmbedDatastore> localEmbedDatastoreProvider;

  private final Provider<ArticleDto.Mapper> articleDtoMapperProvider;

  /**
   * Only stores the providers; nothing is fetched here, so building the factory has no side
   * effects on the dependencies.
   */
  public ArticleUseCase_Factory(Provider<Context> contextProvider,
      Provider<ArticleDatastore> articleDatastoreProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider,
      Provider<ArticleDto.Mapper> articleDtoMapperProvider) {
    this.contextProvider = contextProvider;
    this.articleDatastoreProvider = articleDatastoreProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.localEmbedDatastoreProvider = localEmbedDatastoreProvider;
    this.articleDtoMapperProvider = articleDtoMapperProvider;
  }

  @Override
  public ArticleUseCase get() {
    // Each provider's get runs once per call, in constructor-parameter order, and a provider that
    // throws stops the build before any use case exists; every call returns a new ArticleUseCase.
    return newInstance(contextProvider.get(), articleDatastoreProvider.get(), markdownRendererProvider.get(), localEmbedDatastoreProvider.get(), articleDtoMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor; like it, it stores the providers without resolving them.
   */
  public static ArticleUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ArticleDatastore> articleDatastoreProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider,
      Provider<ArticleDto.Mapper> articleDtoMapperProvider) {
    return new ArticleUseCase_Factory(contextProvider, articleDatastoreProvider, markdownRendererProvider, localEmbedDatastoreProvider, articleDtoMapperProvider);
  }

  /**
   * Skips providers for callers that already hold resolved dependencies; the arguments go to the
   * constructor unchecked, so a null is passed on as is.
   */
  public static ArticleUseCase newInstance(Context context, ArticleDatastore articleDatastore,
      MarkdownRenderer markdownRenderer, LocalEmbedDatastore localEmbedDatastore,
      ArticleDto.Mapper articleDtoMapper) {
    return new ArticleUseCase(context, articleDatastore, markdownRenderer, localEmbedDatastore, articleDtoMapper);
  }
}
