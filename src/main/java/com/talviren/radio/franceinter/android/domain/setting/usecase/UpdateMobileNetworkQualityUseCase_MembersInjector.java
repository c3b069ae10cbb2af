/*
 * Sets the public settingDomain field on an UpdateMobileNetworkQualityUseCase that is already
 * built. injectMembers takes a fresh value from the provider per call. The static
 * injectSettingDomain accepts the value directly and is what the factory calls.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateMobileNetworkQualityUseCase_MembersInjector implements MembersInjector<UpdateMobileNetworkQualityUseCase> {
  private final Provider<SettingDomain> settingDomainProvider;

  public UpdateMobileNetworkQualityUseCase_MembersInjector(
      Provider<SettingDomain> settingDomainProvider) {
    this.settingDomainProvider = settingDomainProvider;
  }

  public static MembersInjector<UpdateMobileNetworkQualityUseCase> create(
      Provider<SettingDomain> settingDomainProvider) {
    return new UpdateMobileNetworkQualityUseCase_MembersInjector(settingDomainProvider);
  }

  @Override
  public void injectMembers(UpdateMobileNetworkQualityUseCase instance) {
    injectSettingDomain(instance, settingDomainProvider.get());
  }

  public static void injectSettingDomain(UpdateMobileNetworkQualityUseCase instance,
      SettingDomain settingDomain) {
    // Direct assignment: it overwrites any earlier value and stores null without a check.
    instance.settingDomain = settingDomain;
  }
}
