/*
 * Dagger factory that builds a SettingsUseCase from a SettingDatastore and a CrashlyticsTracker.
 * create only stores the two providers and builds nothing. Each get() asks both providers for a
 * value and passes them to newInstance, which calls the constructor, so every get() returns a new
 * use case. newInstance also lets callers that already hold both dependencies build one directly.
 */
package com.talviren.radio.franceinter.android.domain.setting;

import com.talviren.radio.franceinter.android.data.setting.SettingDatastore;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsUseCase_Factory implements Factory<SettingsUseCase> {
  private final Provider<SettingDatastore> settingDatastoreProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  public SettingsUseCase_Factory(Provider<SettingDatastore> settingDatastoreProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    this.settingDatastoreProvider = settingDatastoreProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
  }

  @Override
  public SettingsUseCase get() {
    // The datastore is resolved before the tracker, the same order the SettingsUseCase constructor
    // takes them.
    return newInstance(settingDatastoreProvider.get(), crashlyticsTrackerProvider.get());
  }

  public static SettingsUseCase_Factory create(
      Provider<SettingDatastore> settingDatastoreProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    return new SettingsUseCase_Factory(settingDatastoreProvider, crashlyticsTrackerProvider);
  }

  public static SettingsUseCase newInstance(SettingDatastore settingDatastore,
      CrashlyticsTracker crashlyticsTracker) {
    return new SettingsUseCase(settingDatastore, crashlyticsTracker);
  }
}
