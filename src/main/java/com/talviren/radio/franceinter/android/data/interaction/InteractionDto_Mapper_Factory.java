/*
 * Dagger factory for InteractionDto.Mapper: each get() takes a Gson from the provider and builds a
 * new mapper around it, and newInstance does the same with a Gson the caller already has.
 */
package com.talviren.radio.franceinter.android.data.interaction;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractionDto_Mapper_Factory implements Factory<InteractionDto.Mapper> {
  private final Provider<Gson> gsonProvider;

  public InteractionDto_Mapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public InteractionDto.Mapper get() {
    return newInstance(gsonProvider.get());
  }

  public static InteractionDto_Mapper_Factory create(Provider<Gson> gsonProvider) {
    return new InteractionDto_Mapper_Factory(gsonProvider);
  }

  public static InteractionDto.Mapper newInstance(Gson gson) {
    return new InteractionDto.Mapper(gson);
  }
}
