/*
 * Exposes PackageManager for injection: get fetches the Application from its provider and passes
 * it to the module's providePackageManager, repeating that on every call.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.app.Application;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final ApplicationModule module;

  /**
   * Takes an Application rather than a general Context, so this binding needs the Application to
   * be available in the graph.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidePackageManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidePackageManagerFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidePackageManagerFactory(module, applicationProvider);
  }

  public static PackageManager providePackageManager(ApplicationModule instance,
      Application application) {
    // Throws NullPointerException if the module yields null instead of a PackageManager.
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager(application));
  }
}
