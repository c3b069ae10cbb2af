/*
 * Supplies a SettingDatastore to Dagger by handing an Android Context and a
 * DefaultSharedPreferencesManager to DataModule.provideSettingDatastore. The providers are stored
 * at construction and resolved only inside get(), Context first. The static
 * provideSettingDatastore then makes the module call and guards against null.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.setting.SettingDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSettingDatastoreFactory implements Factory<SettingDatastore> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultSharedPreferencesManager> defaultSharedPreferencesManagerProvider;

  public DataModule_ProvideSettingDatastoreFactory(DataModule module,
      Provider<Context> contextProvider,
      Provider<DefaultSharedPreferencesManager> defaultSharedPreferencesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.defaultSharedPreferencesManagerProvider = defaultSharedPreferencesManagerProvider;
  }

  @Override
  public SettingDatastore get() {
    // Every call resolves both providers and asks the module again, because this class holds no
    // previous datastore.
    return provideSettingDatastore(module, contextProvider.get(), defaultSharedPreferencesManagerProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and returns a new factory on each call.
   */
  public static DataModule_ProvideSettingDatastoreFactory create(DataModule module,
      Provider<Context> contextProvider,
      Provider<DefaultSharedPreferencesManager> defaultSharedPreferencesManagerProvider) {
    return new DataModule_ProvideSettingDatastoreFactory(module, contextProvider, defaultSharedPreferencesManagerProvider);
  }

  public static SettingDatastore provideSettingDatastore(DataModule instance, Context context,
      DefaultSharedPreferencesManager defaultSharedPreferencesManager) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message,
    // so no null datastore leaves this method.
    return Preconditions.checkNotNull(instance.provideSettingDatastore(context, defaultSharedPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
