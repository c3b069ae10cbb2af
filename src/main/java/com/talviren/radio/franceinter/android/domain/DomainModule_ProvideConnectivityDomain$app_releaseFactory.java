/*
 * Supplies a ConnectivityDomain that the module builds from a Context and an EventBus. The factory
 * holds the module and two providers, and get() resolves both on every call. It forwards them,
 * with the module, to the static method, and keeps no instance between calls.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideConnectivityDomain$app_releaseFactory implements Factory<ConnectivityDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public DomainModule_ProvideConnectivityDomain$app_releaseFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ConnectivityDomain get() {
    // Context is fetched before EventBus because Java evaluates arguments left to right; this
    // order matches the module method's parameter list.
    return provideConnectivityDomain$app_release(module, contextProvider.get(), eventBusProvider.get());
  }

  public static DomainModule_ProvideConnectivityDomain$app_releaseFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    return new DomainModule_ProvideConnectivityDomain$app_releaseFactory(module, contextProvider, eventBusProvider);
  }

  public static ConnectivityDomain provideConnectivityDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus) {
    // Rejects a null result with a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(instance.provideConnectivityDomain$app_release(context, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
