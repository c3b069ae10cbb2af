/*
 * Supplies NextInteractionUi.Mapper to Dagger's graph, building a new Mapper on each get() from
 * the Context the provider returns at that moment.
 */
package com.talviren.radio.franceinter.android.screen.show.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NextInteractionUi_Mapper_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public NextInteractionUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NextInteractionUi.Mapper get() {
    return newInstance(contextProvider.get());
  }

  public static NextInteractionUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new NextInteractionUi_Mapper_Factory(contextProvider);
  }

  // Builds a Mapper from a Context already in hand, bypassing the provider; get() ends up here as
  // well.
  public static NextInteractionUi.Mapper newInstance(Context context) {
    return new NextInteractionUi.Mapper(context);
  }
}
