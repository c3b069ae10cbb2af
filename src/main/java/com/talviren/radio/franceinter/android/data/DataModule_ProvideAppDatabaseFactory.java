/*
 * Builds the AppDatabase by passing the current Context from its provider to the module's
 * provideAppDatabase, and turns a null result into an immediate failure.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.access.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideAppDatabaseFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is fetched when get() runs, not when the factory is built, so constructing the
    // factory touches neither the provider nor the module.
    return provideAppDatabase(module, contextProvider.get());
  }

  public static DataModule_ProvideAppDatabaseFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(DataModule instance, Context context) {
    // This static entry point skips the provider, and the caller supplies the Context itself.
    return Preconditions.checkNotNull(instance.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
