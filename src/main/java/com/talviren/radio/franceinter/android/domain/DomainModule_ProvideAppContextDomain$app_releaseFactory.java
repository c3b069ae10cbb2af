/*
 * Supplies an AppContextDomain by gathering a Context, an EventBus, an AppContextDatastore, a
 * ConnectivityDomain and a PlayerDomain from their providers and passing them, with the module, to
 * provideAppContextDomain$app_release. Each get repeats every lookup and the module call, and a
 * null result raises a NullPointerException.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.appcontext.AppContextDatastore;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    })
public final class DomainModule_ProvideAppContextDomain$app_releaseFactory implements Factory<AppContextDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppContextDatastore> appContextDatastoreProvider;

  private final Provider<ConnectivityDomain> connectivityDomainProvider;

  // Requested on every get, so whether callers share one player domain depends on this provider's
  // scoping.
  private final Provider<PlayerDomain> playerDomainProvider;

  public DomainModule_ProvideAppContextDomain$app_releaseFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<AppContextDatastore> appContextDatastoreProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    // Providers are stored unchecked; a null one only fails when get calls it.
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.appContextDatastoreProvider = appContextDatastoreProvider;
    this.connectivityDomainProvider = connectivityDomainProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public AppContextDomain get() {
    // Arguments are evaluated left to right, so the player domain is requested last; an exception
    // from an earlier provider stops the chain before the module runs.
    return provideAppContextDomain$app_release(module, contextProvider.get(), eventBusProvider.get(), appContextDatastoreProvider.get(), connectivityDomainProvider.get(), playerDomainProvider.get());
  }

  public static DomainModule_ProvideAppContextDomain$app_releaseFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<AppContextDatastore> appContextDatastoreProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    // Same as the constructor, with the parameters in the same order.
    return new DomainModule_ProvideAppContextDomain$app_releaseFactory(module, contextProvider, eventBusProvider, appContextDatastoreProvider, connectivityDomainProvider, playerDomainProvider);
  }

  public static AppContextDomain provideAppContextDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus, AppContextDatastore appContextDatastore,
      ConnectivityDomain connectivityDomain, PlayerDomain playerDomain) {
    // Only the module's return value is null-checked, not the dependencies passed in.
    return Preconditions.checkNotNull(instance.provideAppContextDomain$app_release(context, eventBus, appContextDatastore, connectivityDomain, playerDomain), "Cannot return null from a non-@Nullable @Provides method");
  }
}
