/*
 * Builds SetStandbyPreferenceTimeMillisUseCase objects in two steps: the constructor gets the
 * EventBus, then the members injector sets the StandbyDomain field. Both providers are kept for
 * the factory's lifetime and queried again on every get.
 */
package com.talviren.radio.franceinter.android.domain.standby.usecase;

import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SetStandbyPreferenceTimeMillisUseCase_Factory
    implements Factory<SetStandbyPreferenceTimeMillisUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<StandbyDomain> standbyDomainProvider;

  public SetStandbyPreferenceTimeMillisUseCase_Factory(
      Provider<EventBus> eventBusProvider, Provider<StandbyDomain> standbyDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.standbyDomainProvider = standbyDomainProvider;
  }

  /**
   * Each call returns a new object with its field already set, so callers of get never see one
   * without a StandbyDomain.
   */
  @Override
  public SetStandbyPreferenceTimeMillisUseCase get() {
    SetStandbyPreferenceTimeMillisUseCase instance =
        new SetStandbyPreferenceTimeMillisUseCase(eventBusProvider.get());
    SetStandbyPreferenceTimeMillisUseCase_MembersInjector.injectStandbyDomain(
        instance, standbyDomainProvider.get());
    return instance;
  }

  public static SetStandbyPreferenceTimeMillisUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<StandbyDomain> standbyDomainProvider) {
    return new SetStandbyPreferenceTimeMillisUseCase_Factory(eventBusProvider, standbyDomainProvider);
  }

  /**
   * Runs only the constructor, so standbyDomain stays unset until it is injected separately.
   */
  public static SetStandbyPreferenceTimeMillisUseCase newInstance(EventBus eventBus) {
    return new SetStandbyPreferenceTimeMillisUseCase(eventBus);
  }
}
