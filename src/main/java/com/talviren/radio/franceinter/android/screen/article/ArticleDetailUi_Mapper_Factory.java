/*
 * Dagger factory that builds the nested ArticleDetailUi.Mapper from a provided Context; this is
 * the same mapper type that ArticleViewModel_Factory takes through one of its providers.
 */
package com.talviren.radio.franceinter.android.screen.article;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailUi_Mapper_Factory implements Factory<ArticleDetailUi.Mapper> {
  private final Provider<Context> contextProvider;

  public ArticleDetailUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call pulls a Context from the provider and constructs a new Mapper, so any sharing of one
   * mapper has to happen outside this class.
   */
  @Override
  public ArticleDetailUi.Mapper get() {
    return newInstance(contextProvider.get());
  }

  public static ArticleDetailUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new ArticleDetailUi_Mapper_Factory(contextProvider);
  }

  public static ArticleDetailUi.Mapper newInstance(Context context) {
    return new ArticleDetailUi.Mapper(context);
  }
}
