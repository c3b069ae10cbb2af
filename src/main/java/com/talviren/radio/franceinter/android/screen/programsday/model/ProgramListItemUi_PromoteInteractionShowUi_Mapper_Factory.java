/*
 * Supplies PromoteInteractionShowUi.Mapper objects to Dagger, building each one from a Context
 * taken from a Provider. create or the constructor wraps the provider in this factory. get reads
 * the provider and passes the Context to newInstance, which is the only place here that calls the
 * mapper's constructor.
 */
package com.talviren.radio.franceinter.android.screen.programsday.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramListItemUi_PromoteInteractionShowUi_Mapper_Factory implements Factory<ProgramListItemUi.PromoteInteractionShowUi.Mapper> {
  private final Provider<Context> contextProvider;

  public ProgramListItemUi_PromoteInteractionShowUi_Mapper_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgramListItemUi.PromoteInteractionShowUi.Mapper get() {
    // Each call asks the provider again and builds a new mapper, so this factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static ProgramListItemUi_PromoteInteractionShowUi_Mapper_Factory create(
      Provider<Context> contextProvider) {
    return new ProgramListItemUi_PromoteInteractionShowUi_Mapper_Factory(contextProvider);
  }

  public static ProgramListItemUi.PromoteInteractionShowUi.Mapper newInstance(Context context) {
    return new ProgramListItemUi.PromoteInteractionShowUi.Mapper(context);
  }
}
