/*
 * Sets the articleDomain field of a GetArticleUseCase that has already been built. injectMembers
 * fetches a value from the stored provider and hands it to the static injectArticleDomain.
 * GetArticleUseCase_Factory also calls that method directly, so both paths end in the same
 * assignment.
 */
package com.talviren.radio.franceinter.android.domain.article.usecase;

import com.talviren.radio.franceinter.android.domain.article.ArticleDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetArticleUseCase_MembersInjector implements MembersInjector<GetArticleUseCase> {
  private final Provider<ArticleDomain> articleDomainProvider;

  public GetArticleUseCase_MembersInjector(Provider<ArticleDomain> articleDomainProvider) {
    this.articleDomainProvider = articleDomainProvider;
  }

  public static MembersInjector<GetArticleUseCase> create(
      Provider<ArticleDomain> articleDomainProvider) {
    return new GetArticleUseCase_MembersInjector(articleDomainProvider);
  }

  @Override
  public void injectMembers(GetArticleUseCase instance) {
    injectArticleDomain(instance, articleDomainProvider.get());
  }

  /**
   * Writes straight to the public field and overwrites any earlier value; a null argument is
   * stored as it is.
   */
  public static void injectArticleDomain(GetArticleUseCase instance, ArticleDomain articleDomain) {
    instance.articleDomain = articleDomain;
  }
}
