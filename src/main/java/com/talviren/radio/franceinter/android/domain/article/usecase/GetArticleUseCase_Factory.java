/*
 * Builds GetArticleUseCase instances with both constructor and field injection. get first
 * constructs the use case with an EventBus from its provider. It then sets articleDomain through
 * GetArticleUseCase_MembersInjector, so an instance returned from get has both dependencies set.
 */
package com.talviren.radio.franceinter.android.domain.article.usecase;

import com.talviren.radio.franceinter.android.domain.article.ArticleDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetArticleUseCase_Factory implements Factory<GetArticleUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ArticleDomain> articleDomainProvider;

  public GetArticleUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<ArticleDomain> articleDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.articleDomainProvider = articleDomainProvider;
  }

  @Override
  public GetArticleUseCase get() {
    // Construction must come first, because the field setter needs an existing instance to write
    // articleDomain into.
    GetArticleUseCase instance = new GetArticleUseCase(eventBusProvider.get());
    GetArticleUseCase_MembersInjector.injectArticleDomain(instance, articleDomainProvider.get());
    return instance;
  }

  public static GetArticleUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<ArticleDomain> articleDomainProvider) {
    return new GetArticleUseCase_Factory(eventBusProvider, articleDomainProvider);
  }

  /**
   * Runs only the constructor, so articleDomain stays null until a caller injects it separately.
   */
  public static GetArticleUseCase newInstance(EventBus eventBus) {
    return new GetArticleUseCase(eventBus);
  }
}
