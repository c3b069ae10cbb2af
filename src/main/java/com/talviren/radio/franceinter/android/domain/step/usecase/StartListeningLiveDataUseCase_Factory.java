/*
 * Builds StartListeningLiveDataUseCase instances for Dagger. get() first constructs the object via
 * newInstance with an EventBus taken from its provider. It then sets stepDomain through
 * StartListeningLiveDataUseCase_MembersInjector.injectStepDomain using the StepDomain provider.
 * Each get() call asks both providers again and returns a new instance.
 */
package com.talviren.radio.franceinter.android.domain.step.usecase;

import com.talviren.radio.franceinter.android.domain.step.StepDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StartListeningLiveDataUseCase_Factory implements Factory<StartListeningLiveDataUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<StepDomain> stepDomainProvider;

  public StartListeningLiveDataUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<StepDomain> stepDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.stepDomainProvider = stepDomainProvider;
  }

  @Override
  public StartListeningLiveDataUseCase get() {
    // The instance must exist before its field can be assigned. stepDomain is null between this
    // line and the next.
    StartListeningLiveDataUseCase instance = newInstance(eventBusProvider.get());
    StartListeningLiveDataUseCase_MembersInjector.injectStepDomain(instance, stepDomainProvider.get());
    return instance;
  }

  public static StartListeningLiveDataUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<StepDomain> stepDomainProvider) {
    return new StartListeningLiveDataUseCase_Factory(eventBusProvider, stepDomainProvider);
  }

  /**
   * Calls only the constructor, so the returned object has no stepDomain yet.
   */
  public static StartListeningLiveDataUseCase newInstance(EventBus eventBus) {
    return new StartListeningLiveDataUseCase(eventBus);
  }
}
