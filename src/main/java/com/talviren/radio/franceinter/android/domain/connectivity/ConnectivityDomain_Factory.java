/*
 * Supplies ConnectivityDomain instances built from an Android Context and an EventBus, each read
 * from its own provider. get asks both providers again on every call, Context first, and passes
 * the two values to the constructor in that order. create only stores the providers, and
 * newInstance takes both values directly without any provider.
 */
package com.talviren.radio.franceinter.android.domain.connectivity;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ConnectivityDomain_Factory implements Factory<ConnectivityDomain> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public ConnectivityDomain_Factory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ConnectivityDomain get() {
    return new ConnectivityDomain(contextProvider.get(), eventBusProvider.get());
  }

  public static ConnectivityDomain_Factory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    return new ConnectivityDomain_Factory(contextProvider, eventBusProvider);
  }

  public static ConnectivityDomain newInstance(Context context, EventBus eventBus) {
    return new ConnectivityDomain(context, eventBus);
  }
}
