/*
 * Builds RgpdRepositoryImpl objects from four dependencies: a DefaultSharedPreferencesManager, a
 * Didomi object, FirebaseAnalytics and a CrashlyticsTracker. Providers for all four are kept from
 * construction or create(). get() resolves them and forwards the results to newInstance, which
 * calls the repository constructor in that same order.
 */
package com.talviren.radio.franceinter.android.data.rgpd;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;

import dagger.internal.Factory;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class RgpdRepositoryImpl_Factory implements Factory<RgpdRepositoryImpl> {
  /**
   * Typed as DefaultSharedPreferencesManager rather than the SharedPreferencesManager that
   * LocalEmbedDatastore_Factory takes, so the graph must supply that exact type here.
   */
  private final Provider<DefaultSharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<Didomi> didomiProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  public RgpdRepositoryImpl_Factory(
      Provider<DefaultSharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Didomi> didomiProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.didomiProvider = didomiProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
  }

  @Override
  public RgpdRepositoryImpl get() {
    // All four providers are queried on every call, so each get() yields a new repository. A
    // provider that throws stops construction before the constructor runs.
    return newInstance(
        sharedPreferencesManagerProvider.get(),
        didomiProvider.get(),
        firebaseAnalyticsProvider.get(),
        crashlyticsTrackerProvider.get());
  }

  public static RgpdRepositoryImpl_Factory create(
      Provider<DefaultSharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Didomi> didomiProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    return new RgpdRepositoryImpl_Factory(
        sharedPreferencesManagerProvider,
        didomiProvider,
        firebaseAnalyticsProvider,
        crashlyticsTrackerProvider);
  }

  /**
   * Lets code that already holds the four objects build a repository directly, skipping the
   * providers.
   */
  public static RgpdRepositoryImpl newInstance(
      DefaultSharedPreferencesManager sharedPreferencesManager,
      Didomi didomi,
      FirebaseAnalytics firebaseAnalytics,
      CrashlyticsTracker crashlyticsTracker) {
    return new RgpdRepositoryImpl(
        sharedPreferencesManager, didomi, firebaseAnalytics, crashlyticsTracker);
  }
}
