/*
 * Dagger Factory that builds a CrashlyticsTracker from a ConnectivityDomain and a
 * FirebaseCrashlytics instance. get() reads one value from each Provider and passes both to
 * newInstance, so each get() call constructs a new tracker. create() only wraps the two providers
 * in a factory. newInstance is static and takes plain values, so a tracker can also be built
 * without any providers.
 */
package com.talviren.radio.franceinter.android.domain.analytic.tracker;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrashlyticsTracker_Factory implements Factory<CrashlyticsTracker> {
  private final Provider<ConnectivityDomain> connectivityDomainProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public CrashlyticsTracker_Factory(Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.connectivityDomainProvider = connectivityDomainProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public CrashlyticsTracker get() {
    // The connectivity provider is read first, then the Crashlytics one. The argument order must
    // match the CrashlyticsTracker constructor.
    return newInstance(connectivityDomainProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static CrashlyticsTracker_Factory create(
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new CrashlyticsTracker_Factory(connectivityDomainProvider, firebaseCrashlyticsProvider);
  }

  // Calls the constructor directly with the given values; it performs no member injection and no
  // null checks.
  public static CrashlyticsTracker newInstance(ConnectivityDomain connectivityDomain,
      FirebaseCrashlytics firebaseCrashlytics) {
    return new CrashlyticsTracker(connectivityDomain, firebaseCrashlytics);
  }
}
