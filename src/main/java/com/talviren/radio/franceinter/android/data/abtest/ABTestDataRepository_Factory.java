/*
 * Wires an ABTestDataRepository to its RemoteConfigDatastore for Dagger. The constructor and
 * create only store the provider. get() resolves the datastore at that moment and passes it to
 * newInstance, which builds a new repository on every call.
 */
package com.talviren.radio.franceinter.android.data.abtest;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ABTestDataRepository_Factory implements Factory<ABTestDataRepository> {
  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public ABTestDataRepository_Factory(Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  public static ABTestDataRepository_Factory create(
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    return new ABTestDataRepository_Factory(remoteConfigDatastoreProvider);
  }

  /**
   * Lets code that already holds a RemoteConfigDatastore build the repository without going
   * through a provider.
   */
  public static ABTestDataRepository newInstance(RemoteConfigDatastore remoteConfigDatastore) {
    return new ABTestDataRepository(remoteConfigDatastore);
  }

  @Override
  public ABTestDataRepository get() {
    return newInstance(remoteConfigDatastoreProvider.get());
  }
}
