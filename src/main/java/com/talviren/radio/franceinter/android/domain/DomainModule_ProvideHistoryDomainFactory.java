/*
 * Supplies HistoryDomain objects by calling DomainModule.provideHistoryDomain with a
 * HistoryDatastore and an EventBus taken from the stored providers. get() resolves both providers
 * on every call, datastore first, and the static method turns a null module result into a
 * NullPointerException.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.history.HistoryDatastore;
import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideHistoryDomainFactory implements Factory<HistoryDomain> {
  private final DomainModule module;

  private final Provider<HistoryDatastore> historyDatastoreProvider;

  private final Provider<EventBus> eventBusProvider;

  public DomainModule_ProvideHistoryDomainFactory(DomainModule module,
      Provider<HistoryDatastore> historyDatastoreProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.historyDatastoreProvider = historyDatastoreProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public HistoryDomain get() {
    // Nothing is cached: a second get() calls both providers and the module again. Whether two
    // calls share an instance depends on the providers and the module.
    return provideHistoryDomain(module, historyDatastoreProvider.get(), eventBusProvider.get());
  }

  public static DomainModule_ProvideHistoryDomainFactory create(DomainModule module,
      Provider<HistoryDatastore> historyDatastoreProvider, Provider<EventBus> eventBusProvider) {
    return new DomainModule_ProvideHistoryDomainFactory(module, historyDatastoreProvider, eventBusProvider);
  }

  public static HistoryDomain provideHistoryDomain(DomainModule instance,
      HistoryDatastore historyDatastore, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDomain(historyDatastore, eventBus));
  }
}
