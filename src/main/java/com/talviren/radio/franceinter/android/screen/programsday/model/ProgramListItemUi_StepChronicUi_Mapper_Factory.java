/*
 * Builds StepChronicUi.Mapper objects from a Context for Dagger. create stores the Context
 * provider and get reads it on every call. The static newInstance does the construction, so code
 * that already holds a Context can call newInstance directly.
 */
package com.talviren.radio.franceinter.android.screen.programsday.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramListItemUi_StepChronicUi_Mapper_Factory implements Factory<ProgramListItemUi.StepChronicUi.Mapper> {
  private final Provider<Context> contextProvider;

  public ProgramListItemUi_StepChronicUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgramListItemUi.StepChronicUi.Mapper get() {
    // Each call returns a new mapper, and the factory keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static ProgramListItemUi_StepChronicUi_Mapper_Factory create(
      Provider<Context> contextProvider) {
    return new ProgramListItemUi_StepChronicUi_Mapper_Factory(contextProvider);
  }

  public static ProgramListItemUi.StepChronicUi.Mapper newInstance(Context context) {
    return new ProgramListItemUi.StepChronicUi.Mapper(context);
  }
}
