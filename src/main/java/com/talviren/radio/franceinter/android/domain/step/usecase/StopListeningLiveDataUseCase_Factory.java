/*
 * Builds StopListeningLiveDataUseCase instances for Dagger. get() constructs the object via
 * newInstance with an EventBus from its provider. It then assigns stepDomain through
 * StopListeningLiveDataUseCase_MembersInjector.injectStepDomain. Both providers are queried on
 * every get() call, and every call yields a new object.
 */
package com.talviren.radio.franceinter.android.domain.step.usecase;

import com.talviren.radio.franceinter.android.domain.step.StepDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StopListeningLiveDataUseCase_Factory implements Factory<StopListeningLiveDataUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<StepDomain> stepDomainProvider;

  public StopListeningLiveDataUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<StepDomain> stepDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.stepDomainProvider = stepDomainProvider;
  }

  @Override
  public StopListeningLiveDataUseCase get() {
    // Construction comes before injection because stepDomain is a field on the instance. It is
    // null until the following line sets it.
    StopListeningLiveDataUseCase instance = newInstance(eventBusProvider.get());
    StopListeningLiveDataUseCase_MembersInjector.injectStepDomain(instance, stepDomainProvider.get());
    return instance;
  }

  public static StopListeningLiveDataUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<StepDomain> stepDomainProvider) {
    return new StopListeningLiveDataUseCase_Factory(eventBusProvider, stepDomainProvider);
  }

  /**
   * Runs only the constructor, leaving stepDomain unset for the caller to fill.
   */
  public static StopListeningLiveDataUseCase newInstance(EventBus eventBus) {
    return new StopListeningLiveDataUseCase(eventBus);
  }
}
