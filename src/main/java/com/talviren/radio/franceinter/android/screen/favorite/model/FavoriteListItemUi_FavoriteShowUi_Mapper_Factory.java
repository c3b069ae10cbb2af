/*
 * Supplies Dagger with FavoriteListItemUi.FavoriteShowUi.Mapper instances, each built around a
 * Context taken from an injected provider.
 */
package com.talviren.radio.franceinter.android.screen.favorite.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

// Factory for FavoriteListItemUi.FavoriteShowUi.Mapper
public final class FavoriteListItemUi_FavoriteShowUi_Mapper_Factory implements Factory<FavoriteListItemUi.FavoriteShowUi.Mapper> {
  private final Provider<Context> contextProvider;

  public FavoriteListItemUi_FavoriteShowUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteListItemUi.FavoriteShowUi.Mapper get() {
    // The provider is read on every call, so each get() builds a new Mapper and nothing is cached
    // here.
    return newInstance(contextProvider.get());
  }

  public static FavoriteListItemUi_FavoriteShowUi_Mapper_Factory create(
      Provider<Context> contextProvider) {
    return new FavoriteListItemUi_FavoriteShowUi_Mapper_Factory(contextProvider);
  }

  /**
   * This is static, so a caller that already holds a Context can build a Mapper without any
   * provider.
   */
  public static FavoriteListItemUi.FavoriteShowUi.Mapper newInstance(Context context) {
    return new FavoriteListItemUi.FavoriteShowUi.Mapper(context);
  }
}
