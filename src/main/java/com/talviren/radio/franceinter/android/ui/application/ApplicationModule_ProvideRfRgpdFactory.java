/*
 * Supplies an RfRgpd as a Dagger Factory. get() resolves a Context at call time and passes it to
 * proxyProvideRfRgpd, which calls the module's provideRfRgpd(context) and refuses a null result.
 * The factory keeps only the module and the provider, so each get() calls the module method again.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.talviren.rgpd.RfRgpd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRfRgpdFactory implements Factory<RfRgpd> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRfRgpdFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RfRgpd get() {
    return provideInstance(module, contextProvider);
  }

  public static RfRgpd provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    // The Context is taken from the Provider on each call, not stored.
    return proxyProvideRfRgpd(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideRfRgpdFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRfRgpdFactory(module, contextProvider);
  }

  public static RfRgpd proxyProvideRfRgpd(ApplicationModule instance, Context context) {
    // A null from provideRfRgpd raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRfRgpd(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
