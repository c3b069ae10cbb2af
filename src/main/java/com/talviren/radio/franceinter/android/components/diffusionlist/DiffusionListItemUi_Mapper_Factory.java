/*
 * Builds DiffusionListItemUi.Mapper instances for Dagger. get() takes a Context from the stored
 * provider and hands it to newInstance, so each call constructs a new Mapper. Callers that already
 * hold a Context can call newInstance directly.
 */
package com.talviren.radio.franceinter.android.components.diffusionlist;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiffusionListItemUi_Mapper_Factory implements Factory<DiffusionListItemUi.Mapper> {
  private final Provider<Context> contextProvider;

  public DiffusionListItemUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DiffusionListItemUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new DiffusionListItemUi_Mapper_Factory(contextProvider);
  }

  public static DiffusionListItemUi.Mapper newInstance(Context context) {
    return new DiffusionListItemUi.Mapper(context);
  }

  @Override
  public DiffusionListItemUi.Mapper get() {
    return newInstance(contextProvider.get());
  }
}
