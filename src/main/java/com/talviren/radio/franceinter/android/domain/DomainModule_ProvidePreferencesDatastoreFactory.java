/*
 * Binds PreferencesDatastore by resolving a PreferencesDatastoreImpl on each get() and letting
 * DomainModule.providePreferencesDatastore decide what is returned under the interface type.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.preferences.PreferencesDatastoreImpl;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidePreferencesDatastoreFactory implements Factory<PreferencesDatastore> {
  private final DomainModule module;

  private final Provider<PreferencesDatastoreImpl> preferencesDataRepositoryProvider;

  public DomainModule_ProvidePreferencesDatastoreFactory(DomainModule module,
      Provider<PreferencesDatastoreImpl> preferencesDataRepositoryProvider) {
    this.module = module;
    this.preferencesDataRepositoryProvider = preferencesDataRepositoryProvider;
  }

  @Override
  public PreferencesDatastore get() {
    // The implementation is fetched anew on every call, and nothing is cached in this factory.
    return providePreferencesDatastore(module, preferencesDataRepositoryProvider.get());
  }

  public static DomainModule_ProvidePreferencesDatastoreFactory create(DomainModule module,
      Provider<PreferencesDatastoreImpl> preferencesDataRepositoryProvider) {
    return new DomainModule_ProvidePreferencesDatastoreFactory(module, preferencesDataRepositoryProvider);
  }

  public static PreferencesDatastore providePreferencesDatastore(DomainModule instance,
      PreferencesDatastoreImpl preferencesDataRepository) {
    // A null returned by the module method turns into a NullPointerException here instead of
    // reaching the code that injects a PreferencesDatastore.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesDatastore(preferencesDataRepository));
  }
}
