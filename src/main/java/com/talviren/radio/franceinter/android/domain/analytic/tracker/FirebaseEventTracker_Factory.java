/*
 * Dagger Factory that builds a FirebaseEventTracker from a ConnectivityDomain and a
 * FirebaseAnalytics instance. get() takes one value from each stored Provider and hands them to
 * newInstance, so every call constructs a new tracker. create() wraps the providers in a factory.
 * The static newInstance also lets a caller build the tracker from plain values without providers.
 */
package com.talviren.radio.franceinter.android.domain.analytic.tracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseEventTracker_Factory implements Factory<FirebaseEventTracker> {
  private final Provider<ConnectivityDomain> connectivityDomainProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FirebaseEventTracker_Factory(Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.connectivityDomainProvider = connectivityDomainProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseEventTracker get() {
    // Each Provider is queried on every get() call. Arguments are passed in the same order as the
    // FirebaseEventTracker constructor, connectivity first.
    return newInstance(connectivityDomainProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static FirebaseEventTracker_Factory create(
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseEventTracker_Factory(connectivityDomainProvider, firebaseAnalyticsProvider);
  }

  public static FirebaseEventTracker newInstance(ConnectivityDomain connectivityDomain,
      FirebaseAnalytics firebaseAnalytics) {
    return new FirebaseEventTracker(connectivityDomain, firebaseAnalytics);
  }
}
