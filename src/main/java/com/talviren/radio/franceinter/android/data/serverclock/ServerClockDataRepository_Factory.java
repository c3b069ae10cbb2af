/*
 * Builds a ServerClockDataRepository whose single dependency, a ServerClockDatastore, comes from a
 * provider held by the factory. get asks that provider once per call and passes the result to
 * newInstance, which runs the constructor. create is a static alternative to the constructor with
 * the same effect.
 */
package com.talviren.radio.franceinter.android.data.serverclock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerClockDataRepository_Factory implements Factory<ServerClockDataRepository> {
  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  public ServerClockDataRepository_Factory(
      Provider<ServerClockDatastore> serverClockDatastoreProvider) {
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
  }

  @Override
  public ServerClockDataRepository get() {
    return newInstance(serverClockDatastoreProvider.get());
  }

  public static ServerClockDataRepository_Factory create(
      Provider<ServerClockDatastore> serverClockDatastoreProvider) {
    return new ServerClockDataRepository_Factory(serverClockDatastoreProvider);
  }

  public static ServerClockDataRepository newInstance(ServerClockDatastore serverClockDatastore) {
    return new ServerClockDataRepository(serverClockDatastore);
  }
}
