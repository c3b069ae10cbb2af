/*
 * Supplies BreakingNewsUi.Mapper objects to Dagger. Each get() resolves a Context from the
 * provider and builds the mapper with it through newInstance; create only wraps the provider.
 */
package com.talviren.radio.franceinter.android.ui.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreakingNewsUi_Mapper_Factory implements Factory<BreakingNewsUi.Mapper> {
  private final Provider<Context> contextProvider;

  public BreakingNewsUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BreakingNewsUi.Mapper get() {
    return newInstance(contextProvider.get());
  }

  public static BreakingNewsUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new BreakingNewsUi_Mapper_Factory(contextProvider);
  }

  public static BreakingNewsUi.Mapper newInstance(Context context) {
    // Can be called directly to build a mapper from a Context without any provider.
    return new BreakingNewsUi.Mapper(context);
  }
}
