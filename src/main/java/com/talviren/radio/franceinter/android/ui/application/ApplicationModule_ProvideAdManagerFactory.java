/*
 * Provides AdManager to Dagger by calling the module's no-argument provideAdManager on each get,
 * with no dependencies drawn from other providers and nothing cached.
 */
package com.talviren.radio.franceinter.android.ui.application;

import com.talviren.radio.franceinter.android.ui.utils.ad.AdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAdManagerFactory implements Factory<AdManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAdManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AdManager get() {
    return provideAdManager(module);
  }

  public static ApplicationModule_ProvideAdManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAdManagerFactory(module);
  }

  public static AdManager provideAdManager(ApplicationModule instance) {
    // A null from the module raises NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAdManager());
  }
}
