/*
 * Dagger members injector that fills the settingDomain field of an already constructed
 * UpdateWifiNetworkQualityUseCase with a SettingDomain from a stored provider. injectMembers asks
 * the provider for a value and hands it to the static injectSettingDomain, which other generated
 * code can also call directly.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UpdateWifiNetworkQualityUseCase_MembersInjector implements MembersInjector<UpdateWifiNetworkQualityUseCase> {
    private final Provider<SettingDomain> settingDomainProvider;

    public UpdateWifiNetworkQualityUseCase_MembersInjector(
            Provider<SettingDomain> settingDomainProvider) {
        this.settingDomainProvider = settingDomainProvider;
    }

    public static MembersInjector<UpdateWifiNetworkQualityUseCase> create(
            Provider<SettingDomain> settingDomainProvider) {
        return new UpdateWifiNetworkQualityUseCase_MembersInjector(settingDomainProvider);
    }

    @Override
    public void injectMembers(UpdateWifiNetworkQualityUseCase instance) {
        // A fresh get() runs per injected instance, so sharing of one SettingDomain depends on the
        // provider's scope.
        injectSettingDomain(instance, settingDomainProvider.get());
    }

    public static void injectSettingDomain(UpdateWifiNetworkQualityUseCase instance,
            SettingDomain settingDomain) {
        instance.settingDomain = settingDomain;
    }
}
