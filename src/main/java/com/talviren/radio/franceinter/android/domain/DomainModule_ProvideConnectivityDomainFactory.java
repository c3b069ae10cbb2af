/*
 * Supplies a ConnectivityDomain to Dagger, built by DomainModule.provideConnectivityDomain from a
 * Context and the EventBus. The constructor and create only store the providers. get() resolves
 * them and passes them through the static helper, which throws if the module returns null.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideConnectivityDomainFactory implements Factory<ConnectivityDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public DomainModule_ProvideConnectivityDomainFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static DomainModule_ProvideConnectivityDomainFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    return new DomainModule_ProvideConnectivityDomainFactory(module, contextProvider, eventBusProvider);
  }

  /**
   * Same construction path as get(), for callers already holding both arguments. A null module
   * result raises a NullPointerException.
   */
  public static ConnectivityDomain provideConnectivityDomain(DomainModule instance, Context context,
      EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityDomain(context, eventBus));
  }

  @Override
  public ConnectivityDomain get() {
    // No caching here: each call resolves both providers, Context first, and calls the module
    // again.
    return provideConnectivityDomain(module, contextProvider.get(), eventBusProvider.get());
  }
}
