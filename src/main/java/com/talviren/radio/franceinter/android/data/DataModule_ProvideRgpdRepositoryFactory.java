/*
 * Supplies an RgpdRepository to Dagger by delegating to DataModule.provideRgpdRepository. An
 * instance holds the module and three providers. Each get() resolves the preferences manager,
 * Didomi and FirebaseAnalytics in that order, then calls the static provideRgpdRepository. Callers
 * that already hold those objects can call that static method directly.
 */
package com.talviren.radio.franceinter.android.data;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class DataModule_ProvideRgpdRepositoryFactory implements Factory<RgpdRepository> {
  private final DataModule module;

  private final Provider<DefaultSharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<Didomi> didomiProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public DataModule_ProvideRgpdRepositoryFactory(DataModule module,
      Provider<DefaultSharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Didomi> didomiProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.didomiProvider = didomiProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public RgpdRepository get() {
    // No result is kept here, so every call resolves all three providers again and asks the module
    // for the repository anew.
    return provideRgpdRepository(module, sharedPreferencesManagerProvider.get(), didomiProvider.get(), firebaseAnalyticsProvider.get());
  }

  /**
   * Takes the same arguments as the constructor. The providers are only stored here and are not
   * called until get().
   */
  public static DataModule_ProvideRgpdRepositoryFactory create(DataModule module,
      Provider<DefaultSharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Didomi> didomiProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new DataModule_ProvideRgpdRepositoryFactory(module, sharedPreferencesManagerProvider, didomiProvider, firebaseAnalyticsProvider);
  }

  public static RgpdRepository provideRgpdRepository(DataModule instance,
      DefaultSharedPreferencesManager sharedPreferencesManager, Didomi didomi,
      FirebaseAnalytics firebaseAnalytics) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers get either a non-null repository or an exception.
    return Preconditions.checkNotNull(instance.provideRgpdRepository(sharedPreferencesManager, didomi, firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
