/*
 * Builds StartListeningCastStateChangeUseCase objects in two steps. The EventBus goes through the
 * constructor. CastDomain is then written into a field by the matching members injector. Because
 * get runs these steps in that order, the use case constructor cannot rely on castDomain.
 */
package com.talviren.radio.franceinter.android.domain.cast.usecase;

import com.talviren.radio.franceinter.android.domain.cast.CastDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StartListeningCastStateChangeUseCase_Factory implements Factory<StartListeningCastStateChangeUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CastDomain> castDomainProvider;

  public StartListeningCastStateChangeUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<CastDomain> castDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.castDomainProvider = castDomainProvider;
  }

  @Override
  public StartListeningCastStateChangeUseCase get() {
    // Construction step: only the EventBus is passed in.
    StartListeningCastStateChangeUseCase instance = newInstance(eventBusProvider.get());
    // Field step: it must follow construction, and newInstance never assigns castDomain.
    StartListeningCastStateChangeUseCase_MembersInjector.injectCastDomain(instance, castDomainProvider.get());
    return instance;
  }

  public static StartListeningCastStateChangeUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<CastDomain> castDomainProvider) {
    return new StartListeningCastStateChangeUseCase_Factory(eventBusProvider, castDomainProvider);
  }

  /**
   * Creates the use case without injecting CastDomain, so callers must set that field themselves.
   */
  public static StartListeningCastStateChangeUseCase newInstance(EventBus eventBus) {
    return new StartListeningCastStateChangeUseCase(eventBus);
  }
}
