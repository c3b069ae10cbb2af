/*
 * Supplies a SettingDomain that the DomainModule constructs from an EventBus, a SettingDatastore
 * and a CrashlyticsTracker. The three providers are stored at construction. Each get() queries
 * each of them once, in that order, before the static helper calls the module and null-checks its
 * answer. SettingDatastore is also an input of the PlayerDomain factory in this package.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.setting.SettingDatastore;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideSettingDomain$app_releaseFactory implements Factory<SettingDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SettingDatastore> settingDatastoreProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  public DomainModule_ProvideSettingDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<SettingDatastore> settingDatastoreProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.settingDatastoreProvider = settingDatastoreProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
  }

  @Override
  public SettingDomain get() {
    // Providers are asked left to right, so a failure to supply the CrashlyticsTracker shows up
    // only after the EventBus and the SettingDatastore have already been obtained.
    return provideSettingDomain$app_release(module, eventBusProvider.get(), settingDatastoreProvider.get(), crashlyticsTrackerProvider.get());
  }

  public static DomainModule_ProvideSettingDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<SettingDatastore> settingDatastoreProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    return new DomainModule_ProvideSettingDomain$app_releaseFactory(module, eventBusProvider, settingDatastoreProvider, crashlyticsTrackerProvider);
  }

  /**
   * Turns a null SettingDomain from the module into a NullPointerException with the fixed message,
   * so callers never receive null.
   */
  public static SettingDomain provideSettingDomain$app_release(DomainModule instance,
      EventBus eventBus, SettingDatastore settingDatastore, CrashlyticsTracker crashlyticsTracker) {
    return Preconditions.checkNotNull(instance.provideSettingDomain$app_release(eventBus, settingDatastore, crashlyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
