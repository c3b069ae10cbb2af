/*
 * Builds GetAutoStartLiveStatusUseCase instances in two steps: constructor injection with the
 * EventBus, then field injection of SettingDomain through the members injector. Each get() call
 * asks both providers again and creates a new use case.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetAutoStartLiveStatusUseCase_Factory implements Factory<GetAutoStartLiveStatusUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SettingDomain> settingDomainProvider;

  public GetAutoStartLiveStatusUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<SettingDomain> settingDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.settingDomainProvider = settingDomainProvider;
  }

  @Override
  public GetAutoStartLiveStatusUseCase get() {
    // The constructor must run first because the SettingDomain field can only be set on an
    // existing instance. Dropping the next line would leave settingDomain null.
    GetAutoStartLiveStatusUseCase instance = newInstance(eventBusProvider.get());
    GetAutoStartLiveStatusUseCase_MembersInjector.injectSettingDomain(instance, settingDomainProvider.get());
    return instance;
  }

  public static GetAutoStartLiveStatusUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<SettingDomain> settingDomainProvider) {
    return new GetAutoStartLiveStatusUseCase_Factory(eventBusProvider, settingDomainProvider);
  }

  public static GetAutoStartLiveStatusUseCase newInstance(EventBus eventBus) {
    return new GetAutoStartLiveStatusUseCase(eventBus);
  }
}
