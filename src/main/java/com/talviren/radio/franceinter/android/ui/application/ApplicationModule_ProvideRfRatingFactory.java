/*
 * Supplies RfRating for injection by resolving a Context on each get and handing it to the
 * module's provideRfRating. The factory stores only its two constructor arguments.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.talviren.rating.data.RfRating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRfRatingFactory implements Factory<RfRating> {
  private final ApplicationModule module;

  /**
   * Resolved on each get call, not at construction.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRfRatingFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RfRating get() {
    return provideRfRating(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideRfRatingFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRfRatingFactory(module, contextProvider);
  }

  public static RfRating provideRfRating(ApplicationModule instance, Context context) {
    // Any null from the module surfaces here as NullPointerException rather than as a null
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideRfRating(context));
  }
}
