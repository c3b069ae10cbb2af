/*
 * Supplies an ApplicationDomain by passing an EventBus and a SettingDomain, both fetched from
 * their providers, to the module's provideApplicationDomain$app_release and rejecting a null
 * result.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.domain.application.ApplicationDomain;
import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    })
public final class DomainModule_ProvideApplicationDomain$app_releaseFactory implements Factory<ApplicationDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SettingDomain> settingDomainProvider;

  public DomainModule_ProvideApplicationDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<SettingDomain> settingDomainProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.settingDomainProvider = settingDomainProvider;
  }

  @Override
  public ApplicationDomain get() {
    // The event bus is requested before the setting domain, and both lookups repeat on every call.
    return provideApplicationDomain$app_release(module, eventBusProvider.get(), settingDomainProvider.get());
  }

  public static DomainModule_ProvideApplicationDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<SettingDomain> settingDomainProvider) {
    // Same as the constructor; nothing is resolved until get is called.
    return new DomainModule_ProvideApplicationDomain$app_releaseFactory(module, eventBusProvider, settingDomainProvider);
  }

  public static ApplicationDomain provideApplicationDomain$app_release(DomainModule instance,
      EventBus eventBus, SettingDomain settingDomain) {
    // checkNotNull throws NullPointerException with this message if the module returns null; a
    // non-null value is returned unchanged.
    return Preconditions.checkNotNull(instance.provideApplicationDomain$app_release(eventBus, settingDomain), "Cannot return null from a non-@Nullable @Provides method");
  }
}
