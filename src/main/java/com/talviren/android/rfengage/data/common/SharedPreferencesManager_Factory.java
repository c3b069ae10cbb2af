/*
 * Dagger factory for SharedPreferencesManager: create wraps a Gson provider, and each get() asks
 * that provider for a Gson and passes it to newInstance, which calls the constructor directly.
 * Nothing is cached in this class, so every get() call builds a new manager.
 */
package com.talviren.android.rfengage.data.common;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedPreferencesManager_Factory implements Factory<SharedPreferencesManager> {
  private final Provider<Gson> gsonProvider;

  public SharedPreferencesManager_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    return newInstance(gsonProvider.get());
  }

  public static SharedPreferencesManager_Factory create(Provider<Gson> gsonProvider) {
    return new SharedPreferencesManager_Factory(gsonProvider);
  }

  public static SharedPreferencesManager newInstance(Gson gson) {
    return new SharedPreferencesManager(gson);
  }
}
