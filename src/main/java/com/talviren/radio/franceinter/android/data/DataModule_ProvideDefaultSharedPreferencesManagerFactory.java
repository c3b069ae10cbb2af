/*
 * Creates a DefaultSharedPreferencesManager from the Context supplied by its provider, calling the
 * module's provideDefaultSharedPreferencesManager and refusing a null result.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Typed as a Factory of the concrete DefaultSharedPreferencesManager rather than the
 * SharedPreferencesManager type that other factories in this package take as input.
 */
public final class DataModule_ProvideDefaultSharedPreferencesManagerFactory implements Factory<DefaultSharedPreferencesManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideDefaultSharedPreferencesManagerFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultSharedPreferencesManager get() {
    // Each call fetches the Context and runs the module method again, and this class keeps no
    // instance between calls.
    return provideDefaultSharedPreferencesManager(module, contextProvider.get());
  }

  public static DataModule_ProvideDefaultSharedPreferencesManagerFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideDefaultSharedPreferencesManagerFactory(module, contextProvider);
  }

  public static DefaultSharedPreferencesManager provideDefaultSharedPreferencesManager(
      DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDefaultSharedPreferencesManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
