/*
 * Builds an RfAlarmManager for Dagger from an injected Context via
 * DomainModule.provideAlarmManager, and throws if the module returns null.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.talviren.alarm.RfAlarmManager;

import javax.inject.Provider;

public final class DomainModule_ProvideAlarmManagerFactory implements Factory<RfAlarmManager> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  public DomainModule_ProvideAlarmManagerFactory(DomainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DomainModule_ProvideAlarmManagerFactory create(DomainModule module,
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideAlarmManagerFactory(module, contextProvider);
  }

  /**
   * Static path that applies the same null check without needing a factory instance.
   */
  public static RfAlarmManager provideAlarmManager(DomainModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmManager(context));
  }

  @Override
  public RfAlarmManager get() {
    // The Context is taken from its provider on every get() and the module method runs each time,
    // so no instance is held here.
    return provideAlarmManager(module, contextProvider.get());
  }
}
