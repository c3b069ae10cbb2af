package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.soltebex.SolteBexFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the third-party SolteBexFactory. Only a Context is needed to build it.
 */
public final class DomainModule_ProvideSolteBexFactoryFactory implements Factory<SolteBexFactory> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  public DomainModule_ProvideSolteBexFactoryFactory(DomainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new SolteBexFactory through the module, using whatever Context the provider
   * returns at that moment.
   */
  @Override
  public SolteBexFactory get() {
    return provideSolteBexFactory(module, contextProvider.get());
  }

  public static DomainModule_ProvideSolteBexFactoryFactory create(DomainModule module,
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideSolteBexFactoryFactory(module, contextProvider);
  }

  public static SolteBexFactory provideSolteBexFactory(DomainModule instance, Context context) {
    // A null SolteBexFactory from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSolteBexFactory(context));
  }
}
