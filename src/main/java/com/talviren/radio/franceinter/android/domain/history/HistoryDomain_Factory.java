/*
 * Supplies HistoryDomain objects to Dagger by constructor injection. get draws a HistoryDatastore
 * and an EventBus from the two providers and passes both to the HistoryDomain constructor. create
 * wraps the providers in a factory, and newInstance builds the domain from values the caller
 * already holds, without providers.
 */
package com.talviren.radio.franceinter.android.domain.history;

import com.talviren.radio.franceinter.android.data.history.HistoryDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HistoryDomain_Factory implements Factory<HistoryDomain> {
  private final Provider<HistoryDatastore> historyDatastoreProvider;

  private final Provider<EventBus> eventBusProvider;

  public HistoryDomain_Factory(Provider<HistoryDatastore> historyDatastoreProvider,
      Provider<EventBus> eventBusProvider) {
    this.historyDatastoreProvider = historyDatastoreProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public HistoryDomain get() {
    // The providers are read in constructor argument order, datastore first, each on every call.
    return newInstance(historyDatastoreProvider.get(), eventBusProvider.get());
  }

  public static HistoryDomain_Factory create(Provider<HistoryDatastore> historyDatastoreProvider,
      Provider<EventBus> eventBusProvider) {
    return new HistoryDomain_Factory(historyDatastoreProvider, eventBusProvider);
  }

  public static HistoryDomain newInstance(HistoryDatastore historyDatastore, EventBus eventBus) {
    return new HistoryDomain(historyDatastore, eventBus);
  }
}
