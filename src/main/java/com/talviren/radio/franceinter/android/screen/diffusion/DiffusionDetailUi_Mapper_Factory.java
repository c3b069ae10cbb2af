/*
 * Supplies DiffusionDetailUi.Mapper objects built from an Android Context. get pulls a Context
 * from the stored provider and hands it to newInstance, which calls the Mapper constructor. Each
 * get therefore returns a new Mapper.
 */
package com.talviren.radio.franceinter.android.screen.diffusion;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiffusionDetailUi_Mapper_Factory implements Factory<DiffusionDetailUi.Mapper> {
  private final Provider<Context> contextProvider;

  public DiffusionDetailUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiffusionDetailUi.Mapper get() {
    return newInstance(contextProvider.get());
  }

  public static DiffusionDetailUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new DiffusionDetailUi_Mapper_Factory(contextProvider);
  }

  /**
   * Can be called with a Context already in hand, bypassing the provider entirely.
   */
  public static DiffusionDetailUi.Mapper newInstance(Context context) {
    return new DiffusionDetailUi.Mapper(context);
  }
}
