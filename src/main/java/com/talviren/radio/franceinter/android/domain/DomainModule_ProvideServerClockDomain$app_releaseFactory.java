/*
 * Provides a ServerClockDomain that the DomainModule builds from a ServerClockDatastore, fetched
 * on each get(). The player, search and step factories in this package all take a
 * ServerClockDomain, so this factory may sit underneath their lookups. This class itself keeps no
 * instance between calls.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideServerClockDomain$app_releaseFactory implements Factory<ServerClockDomain> {
  private final DomainModule module;

  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  public DomainModule_ProvideServerClockDomain$app_releaseFactory(DomainModule module,
      Provider<ServerClockDatastore> serverClockDatastoreProvider) {
    this.module = module;
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
  }

  @Override
  public ServerClockDomain get() {
    return provideServerClockDomain$app_release(module, serverClockDatastoreProvider.get());
  }

  public static DomainModule_ProvideServerClockDomain$app_releaseFactory create(DomainModule module,
      Provider<ServerClockDatastore> serverClockDatastoreProvider) {
    return new DomainModule_ProvideServerClockDomain$app_releaseFactory(module, serverClockDatastoreProvider);
  }

  /**
   * Calls the module with the datastore and returns the result only if it is non-null. Otherwise
   * Preconditions.checkNotNull throws with the fixed message.
   */
  public static ServerClockDomain provideServerClockDomain$app_release(DomainModule instance,
      ServerClockDatastore serverClockDatastore) {
    return Preconditions.checkNotNull(instance.provideServerClockDomain$app_release(serverClockDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
