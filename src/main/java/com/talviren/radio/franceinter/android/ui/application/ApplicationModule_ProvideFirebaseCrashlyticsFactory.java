/*
 * Supplies FirebaseCrashlytics to Dagger: get resolves a Context through its provider and passes
 * it to the module's provideFirebaseCrashlytics. The factory holds no instance of its own, so the
 * module call repeats on every invocation.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFirebaseCrashlyticsFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics(module, contextProvider.get());
  }

  /**
   * Equivalent to the constructor; both arguments are stored unchanged, and the module is not
   * called until get.
   */
  public static ApplicationModule_ProvideFirebaseCrashlyticsFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFirebaseCrashlyticsFactory(module, contextProvider);
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics(ApplicationModule instance,
      Context context) {
    // Rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseCrashlytics(context));
  }
}
