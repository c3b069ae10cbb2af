/*
 * Supplies the AT Internet Tracker to Dagger by fetching a Context from its provider and passing
 * it to the module's provideATInternetTracker. No instance is cached here, so each get call asks
 * the module again.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.atinternet.tracker.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideATInternetTrackerFactory implements Factory<Tracker> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideATInternetTrackerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    return provideATInternetTracker(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideATInternetTrackerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideATInternetTrackerFactory(module, contextProvider);
  }

  public static Tracker provideATInternetTracker(ApplicationModule instance, Context context) {
    // Throws NullPointerException if the module method returns null, since a provided value may
    // not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideATInternetTracker(context));
  }
}
