/*
 * Supplies a CastDomain that the module makes from an Android Context and an EventBus. create()
 * and the constructor keep the module and the two providers. Each get() resolves both providers,
 * context first and then event bus, and hands the values to the module method through the static
 * helper.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.cast.CastDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideCastDomain$app_releaseFactory implements Factory<CastDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public DomainModule_ProvideCastDomain$app_releaseFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CastDomain get() {
    return provideCastDomain$app_release(module, contextProvider.get(), eventBusProvider.get());
  }

  public static DomainModule_ProvideCastDomain$app_releaseFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    return new DomainModule_ProvideCastDomain$app_releaseFactory(module, contextProvider, eventBusProvider);
  }

  public static CastDomain provideCastDomain$app_release(DomainModule instance, Context context,
      EventBus eventBus) {
    // A null return from the module method ends in a NullPointerException with this message, so a
    // null CastDomain never reaches the caller.
    return Preconditions.checkNotNull(instance.provideCastDomain$app_release(context, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
