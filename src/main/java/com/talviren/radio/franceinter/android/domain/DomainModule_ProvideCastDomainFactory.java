/*
 * Creates a CastDomain for Dagger from a Context and the EventBus via
 * DomainModule.provideCastDomain. get() resolves both providers and delegates to the static
 * helper, which null-checks the result.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.cast.CastDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideCastDomainFactory implements Factory<CastDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public DomainModule_ProvideCastDomainFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static DomainModule_ProvideCastDomainFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    return new DomainModule_ProvideCastDomainFactory(module, contextProvider, eventBusProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides if the module returns null, so
   * callers never receive a null CastDomain.
   */
  public static CastDomain provideCastDomain(DomainModule instance, Context context,
      EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideCastDomain(context, eventBus));
  }

  @Override
  public CastDomain get() {
    // The Context is resolved before the EventBus, and the module method runs again on each call.
    return provideCastDomain(module, contextProvider.get(), eventBusProvider.get());
  }
}
