/*
 * Supplies HeadlineSectionUi.Mapper objects to Dagger: get resolves a Context from its provider
 * and newInstance wraps it in a new Mapper, so nothing is cached between calls.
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
public final class HeadlineSectionUi_Mapper_Factory implements Factory<HeadlineSectionUi.Mapper> {
  private final Provider<Context> contextProvider;

  public HeadlineSectionUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HeadlineSectionUi.Mapper get() {
    return newInstance(contextProvider.get());
  }

  public static HeadlineSectionUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new HeadlineSectionUi_Mapper_Factory(contextProvider);
  }

  // Static so a caller already holding a Context can build the Mapper without a provider; get
  // routes through it.
  public static HeadlineSectionUi.Mapper newInstance(Context context) {
    return new HeadlineSectionUi.Mapper(context);
  }
}
