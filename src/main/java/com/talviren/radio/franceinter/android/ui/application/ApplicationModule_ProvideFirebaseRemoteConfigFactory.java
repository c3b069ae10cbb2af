/*
 * Makes FirebaseRemoteConfig injectable: each get asks the Context provider for a Context and
 * forwards it to the module's provideFirebaseRemoteConfig. The module method, not this factory,
 * decides whether the same instance comes back each time.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final ApplicationModule module;

  /**
   * Held as a Provider so the Context is resolved at get time, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFirebaseRemoteConfigFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFirebaseRemoteConfigFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFirebaseRemoteConfigFactory(module, contextProvider);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(ApplicationModule instance,
      Context context) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig(context));
  }
}
