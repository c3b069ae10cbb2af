/*
 * Supplies FirebaseAnalytics by passing the Context from its provider to the module's
 * provideFirebaseAnalytics, and turns a null result into a NullPointerException.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideFirebaseAnalyticsFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is fetched on each call and the module method runs each time, so any single
    // shared analytics instance comes from the module, not from this class.
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static DataModule_ProvideFirebaseAnalyticsFactory create(DataModule module,
      Provider<Context> contextProvider) {
    // A thin wrapper over the constructor.
    return new DataModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
