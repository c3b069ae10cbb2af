/*
 * Supplies an AppLinkDomain by fetching an EventBus from its provider and passing it to
 * provideAppLinkDomain$app_release on the held DomainModule. get() runs provideInstance, which
 * resolves the bus, and then the proxy method, which enforces a non-null result. Nothing is
 * cached, so each get() calls the module again.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.domain.applink.AppLinkDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideAppLinkDomain$app_releaseFactory implements Factory<AppLinkDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The module and provider are only stored here and are not used until get() runs.
   */
  public DomainModule_ProvideAppLinkDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AppLinkDomain get() {
    return provideInstance(module, eventBusProvider);
  }

  public static AppLinkDomain provideInstance(DomainModule module,
      Provider<EventBus> eventBusProvider) {
    return proxyProvideAppLinkDomain$app_release(module, eventBusProvider.get());
  }

  public static DomainModule_ProvideAppLinkDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider) {
    return new DomainModule_ProvideAppLinkDomain$app_releaseFactory(module, eventBusProvider);
  }

  public static AppLinkDomain proxyProvideAppLinkDomain$app_release(DomainModule instance,
      EventBus eventBus) {
    // A null return from the module throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideAppLinkDomain$app_release(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
