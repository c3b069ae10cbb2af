/*
 * Supplies KirbyTracker to Dagger by resolving a Context on each get and passing it to the
 * module's provideKirbyTracker. The factory keeps only the module and the Context provider and
 * creates nothing itself.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.talviren.android.kirbytracker.KirbyTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideKirbyTrackerFactory implements Factory<KirbyTracker> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideKirbyTrackerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KirbyTracker get() {
    return provideKirbyTracker(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideKirbyTrackerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideKirbyTrackerFactory(module, contextProvider);
  }

  /**
   * Static so a caller with a ready Context can obtain the tracker without a factory instance; a
   * null from the module is turned into NullPointerException.
   */
  public static KirbyTracker provideKirbyTracker(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideKirbyTracker(context));
  }
}
