/*
 * Sets the firebaseRemoteConfig field of an InterFirebaseMessagingService from a Dagger provider;
 * injectMembers fetches the value and passes it to the static setter.
 */
package com.talviren.radio.franceinter.android.service;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterFirebaseMessagingService_MembersInjector implements MembersInjector<InterFirebaseMessagingService> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public InterFirebaseMessagingService_MembersInjector(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<InterFirebaseMessagingService> create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new InterFirebaseMessagingService_MembersInjector(firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(InterFirebaseMessagingService instance) {
    // The provider is asked on each injection, so one FirebaseRemoteConfig is shared only if the
    // binding returns the same instance.
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  /**
   * Assigns the field directly, so it must remain visible to this package.
   */
  public static void injectFirebaseRemoteConfig(InterFirebaseMessagingService instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
