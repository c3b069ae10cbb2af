/*
 * Builds UpdateWifiNetworkQualityUseCase instances in two steps: constructor injection with the
 * EventBus, then field injection of SettingDomain through its members injector. Every get() asks
 * both providers again and returns a new use case. newInstance covers only the constructor step.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdateWifiNetworkQualityUseCase_Factory implements Factory<UpdateWifiNetworkQualityUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SettingDomain> settingDomainProvider;

  public UpdateWifiNetworkQualityUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<SettingDomain> settingDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.settingDomainProvider = settingDomainProvider;
  }

  @Override
  public UpdateWifiNetworkQualityUseCase get() {
    // Construction has to come first so there is an instance to inject into. Skipping the
    // following line would leave settingDomain null.
    UpdateWifiNetworkQualityUseCase instance = newInstance(eventBusProvider.get());
    UpdateWifiNetworkQualityUseCase_MembersInjector.injectSettingDomain(instance, settingDomainProvider.get());
    return instance;
  }

  public static UpdateWifiNetworkQualityUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<SettingDomain> settingDomainProvider) {
    return new UpdateWifiNetworkQualityUseCase_Factory(eventBusProvider, settingDomainProvider);
  }

  public static UpdateWifiNetworkQualityUseCase newInstance(EventBus eventBus) {
    return new UpdateWifiNetworkQualityUseCase(eventBus);
  }
}
