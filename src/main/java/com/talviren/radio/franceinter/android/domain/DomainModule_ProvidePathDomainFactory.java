/*
 * Supplies PathDomain objects by passing an EventBus and a PathDatastore, taken from the stored
 * providers, to DomainModule.providePathDomain. A null module result raises a
 * NullPointerException.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.path.PathDatastore;
import com.talviren.radio.franceinter.android.domain.path.PathDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvidePathDomainFactory implements Factory<PathDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PathDatastore> pathDatastoreProvider;

  public DomainModule_ProvidePathDomainFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<PathDatastore> pathDatastoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.pathDatastoreProvider = pathDatastoreProvider;
  }

  @Override
  public PathDomain get() {
    // The EventBus provider is asked before the PathDatastore provider, matching the module
    // method's parameter order. Both are asked anew on each call, and the module runs again every
    // time.
    return providePathDomain(module, eventBusProvider.get(), pathDatastoreProvider.get());
  }

  public static DomainModule_ProvidePathDomainFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<PathDatastore> pathDatastoreProvider) {
    return new DomainModule_ProvidePathDomainFactory(module, eventBusProvider, pathDatastoreProvider);
  }

  public static PathDomain providePathDomain(DomainModule instance, EventBus eventBus,
      PathDatastore pathDatastore) {
    return Preconditions.checkNotNullFromProvides(instance.providePathDomain(eventBus, pathDatastore));
  }
}
