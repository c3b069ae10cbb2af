/*
 * Builds a SettingDatastore from a Context and a DefaultSharedPreferencesManager, both obtained
 * through providers kept in the factory. Unlike the other preference-backed factories here, it
 * asks for the DefaultSharedPreferencesManager type rather than SharedPreferencesManager, so its
 * provider must supply that type.
 */
package com.talviren.radio.franceinter.android.data.setting;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingDatastore_Factory implements Factory<SettingDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<DefaultSharedPreferencesManager> sharedPreferencesManagerProvider;

  public SettingDatastore_Factory(Provider<Context> contextProvider,
      Provider<DefaultSharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public SettingDatastore get() {
    // Context is fetched before the preferences manager, and a fresh SettingDatastore results from
    // each call.
    return newInstance(contextProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static SettingDatastore_Factory create(Provider<Context> contextProvider,
      Provider<DefaultSharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new SettingDatastore_Factory(contextProvider, sharedPreferencesManagerProvider);
  }

  public static SettingDatastore newInstance(Context context,
      DefaultSharedPreferencesManager sharedPreferencesManager) {
    return new SettingDatastore(context, sharedPreferencesManager);
  }
}
