/*
 * Builds LoadActualityUseCase objects for Dagger's object graph. The EventBus goes into the
 * constructor, and the ActualityDomain is then written into the field through
 * LoadActualityUseCase_MembersInjector. Each get() asks both providers afresh and returns a new
 * use case, so any sharing comes only from the providers handed to create.
 */
package com.talviren.radio.franceinter.android.domain.actuality.usecase;

import com.talviren.radio.franceinter.android.domain.actuality.ActualityDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LoadActualityUseCase_Factory implements Factory<LoadActualityUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActualityDomain> actualityDomainProvider;

  public LoadActualityUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<ActualityDomain> actualityDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.actualityDomainProvider = actualityDomainProvider;
  }

  @Override
  public LoadActualityUseCase get() {
    return provideInstance(eventBusProvider, actualityDomainProvider);
  }

  /**
   * The order matters: the instance must exist before its actualityDomain field can be set.
   */
  public static LoadActualityUseCase provideInstance(Provider<EventBus> eventBusProvider,
      Provider<ActualityDomain> actualityDomainProvider) {
    LoadActualityUseCase instance = new LoadActualityUseCase(eventBusProvider.get());
    LoadActualityUseCase_MembersInjector.injectActualityDomain(instance, actualityDomainProvider.get());
    return instance;
  }

  public static LoadActualityUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<ActualityDomain> actualityDomainProvider) {
    return new LoadActualityUseCase_Factory(eventBusProvider, actualityDomainProvider);
  }

  /**
   * Returns an object whose actualityDomain is still unassigned, so it must be injected before the
   * use case runs.
   */
  public static LoadActualityUseCase newLoadActualityUseCase(EventBus eventBus) {
    return new LoadActualityUseCase(eventBus);
  }
}
