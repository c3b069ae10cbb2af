/*
 * Supplies NextDiffusionUi.Mapper to Dagger's graph: get() reads the Context provider once per
 * call and passes the result to newInstance, which builds a new Mapper each time.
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
public final class NextDiffusionUi_Mapper_Factory implements Factory {
  // Never cached here; each Mapper gets whatever Context the provider returns when get() runs.
  private final Provider<Context> contextProvider;

  public NextDiffusionUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NextDiffusionUi.Mapper get() {
    return newInstance(contextProvider.get());
  }

  public static NextDiffusionUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new NextDiffusionUi_Mapper_Factory(contextProvider);
  }

  public static NextDiffusionUi.Mapper newInstance(Context context) {
    return new NextDiffusionUi.Mapper(context);
  }
}
