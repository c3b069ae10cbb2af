/*
 * Builds a HistoryDomain for the dependency graph. get draws a HistoryDatastore and then an
 * EventBus from their providers and passes both, with the stored DomainModule, to the module's
 * provideHistoryDomain$app_release. Nothing is resolved at construction, and every get call
 * repeats both lookups and the module call.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.history.HistoryDatastore;
import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideHistoryDomain$app_releaseFactory implements Factory<HistoryDomain> {
  private final DomainModule module;

  private final Provider<HistoryDatastore> historyDatastoreProvider;

  private final Provider<EventBus> eventBusProvider;

  public DomainModule_ProvideHistoryDomain$app_releaseFactory(DomainModule module,
      Provider<HistoryDatastore> historyDatastoreProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.historyDatastoreProvider = historyDatastoreProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Whether repeated calls return the same HistoryDomain is decided by the providers and the
   * module, not here. If the datastore provider throws, the EventBus is never requested.
   */
  @Override
  public HistoryDomain get() {
    return provideHistoryDomain$app_release(module, historyDatastoreProvider.get(), eventBusProvider.get());
  }

  public static DomainModule_ProvideHistoryDomain$app_releaseFactory create(DomainModule module,
      Provider<HistoryDatastore> historyDatastoreProvider, Provider<EventBus> eventBusProvider) {
    return new DomainModule_ProvideHistoryDomain$app_releaseFactory(module, historyDatastoreProvider, eventBusProvider);
  }

  /**
   * Throws a NullPointerException with the quoted message when the module returns null; otherwise
   * it returns the module's result as is.
   */
  public static HistoryDomain provideHistoryDomain$app_release(DomainModule instance,
      HistoryDatastore historyDatastore, EventBus eventBus) {
    return Preconditions.checkNotNull(instance.provideHistoryDomain$app_release(historyDatastore, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
