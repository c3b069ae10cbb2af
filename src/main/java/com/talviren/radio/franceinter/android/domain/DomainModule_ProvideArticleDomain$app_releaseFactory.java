/*
 * Builds an ArticleDomain by handing a context, an event bus, an article datastore, a markdown
 * renderer and a local embed datastore to the module's provider method. The constructor or
 * create() stores the module and five providers. get() then pulls one value from each provider and
 * forwards them through the static method, which rejects a null result. Nothing is cached in this
 * class, so each get() call asks the module again.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore;
import com.talviren.radio.franceinter.android.domain.article.ArticleDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideArticleDomain$app_releaseFactory implements Factory<ArticleDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ArticleDatastore> articleDatastoreProvider;

  private final Provider<MarkdownRenderer> markdownRendererProvider;

  private final Provider<LocalEmbedDatastore> localEmbedDatastoreProvider;

  public DomainModule_ProvideArticleDomain$app_releaseFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<ArticleDatastore> articleDatastoreProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.articleDatastoreProvider = articleDatastoreProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.localEmbedDatastoreProvider = localEmbedDatastoreProvider;
  }

  @Override
  public ArticleDomain get() {
    // Java evaluates arguments left to right, so the providers are queried in the order context,
    // event bus, article datastore, renderer, local embed datastore. A provider that throws stops
    // the later ones from being asked.
    return provideArticleDomain$app_release(module, contextProvider.get(), eventBusProvider.get(), articleDatastoreProvider.get(), markdownRendererProvider.get(), localEmbedDatastoreProvider.get());
  }

  public static DomainModule_ProvideArticleDomain$app_releaseFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<ArticleDatastore> articleDatastoreProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider) {
    return new DomainModule_ProvideArticleDomain$app_releaseFactory(module, contextProvider, eventBusProvider, articleDatastoreProvider, markdownRendererProvider, localEmbedDatastoreProvider);
  }

  public static ArticleDomain provideArticleDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus, ArticleDatastore articleDatastore,
      MarkdownRenderer markdownRenderer, LocalEmbedDatastore localEmbedDatastore) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null; the incoming arguments themselves are passed on unchecked.
    return Preconditions.checkNotNull(instance.provideArticleDomain$app_release(context, eventBus, articleDatastore, markdownRenderer, localEmbedDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
