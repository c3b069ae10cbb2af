/*
 * Supplies an RfAlarmManager by handing a Context from its provider to the module's
 * provideAlarmManager$app_release, whose result must not be null.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.talviren.alarm.RfAlarmManager;

import javax.inject.Provider;

@SuppressWarnings("squid:CallToDeprecatedMethod")
public final class DomainModule_ProvideAlarmManager$app_releaseFactory implements Factory<RfAlarmManager> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  public DomainModule_ProvideAlarmManager$app_releaseFactory(DomainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RfAlarmManager get() {
    // The context is fetched afresh on each call, so the result depends on what that provider
    // gives at that time.
    return provideAlarmManager$app_release(module, contextProvider.get());
  }

  public static DomainModule_ProvideAlarmManager$app_releaseFactory create(DomainModule module,
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideAlarmManager$app_releaseFactory(module, contextProvider);
  }

  public static RfAlarmManager provideAlarmManager$app_release(DomainModule instance,
      Context context) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAlarmManager$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
