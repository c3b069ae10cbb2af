/*
 * Builds DebugAppBuildConfigUseCase objects from one BuildConfigRepository provider. create only
 * stores the provider. get resolves it at call time and hands it to newInstance, which calls the
 * constructor.
 */
package com.talviren.radio.franceinter.android.domain.buildconfig.usecase;

import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAppBuildConfigUseCase_Factory implements Factory<DebugAppBuildConfigUseCase> {
  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  public DebugAppBuildConfigUseCase_Factory(
      Provider<BuildConfigRepository> buildConfigRepositoryProvider) {
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
  }

  @Override
  public DebugAppBuildConfigUseCase get() {
    // Resolves the repository on each call, so a provider bound to a different repository yields
    // use cases with different build settings.
    return newInstance(buildConfigRepositoryProvider.get());
  }

  public static DebugAppBuildConfigUseCase_Factory create(
      Provider<BuildConfigRepository> buildConfigRepositoryProvider) {
    return new DebugAppBuildConfigUseCase_Factory(buildConfigRepositoryProvider);
  }

  public static DebugAppBuildConfigUseCase newInstance(
      BuildConfigRepository buildConfigRepository) {
    return new DebugAppBuildConfigUseCase(buildConfigRepository);
  }
}
