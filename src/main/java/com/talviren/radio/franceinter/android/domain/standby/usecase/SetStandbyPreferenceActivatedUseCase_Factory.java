/*
 * Builds SetStandbyPreferenceActivatedUseCase objects in two steps: the constructor gets the
 * EventBus, then the members injector sets the StandbyDomain field. Both providers are kept for
 * the factory's lifetime and queried again on every get.
 */
package com.talviren.radio.franceinter.android.domain.standby.usecase;

import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SetStandbyPreferenceActivatedUseCase_Factory
    implements Factory<SetStandbyPreferenceActivatedUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<StandbyDomain> standbyDomainProvider;

  public SetStandbyPreferenceActivatedUseCase_Factory(
      Provider<EventBus> eventBusProvider, Provider<StandbyDomain> standbyDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.standbyDomainProvider = standbyDomainProvider;
  }

  /**
   * Each call returns a new object whose field is already set, so callers of get never see it
   * without its StandbyDomain.
   */
  @Override
  public SetStandbyPreferenceActivatedUseCase get() {
    SetStandbyPreferenceActivatedUseCase instance =
        new SetStandbyPreferenceActivatedUseCase(eventBusProvider.get());
    SetStandbyPreferenceActivatedUseCase_MembersInjector.injectStandbyDomain(
        instance, standbyDomainProvider.get());
    return instance;
  }

  public static SetStandbyPreferenceActivatedUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<StandbyDomain> standbyDomainProvider) {
    return new SetStandbyPreferenceActivatedUseCase_Factory(eventBusProvider, standbyDomainProvider);
  }

  /**
   * Runs only the constructor, so standbyDomain stays unset until it is injected separately.
   */
  public static SetStandbyPreferenceActivatedUseCase newInstance(EventBus eventBus) {
    return new SetStandbyPreferenceActivatedUseCase(eventBus);
  }
}
