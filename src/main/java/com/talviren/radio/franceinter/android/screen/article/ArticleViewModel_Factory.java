/*
 * Dagger factory for ArticleViewModel that holds eight providers, one per constructor argument: an
 * article use case, three tracking use cases, a smart-feed use case, a build-config use case, the
 * ArticleDetailUi mapper and a coroutine dispatcher. get() resolves every provider and passes the
 * values through newInstance, the only place the constructor is called. create() and the public
 * constructor are interchangeable ways to build the factory.
 */
package com.talviren.radio.franceinter.android.screen.article;

import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchVisitedArticleUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackArticleViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.article.usecase.ArticleUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainSmartFeedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<OutbrainSmartFeedUseCase> outbrainSmartFeedUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<ArticleUseCase> articleUseCaseProvider;

  private final Provider<TrackArticleViewScreenUseCase> trackArticleViewScreenUseCaseProvider;

  private final Provider<TrackBatchVisitedArticleUseCase> trackBatchVisitedArticleUseCaseProvider;

  /**
   * Same type that ArticleDetailUi_Mapper_Factory builds from a Context.
   */
  private final Provider<ArticleDetailUi.Mapper> articleDetailUiMapperProvider;

  /**
   * Dispatcher handed to the view model under the name ioDispatcher; this class never uses it
   * itself and only forwards it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Arguments are forwarded by position, so adding a view-model dependency means adding a provider
   * field, a parameter here and in create(), and an argument in both get() and newInstance(), all
   * in the same order as the ArticleViewModel constructor.
   */
  public ArticleViewModel_Factory(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<OutbrainSmartFeedUseCase> outbrainSmartFeedUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<ArticleUseCase> articleUseCaseProvider,
      Provider<TrackArticleViewScreenUseCase> trackArticleViewScreenUseCaseProvider,
      Provider<TrackBatchVisitedArticleUseCase> trackBatchVisitedArticleUseCaseProvider,
      Provider<ArticleDetailUi.Mapper> articleDetailUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.outbrainSmartFeedUseCaseProvider = outbrainSmartFeedUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.articleUseCaseProvider = articleUseCaseProvider;
    this.trackArticleViewScreenUseCaseProvider = trackArticleViewScreenUseCaseProvider;
    this.trackBatchVisitedArticleUseCaseProvider = trackBatchVisitedArticleUseCaseProvider;
    this.articleDetailUiMapperProvider = articleDetailUiMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Builds a brand-new ArticleViewModel on every call, invoking each provider's get() in field
   * order because Java evaluates arguments left to right; nothing is retained between calls.
   */
  @Override
  public ArticleViewModel get() {
    return newInstance(debugAppBuildConfigUseCaseProvider.get(), outbrainSmartFeedUseCaseProvider.get(), trackClickUseCaseProvider.get(), articleUseCaseProvider.get(), trackArticleViewScreenUseCaseProvider.get(), trackBatchVisitedArticleUseCaseProvider.get(), articleDetailUiMapperProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the concrete factory type rather than just
   * Factory<ArticleViewModel>.
   */
  public static ArticleViewModel_Factory create(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<OutbrainSmartFeedUseCase> outbrainSmartFeedUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<ArticleUseCase> articleUseCaseProvider,
      Provider<TrackArticleViewScreenUseCase> trackArticleViewScreenUseCaseProvider,
      Provider<TrackBatchVisitedArticleUseCase> trackBatchVisitedArticleUseCaseProvider,
      Provider<ArticleDetailUi.Mapper> articleDetailUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ArticleViewModel_Factory(debugAppBuildConfigUseCaseProvider, outbrainSmartFeedUseCaseProvider, trackClickUseCaseProvider, articleUseCaseProvider, trackArticleViewScreenUseCaseProvider, trackBatchVisitedArticleUseCaseProvider, articleDetailUiMapperProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path that skips the providers, so callers can pass dependencies they have
   * already built; no argument is checked for null here.
   */
  public static ArticleViewModel newInstance(
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase,
      OutbrainSmartFeedUseCase outbrainSmartFeedUseCase, TrackClickUseCase trackClickUseCase,
      ArticleUseCase articleUseCase,
      TrackArticleViewScreenUseCase trackArticleViewScreenUseCase,
      TrackBatchVisitedArticleUseCase trackBatchVisitedArticleUseCase,
      ArticleDetailUi.Mapper articleDetailUiMapper, CoroutineDispatcher ioDispatcher) {
    return new ArticleViewModel(debugAppBuildConfigUseCase, outbrainSmartFeedUseCase, trackClickUseCase, articleUseCase, trackArticleViewScreenUseCase, trackBatchVisitedArticleUseCase, articleDetailUiMapper, ioDispatcher);
  }
}
