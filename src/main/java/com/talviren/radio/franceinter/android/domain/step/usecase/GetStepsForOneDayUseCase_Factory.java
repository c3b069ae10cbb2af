/*
 * Builds GetStepsForOneDayUseCase instances for Dagger. get() constructs one through newInstance
 * with an EventBus from the first provider. It then fills stepDomain through the members
 * injector's static helper with a value from the second provider. Both providers are asked again
 * on every get() call, and each call returns a new object.
 */
package com.talviren.radio.franceinter.android.domain.step.usecase;

import com.talviren.radio.franceinter.android.domain.step.StepDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetStepsForOneDayUseCase_Factory implements Factory<GetStepsForOneDayUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<StepDomain> stepDomainProvider;

  public GetStepsForOneDayUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<StepDomain> stepDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.stepDomainProvider = stepDomainProvider;
  }

  @Override
  public GetStepsForOneDayUseCase get() {
    // Construction has to happen first because stepDomain is a field that can only be set on an
    // existing object. Until the next line runs, stepDomain is still null.
    GetStepsForOneDayUseCase instance = newInstance(eventBusProvider.get());
    GetStepsForOneDayUseCase_MembersInjector.injectStepDomain(instance, stepDomainProvider.get());
    return instance;
  }

  /**
   * This is a static entry point that only wraps the two providers. Nothing is built until get()
   * is called.
   */
  public static GetStepsForOneDayUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<StepDomain> stepDomainProvider) {
    return new GetStepsForOneDayUseCase_Factory(eventBusProvider, stepDomainProvider);
  }

  public static GetStepsForOneDayUseCase newInstance(EventBus eventBus) {
    return new GetStepsForOneDayUseCase(eventBus);
  }
}
