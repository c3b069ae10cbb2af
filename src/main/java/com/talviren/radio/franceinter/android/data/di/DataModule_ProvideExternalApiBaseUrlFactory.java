/*
 * Provides a String binding, the external API base URL, by passing a BuildConfigRepository from
 * its provider to DataModule.provideExternalApiBaseUrl. The string is worked out again by the
 * module on each get.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideExternalApiBaseUrlFactory implements Factory<String> {
  private final DataModule module;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  public DataModule_ProvideExternalApiBaseUrlFactory(DataModule module,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider) {
    this.module = module;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
  }

  @Override
  public String get() {
    // Nothing is cached, so a BuildConfigRepository is fetched and the module is consulted for
    // every injection that needs this String.
    return provideExternalApiBaseUrl(module, buildConfigRepositoryProvider.get());
  }

  public static DataModule_ProvideExternalApiBaseUrlFactory create(DataModule module,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider) {
    return new DataModule_ProvideExternalApiBaseUrlFactory(module, buildConfigRepositoryProvider);
  }

  public static String provideExternalApiBaseUrl(DataModule instance,
      BuildConfigRepository buildConfigRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null base URL is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalApiBaseUrl(buildConfigRepository));
  }
}
