/*
 * Builds AddNewAlarmUseCase objects for Dagger's object graph. The EventBus goes through the
 * constructor, then the AlarmDomain is written into the field via
 * AddNewAlarmUseCase_MembersInjector. Each get() resolves both providers again and constructs a
 * new use case.
 */
package com.talviren.radio.franceinter.android.domain.alarm.usecase;

import com.talviren.radio.franceinter.android.domain.alarm.AlarmDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AddNewAlarmUseCase_Factory implements Factory<AddNewAlarmUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AlarmDomain> alarmDomainProvider;

  public AddNewAlarmUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<AlarmDomain> alarmDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.alarmDomainProvider = alarmDomainProvider;
  }

  @Override
  public AddNewAlarmUseCase get() {
    return provideInstance(eventBusProvider, alarmDomainProvider);
  }

  /**
   * The instance must exist before its alarmDomain field can be set, so construction comes first
   * and field injection second.
   */
  public static AddNewAlarmUseCase provideInstance(Provider<EventBus> eventBusProvider,
      Provider<AlarmDomain> alarmDomainProvider) {
    AddNewAlarmUseCase instance = new AddNewAlarmUseCase(eventBusProvider.get());
    AddNewAlarmUseCase_MembersInjector.injectAlarmDomain(instance, alarmDomainProvider.get());
    return instance;
  }

  public static AddNewAlarmUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<AlarmDomain> alarmDomainProvider) {
    return new AddNewAlarmUseCase_Factory(eventBusProvider, alarmDomainProvider);
  }

  /**
   * Leaves alarmDomain unset, so a caller has to inject it before the use case is used.
   */
  public static AddNewAlarmUseCase newAddNewAlarmUseCase(EventBus eventBus) {
    return new AddNewAlarmUseCase(eventBus);
  }
}
