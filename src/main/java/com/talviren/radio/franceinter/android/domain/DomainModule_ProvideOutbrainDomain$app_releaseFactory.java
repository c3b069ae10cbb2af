/*
 * Hands out a domain object built by the held DomainModule from an EventBus taken from the stored
 * provider. get() goes through provideInstance, which resolves the bus, and then through the proxy
 * method, which calls the module and rejects a null return. No result is cached, so every get()
 * calls the module again.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideOutbrainDomain$app_releaseFactory implements Factory<OutbrainDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores its arguments. Neither is used until get() runs.
   */
  public DomainModule_ProvideOutbrainDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public OutbrainDomain get() {
    return provideInstance(module, eventBusProvider);
  }

  public static OutbrainDomain provideInstance(DomainModule module,
      Provider<EventBus> eventBusProvider) {
    return proxyProvideOutbrainDomain$app_release(module, eventBusProvider.get());
  }

  public static DomainModule_ProvideOutbrainDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider) {
    return new DomainModule_ProvideOutbrainDomain$app_releaseFactory(module, eventBusProvider);
  }

  public static OutbrainDomain proxyProvideOutbrainDomain$app_release(DomainModule instance,
      EventBus eventBus) {
    // A null return from the module throws NullPointerException with this message rather than
    // passing null to injection sites.
    return Preconditions.checkNotNull(instance.provideOutbrainDomain$app_release(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
