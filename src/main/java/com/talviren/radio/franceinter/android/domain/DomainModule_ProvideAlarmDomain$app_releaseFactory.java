/*
 * Supplies an AlarmDomain by resolving an EventBus and an RfAlarmManager from their providers and
 * passing both to provideAlarmDomain$app_release on the held DomainModule. get() runs
 * provideInstance, which resolves the two dependencies, and then
 * proxyProvideAlarmDomain$app_release, which calls the module and rejects a null result. Nothing
 * is cached here, so every get() call invokes the module method again.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.domain.alarm.AlarmDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.talviren.alarm.RfAlarmManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideAlarmDomain$app_releaseFactory implements Factory<AlarmDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RfAlarmManager> alarmManagerProvider;

  public DomainModule_ProvideAlarmDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<RfAlarmManager> alarmManagerProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public AlarmDomain get() {
    return provideInstance(module, eventBusProvider, alarmManagerProvider);
  }

  public static AlarmDomain provideInstance(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<RfAlarmManager> alarmManagerProvider) {
    return proxyProvideAlarmDomain$app_release(module, eventBusProvider.get(), alarmManagerProvider.get());
  }

  public static DomainModule_ProvideAlarmDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<RfAlarmManager> alarmManagerProvider) {
    return new DomainModule_ProvideAlarmDomain$app_releaseFactory(module, eventBusProvider, alarmManagerProvider);
  }

  public static AlarmDomain proxyProvideAlarmDomain$app_release(DomainModule instance,
      EventBus eventBus, RfAlarmManager alarmManager) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module returns null, because the provides method is not marked @Nullable and injection sites
    // receive a non-null AlarmDomain.
    return Preconditions.checkNotNull(instance.provideAlarmDomain$app_release(eventBus, alarmManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
