/*
 * Builds GetStandbyPreferenceUseCase objects in two steps: the constructor gets the EventBus, then
 * the members injector sets the StandbyDomain field. Both providers are kept for the factory's
 * lifetime and queried again on every get.
 */
package com.talviren.radio.franceinter.android.domain.standby.usecase;

import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetStandbyPreferenceUseCase_Factory
    implements Factory<GetStandbyPreferenceUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<StandbyDomain> standbyDomainProvider;

  public GetStandbyPreferenceUseCase_Factory(
      Provider<EventBus> eventBusProvider, Provider<StandbyDomain> standbyDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.standbyDomainProvider = standbyDomainProvider;
  }

  /**
   * Each call returns a new object, and the field is set before it is returned, so callers of get
   * never receive one without its StandbyDomain.
   */
  @Override
  public GetStandbyPreferenceUseCase get() {
    GetStandbyPreferenceUseCase instance = new GetStandbyPreferenceUseCase(eventBusProvider.get());
    GetStandbyPreferenceUseCase_MembersInjector.injectStandbyDomain(
        instance, standbyDomainProvider.get());
    return instance;
  }

  public static GetStandbyPreferenceUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<StandbyDomain> standbyDomainProvider) {
    return new GetStandbyPreferenceUseCase_Factory(eventBusProvider, standbyDomainProvider);
  }

  /**
   * Runs only the constructor, so standbyDomain stays unset until it is injected separately.
   */
  public static GetStandbyPreferenceUseCase newInstance(EventBus eventBus) {
    return new GetStandbyPreferenceUseCase(eventBus);
  }
}
