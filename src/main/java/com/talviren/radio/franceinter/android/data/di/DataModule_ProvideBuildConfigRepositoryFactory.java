/*
 * Resolves the BuildConfigRepository binding by giving both a ReleaseBuildConfig and a
 * DebugAppBuildConfig to DataModule.provideBuildConfigRepository, which decides what is returned.
 * create stores the module and the two providers. get resolves both providers and then runs the
 * static helper. That helper null-checks the module's answer before Dagger hands it on.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.buildconfig.DebugAppBuildConfig;
import com.talviren.radio.franceinter.android.data.buildconfig.ReleaseBuildConfig;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideBuildConfigRepositoryFactory implements Factory<BuildConfigRepository> {
  private final DataModule module;

  private final Provider<ReleaseBuildConfig> releaseBuildConfigProvider;

  private final Provider<DebugAppBuildConfig> debugAppBuildConfigProvider;

  public DataModule_ProvideBuildConfigRepositoryFactory(DataModule module,
      Provider<ReleaseBuildConfig> releaseBuildConfigProvider,
      Provider<DebugAppBuildConfig> debugAppBuildConfigProvider) {
    this.module = module;
    this.releaseBuildConfigProvider = releaseBuildConfigProvider;
    this.debugAppBuildConfigProvider = debugAppBuildConfigProvider;
  }

  @Override
  public BuildConfigRepository get() {
    // The release provider is asked before the debug provider because Java evaluates arguments
    // left to right. Both are obtained on every get, whatever the module then does with them.
    return provideBuildConfigRepository(module, releaseBuildConfigProvider.get(), debugAppBuildConfigProvider.get());
  }

  public static DataModule_ProvideBuildConfigRepositoryFactory create(DataModule module,
      Provider<ReleaseBuildConfig> releaseBuildConfigProvider,
      Provider<DebugAppBuildConfig> debugAppBuildConfigProvider) {
    return new DataModule_ProvideBuildConfigRepositoryFactory(module, releaseBuildConfigProvider, debugAppBuildConfigProvider);
  }

  public static BuildConfigRepository provideBuildConfigRepository(DataModule instance,
      ReleaseBuildConfig releaseBuildConfig, DebugAppBuildConfig debugAppBuildConfig) {
    // A null returned by the module raises a NullPointerException through
    // checkNotNullFromProvides, so a BuildConfigRepository is never injected as null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfigRepository(releaseBuildConfig, debugAppBuildConfig));
  }
}
