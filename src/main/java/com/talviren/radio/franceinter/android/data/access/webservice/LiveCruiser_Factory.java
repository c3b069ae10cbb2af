/*
 * Assembles a LiveCruiser for Dagger from four dependencies: an Android Context, an EventBus, a
 * base URL string and a ServerClockDatastore. The constructor and create only keep the four
 * providers, and nothing is resolved until get(). get() asks each provider in turn and forwards
 * the values to newInstance. Every get() call therefore builds a separate LiveCruiser with freshly
 * resolved arguments.
 */
package com.talviren.radio.franceinter.android.data.access.webservice;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveCruiser_Factory implements Factory<LiveCruiser> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  public LiveCruiser_Factory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<String> baseUrlProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
  }

  public static LiveCruiser_Factory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<String> baseUrlProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider) {
    return new LiveCruiser_Factory(contextProvider, eventBusProvider, baseUrlProvider, serverClockDatastoreProvider);
  }

  /**
   * Argument order must match the LiveCruiser constructor exactly, because the values are passed
   * straight through by position.
   */
  public static LiveCruiser newInstance(Context context, EventBus eventBus, String baseUrl,
      ServerClockDatastore serverClockDatastore) {
    return new LiveCruiser(context, eventBus, baseUrl, serverClockDatastore);
  }

  @Override
  public LiveCruiser get() {
    // Providers are queried left to right in constructor order. If the LiveCruiser constructor
    // signature changes, this call, newInstance and the stored fields must all be reordered to
    // match.
    return newInstance(contextProvider.get(), eventBusProvider.get(), baseUrlProvider.get(), serverClockDatastoreProvider.get());
  }
}
