/*
 * Builds PackageInfoDomain objects. get() takes a PackageManager from the stored provider and
 * passes it to newInstance, which calls the constructor. create only wraps a provider in a new
 * factory.
 */
package com.talviren.radio.franceinter.android.domain.packageinfo;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInfoDomain_Factory implements Factory<PackageInfoDomain> {
  private final Provider<PackageManager> packageManagerProvider;

  public PackageInfoDomain_Factory(Provider<PackageManager> packageManagerProvider) {
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public PackageInfoDomain get() {
    // The provider is asked again on every call, so whether the PackageManager is shared depends
    // on that provider.
    return newInstance(packageManagerProvider.get());
  }

  public static PackageInfoDomain_Factory create(
      Provider<PackageManager> packageManagerProvider) {
    return new PackageInfoDomain_Factory(packageManagerProvider);
  }

  public static PackageInfoDomain newInstance(PackageManager packageManager) {
    return new PackageInfoDomain(packageManager);
  }
}
