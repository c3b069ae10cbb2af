/*
 * Provides PlayerConnector to Dagger: get draws a Context from its provider and calls the module's
 * providePlayerConnector with it, so the module is consulted on every get.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.talviren.player.PlayerConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlayerConnectorFactory implements Factory<PlayerConnector> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePlayerConnectorFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerConnector get() {
    return providePlayerConnector(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePlayerConnectorFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePlayerConnectorFactory(module, contextProvider);
  }

  /**
   * Static form used by get itself. It accepts a concrete Context, letting callers skip the
   * provider, and turns a null result into NullPointerException.
   */
  public static PlayerConnector providePlayerConnector(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerConnector(context));
  }
}
