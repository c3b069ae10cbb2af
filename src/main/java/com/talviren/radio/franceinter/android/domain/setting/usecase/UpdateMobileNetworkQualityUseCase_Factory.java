/*
 * Builds UpdateMobileNetworkQualityUseCase instances by constructor injection with the EventBus,
 * followed by field injection of SettingDomain through the members injector. Each get() call
 * queries both providers again and returns a new use case. create wraps the two providers, and
 * newInstance builds an object from a bus alone.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdateMobileNetworkQualityUseCase_Factory implements Factory<UpdateMobileNetworkQualityUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SettingDomain> settingDomainProvider;

  public UpdateMobileNetworkQualityUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<SettingDomain> settingDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.settingDomainProvider = settingDomainProvider;
  }

  @Override
  public UpdateMobileNetworkQualityUseCase get() {
    // The object must exist before its field can be set. Without the following injection step,
    // settingDomain would stay null.
    UpdateMobileNetworkQualityUseCase instance = newInstance(eventBusProvider.get());
    UpdateMobileNetworkQualityUseCase_MembersInjector.injectSettingDomain(instance, settingDomainProvider.get());
    return instance;
  }

  public static UpdateMobileNetworkQualityUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<SettingDomain> settingDomainProvider) {
    return new UpdateMobileNetworkQualityUseCase_Factory(eventBusProvider, settingDomainProvider);
  }

  public static UpdateMobileNetworkQualityUseCase newInstance(EventBus eventBus) {
    return new UpdateMobileNetworkQualityUseCase(eventBus);
  }
}
