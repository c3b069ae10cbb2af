/*
 * Supplies MigrationRFUseCase for Dagger, built from a RemoteConfigDatastore and a
 * PackageInfoDomain. The providers are kept from the constructor or create(). get() resolves both,
 * remote config first, and passes them to newInstance. newInstance can also be called directly
 * with objects that are already built.
 */
package com.talviren.radio.franceinter.android.domain.migrationrf;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.domain.packageinfo.PackageInfoDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationRFUseCase_Factory implements Factory<MigrationRFUseCase> {
  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  private final Provider<PackageInfoDomain> packageInfoDomainProvider;

  public MigrationRFUseCase_Factory(
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<PackageInfoDomain> packageInfoDomainProvider) {
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    this.packageInfoDomainProvider = packageInfoDomainProvider;
  }

  @Override
  public MigrationRFUseCase get() {
    // Both providers are resolved anew on each call, so every get() yields a separate
    // MigrationRFUseCase instance.
    return newInstance(remoteConfigDatastoreProvider.get(), packageInfoDomainProvider.get());
  }

  public static MigrationRFUseCase_Factory create(
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<PackageInfoDomain> packageInfoDomainProvider) {
    return new MigrationRFUseCase_Factory(remoteConfigDatastoreProvider, packageInfoDomainProvider);
  }

  /**
   * The parameter order follows the MigrationRFUseCase constructor.
   */
  public static MigrationRFUseCase newInstance(RemoteConfigDatastore remoteConfigDatastore,
      PackageInfoDomain packageInfoDomain) {
    return new MigrationRFUseCase(remoteConfigDatastore, packageInfoDomain);
  }
}
