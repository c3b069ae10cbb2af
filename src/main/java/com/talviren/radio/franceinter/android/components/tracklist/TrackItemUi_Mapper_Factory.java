/*
 * Supplies TrackItemUi.Mapper objects through Dagger's Factory contract. The Context is fetched
 * from its provider only when get() runs, not when the factory is built, and each get() call
 * returns a fresh Mapper made by newInstance.
 */
package com.talviren.radio.franceinter.android.components.tracklist;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackItemUi_Mapper_Factory implements Factory<TrackItemUi.Mapper> {
  private final Provider<Context> contextProvider;

  public TrackItemUi_Mapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TrackItemUi_Mapper_Factory create(Provider<Context> contextProvider) {
    return new TrackItemUi_Mapper_Factory(contextProvider);
  }

  public static TrackItemUi.Mapper newInstance(Context context) {
    return new TrackItemUi.Mapper(context);
  }

  @Override
  public TrackItemUi.Mapper get() {
    return newInstance(contextProvider.get());
  }
}
