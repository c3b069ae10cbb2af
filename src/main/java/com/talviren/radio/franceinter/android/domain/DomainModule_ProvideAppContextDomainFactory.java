/*
 * Produces an AppContextDomain for Dagger by passing a Context, the EventBus, an
 * AppContextDatastore and a ConnectivityDomain to DomainModule.provideAppContextDomain. The
 * providers are stored at construction and resolved only inside get(), which forwards to the
 * static helper that null-checks the result.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.appcontext.AppContextDatastore;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideAppContextDomainFactory implements Factory<AppContextDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppContextDatastore> appContextDatastoreProvider;

  private final Provider<ConnectivityDomain> connectivityDomainProvider;

  /**
   * Only stores the module and the four providers; no dependency is created until get() is called.
   */
  public DomainModule_ProvideAppContextDomainFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<AppContextDatastore> appContextDatastoreProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.appContextDatastoreProvider = appContextDatastoreProvider;
    this.connectivityDomainProvider = connectivityDomainProvider;
  }

  public static DomainModule_ProvideAppContextDomainFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<AppContextDatastore> appContextDatastoreProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider) {
    return new DomainModule_ProvideAppContextDomainFactory(module, contextProvider, eventBusProvider, appContextDatastoreProvider, connectivityDomainProvider);
  }

  /**
   * Usable without a factory instance. A null return from the module method makes
   * checkNotNullFromProvides throw a NullPointerException.
   */
  public static AppContextDomain provideAppContextDomain(DomainModule instance, Context context,
      EventBus eventBus, AppContextDatastore appContextDatastore,
      ConnectivityDomain connectivityDomain) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppContextDomain(context, eventBus, appContextDatastore, connectivityDomain));
  }

  @Override
  public AppContextDomain get() {
    // Arguments are evaluated left to right, so the ConnectivityDomain is the last dependency
    // fetched. A provider failure stops the call before the module runs. Each get() builds through
    // the module again.
    return provideAppContextDomain(module, contextProvider.get(), eventBusProvider.get(), appContextDatastoreProvider.get(), connectivityDomainProvider.get());
  }
}
