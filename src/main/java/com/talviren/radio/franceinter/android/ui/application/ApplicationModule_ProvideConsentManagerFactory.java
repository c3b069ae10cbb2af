/*
 * Supplies a ConsentManager as a Dagger Factory. get() asks contextProvider for a Context at call
 * time and passes it, with the module, to proxyProvideConsentManager. That method calls
 * provideConsentManager(context) and fails on a null result. Nothing is kept between calls, so
 * every get() resolves a Context and calls the module method anew.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.lanrovo.cmp.consent.ConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConsentManagerFactory implements Factory<ConsentManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideConsentManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsentManager get() {
    return provideInstance(module, contextProvider);
  }

  public static ConsentManager provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved here on each call, not when the factory is created, so the
    // Provider's own scoping decides whether the same Context comes back.
    return proxyProvideConsentManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideConsentManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideConsentManagerFactory(module, contextProvider);
  }

  public static ConsentManager proxyProvideConsentManager(ApplicationModule instance,
      Context context) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConsentManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
