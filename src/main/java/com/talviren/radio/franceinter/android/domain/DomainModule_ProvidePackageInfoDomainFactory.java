/*
 * Supplies PackageInfoDomain objects by giving an Android PackageManager from the stored provider
 * to DomainModule.providePackageInfoDomain, and raises a NullPointerException if the module
 * returns null.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.pm.PackageManager;

import com.talviren.radio.franceinter.android.domain.packageinfo.PackageInfoDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidePackageInfoDomainFactory implements Factory<PackageInfoDomain> {
  private final DomainModule module;

  private final Provider<PackageManager> packageManagerProvider;

  public DomainModule_ProvidePackageInfoDomainFactory(DomainModule module,
      Provider<PackageManager> packageManagerProvider) {
    this.module = module;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public PackageInfoDomain get() {
    // The PackageManager is fetched on every call rather than at construction, so the provider is
    // not touched until the first get(). The module method also runs again on each call.
    return providePackageInfoDomain(module, packageManagerProvider.get());
  }

  public static DomainModule_ProvidePackageInfoDomainFactory create(DomainModule module,
      Provider<PackageManager> packageManagerProvider) {
    return new DomainModule_ProvidePackageInfoDomainFactory(module, packageManagerProvider);
  }

  public static PackageInfoDomain providePackageInfoDomain(DomainModule instance,
      PackageManager packageManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageInfoDomain(packageManager));
  }
}
