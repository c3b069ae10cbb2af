/*
 * Supplies a ShowDomain by fetching an EventBus and a ShowDatastore from their providers on every
 * get() and passing them to the DomainModule. Nothing is cached between calls, and the constructor
 * does nothing beyond storing references.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.show.ShowDatastore;
import com.talviren.radio.franceinter.android.domain.show.ShowDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideShowDomain$app_releaseFactory implements Factory<ShowDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ShowDatastore> showDatastoreProvider;

  public DomainModule_ProvideShowDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<ShowDatastore> showDatastoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.showDatastoreProvider = showDatastoreProvider;
  }

  @Override
  public ShowDomain get() {
    // The EventBus is fetched first, then the ShowDatastore, and the module is called only if both
    // lookups succeed.
    return provideShowDomain$app_release(module, eventBusProvider.get(), showDatastoreProvider.get());
  }

  public static DomainModule_ProvideShowDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<ShowDatastore> showDatastoreProvider) {
    return new DomainModule_ProvideShowDomain$app_releaseFactory(module, eventBusProvider, showDatastoreProvider);
  }

  /**
   * Returns the module's result as is when it is non-null. A null raises a NullPointerException
   * with the fixed message.
   */
  public static ShowDomain provideShowDomain$app_release(DomainModule instance, EventBus eventBus,
      ShowDatastore showDatastore) {
    return Preconditions.checkNotNull(instance.provideShowDomain$app_release(eventBus, showDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
