/*
 * Supplies DiffusionUi.Mapper objects to Dagger: get takes a Context from the stored provider and
 * hands it to newInstance, which builds a new Mapper on each call.
 */
package com.talviren.radio.franceinter.android.screen.headlines.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiffusionUi_Mapper_Factory implements Factory<DiffusionUi.Mapper> {
  // Queried only inside get, so the Context is resolved lazily, once per Mapper built.
  private final Provider<Context> contextProvider;

  public DiffusionUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiffusionUi.Mapper get() {
    return newInstance(contextProvider.get());
  }

  public static DiffusionUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new DiffusionUi_Mapper_Factory(contextProvider);
  }

  public static DiffusionUi.Mapper newInstance(Context context) {
    return new DiffusionUi.Mapper(context);
  }
}
