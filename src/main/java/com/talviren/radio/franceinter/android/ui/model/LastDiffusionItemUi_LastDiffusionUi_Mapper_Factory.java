/*
 * Produces the nested LastDiffusionItemUi.LastDiffusionUi.Mapper for Dagger. get() resolves a
 * Context from the stored provider and hands it to newInstance, which calls the mapper's
 * constructor. The factory keeps no state beyond the provider.
 */
package com.talviren.radio.franceinter.android.ui.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastDiffusionItemUi_LastDiffusionUi_Mapper_Factory implements Factory<LastDiffusionItemUi.LastDiffusionUi.Mapper> {
  private final Provider<Context> contextProvider;

  public LastDiffusionItemUi_LastDiffusionUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LastDiffusionItemUi.LastDiffusionUi.Mapper get() {
    // A new mapper is built on every call, so any reuse must come from the caller.
    return newInstance(contextProvider.get());
  }

  public static LastDiffusionItemUi_LastDiffusionUi_Mapper_Factory create(
      Provider<Context> contextProvider) {
    return new LastDiffusionItemUi_LastDiffusionUi_Mapper_Factory(contextProvider);
  }

  public static LastDiffusionItemUi.LastDiffusionUi.Mapper newInstance(Context context) {
    return new LastDiffusionItemUi.LastDiffusionUi.Mapper(context);
  }
}
