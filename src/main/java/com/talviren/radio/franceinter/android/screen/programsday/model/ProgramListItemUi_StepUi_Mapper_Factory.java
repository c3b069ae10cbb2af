/*
 * Provides StepUi.Mapper objects from a Context. create keeps the Provider, and get pulls a
 * Context from it and hands it to newInstance, which is the only caller of the mapper constructor.
 */
package com.talviren.radio.franceinter.android.screen.programsday.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramListItemUi_StepUi_Mapper_Factory implements Factory<ProgramListItemUi.StepUi.Mapper> {
  private final Provider<Context> contextProvider;

  public ProgramListItemUi_StepUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgramListItemUi.StepUi.Mapper get() {
    return newInstance(contextProvider.get());
  }

  public static ProgramListItemUi_StepUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new ProgramListItemUi_StepUi_Mapper_Factory(contextProvider);
  }

  /**
   * This method is static, so a mapper can be built without a provider when a Context is already
   * at hand.
   */
  public static ProgramListItemUi.StepUi.Mapper newInstance(Context context) {
    return new ProgramListItemUi.StepUi.Mapper(context);
  }
}
