/*
 * Supplies a PreferencesRepository by asking the DomainModule to build one from a
 * PreferencesDataRepository, fetched fresh on each get(). The constructor and create only store
 * references. get() pulls the data repository, then the static helper calls the module and throws
 * a NullPointerException if the module returns null.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.preferences.PreferencesDataRepository;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidePreferencesRepositoryFactory implements Factory<PreferencesRepository> {
  private final DomainModule module;

  private final Provider<PreferencesDataRepository> preferencesDataRepositoryProvider;

  public DomainModule_ProvidePreferencesRepositoryFactory(DomainModule module,
      Provider<PreferencesDataRepository> preferencesDataRepositoryProvider) {
    this.module = module;
    this.preferencesDataRepositoryProvider = preferencesDataRepositoryProvider;
  }

  @Override
  public PreferencesRepository get() {
    return providePreferencesRepository(module, preferencesDataRepositoryProvider.get());
  }

  public static DomainModule_ProvidePreferencesRepositoryFactory create(DomainModule module,
      Provider<PreferencesDataRepository> preferencesDataRepositoryProvider) {
    return new DomainModule_ProvidePreferencesRepositoryFactory(module, preferencesDataRepositoryProvider);
  }

  /**
   * The module turns the data-layer PreferencesDataRepository into the domain
   * PreferencesRepository. checkNotNull turns a null from it into an exception rather than a null
   * binding.
   */
  public static PreferencesRepository providePreferencesRepository(DomainModule instance,
      PreferencesDataRepository preferencesDataRepository) {
    return Preconditions.checkNotNull(instance.providePreferencesRepository(preferencesDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
