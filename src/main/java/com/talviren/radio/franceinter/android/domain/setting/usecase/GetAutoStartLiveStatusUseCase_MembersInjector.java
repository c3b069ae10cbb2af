/*
 * Sets the public settingDomain field on a GetAutoStartLiveStatusUseCase that is already built.
 * injectMembers pulls a value from the provider on each call. The static injectSettingDomain takes
 * the value directly, and the factory uses it.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetAutoStartLiveStatusUseCase_MembersInjector implements MembersInjector<GetAutoStartLiveStatusUseCase> {
  private final Provider<SettingDomain> settingDomainProvider;

  public GetAutoStartLiveStatusUseCase_MembersInjector(
      Provider<SettingDomain> settingDomainProvider) {
    this.settingDomainProvider = settingDomainProvider;
  }

  public static MembersInjector<GetAutoStartLiveStatusUseCase> create(
      Provider<SettingDomain> settingDomainProvider) {
    return new GetAutoStartLiveStatusUseCase_MembersInjector(settingDomainProvider);
  }

  @Override
  public void injectMembers(GetAutoStartLiveStatusUseCase instance) {
    injectSettingDomain(instance, settingDomainProvider.get());
  }

  public static void injectSettingDomain(GetAutoStartLiveStatusUseCase instance,
      SettingDomain settingDomain) {
    // Plain assignment: it replaces any earlier value and accepts null without a check.
    instance.settingDomain = settingDomain;
  }
}
