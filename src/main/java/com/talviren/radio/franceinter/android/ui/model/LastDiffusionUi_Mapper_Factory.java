/*
 * Dagger factory for LastDiffusionUi.Mapper.
 */
package com.talviren.radio.franceinter.android.ui.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastDiffusionUi_Mapper_Factory implements Factory<LastDiffusionUi.Mapper> {
  private final Provider<Context> contextProvider;

  public LastDiffusionUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LastDiffusionUi.Mapper get() {
    // Resolves the Context provider on every call, so each get returns a new Mapper.
    return newInstance(contextProvider.get());
  }

  public static LastDiffusionUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new LastDiffusionUi_Mapper_Factory(contextProvider);
  }

  public static LastDiffusionUi.Mapper newInstance(Context context) {
    return new LastDiffusionUi.Mapper(context);
  }
}
