/*
 * Supplies ShowDetailUi.Mapper to Dagger's graph: each get() asks the Context provider afresh and
 * hands the result to newInstance, which constructs a new Mapper.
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
public final class ShowDetailUi_Mapper_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public ShowDetailUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShowDetailUi.Mapper get() {
    return newInstance(contextProvider.get());
  }

  // Only wraps the constructor, so every call returns a separate factory over the same provider.
  public static ShowDetailUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new ShowDetailUi_Mapper_Factory(contextProvider);
  }

  public static ShowDetailUi.Mapper newInstance(Context context) {
    return new ShowDetailUi.Mapper(context);
  }
}
