/*
 * Produces PublicCruiser objects for Dagger, with the same four dependencies as LiveCruiser:
 * Context, EventBus, a base URL string and a ServerClockDatastore. The providers are stored
 * untouched at construction. Only get() pulls a value from each one, then passes them positionally
 * to newInstance, so each call yields a new PublicCruiser. newInstance also serves callers that
 * already hold the four objects.
 */
package com.talviren.radio.franceinter.android.data.access.webservice;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PublicCruiser_Factory implements Factory<PublicCruiser> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The base URL is the only String dependency; it reaches the PublicCruiser constructor purely by
   * its third position.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  public PublicCruiser_Factory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<String> baseUrlProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
  }

  public static PublicCruiser_Factory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<String> baseUrlProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider) {
    return new PublicCruiser_Factory(contextProvider, eventBusProvider, baseUrlProvider, serverClockDatastoreProvider);
  }

  public static PublicCruiser newInstance(Context context, EventBus eventBus, String baseUrl,
      ServerClockDatastore serverClockDatastore) {
    return new PublicCruiser(context, eventBus, baseUrl, serverClockDatastore);
  }

  @Override
  public PublicCruiser get() {
    // The four providers are read in the same order as the constructor parameters. Changing that
    // order without matching the PublicCruiser constructor would hand it the wrong values.
    return newInstance(contextProvider.get(), eventBusProvider.get(), baseUrlProvider.get(), serverClockDatastoreProvider.get());
  }
}
