/*
 * Provides ShareManager through the module's provideShareManager, passing a Context fetched from
 * its provider each time get runs. No instance is retained between calls.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.talviren.radio.franceinter.android.ui.utils.ShareManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideShareManagerFactory implements Factory<ShareManager> {
  private final ApplicationModule module;

  /**
   * Stored as a Provider so the Context lookup is deferred to get.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideShareManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareManager get() {
    return provideShareManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideShareManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideShareManagerFactory(module, contextProvider);
  }

  public static ShareManager provideShareManager(ApplicationModule instance, Context context) {
    // Wraps the module call in a not-null check, throwing NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideShareManager(context));
  }
}
