/*
 * Sets the AlarmDomain field of an AddNewAlarmUseCase that is already constructed. The value comes
 * either from the stored provider or from an argument to the static helper.
 */
package com.talviren.radio.franceinter.android.domain.alarm.usecase;

import com.talviren.radio.franceinter.android.domain.alarm.AlarmDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewAlarmUseCase_MembersInjector implements MembersInjector<AddNewAlarmUseCase> {
  private final Provider<AlarmDomain> alarmDomainProvider;

  public AddNewAlarmUseCase_MembersInjector(Provider<AlarmDomain> alarmDomainProvider) {
    this.alarmDomainProvider = alarmDomainProvider;
  }

  public static MembersInjector<AddNewAlarmUseCase> create(
      Provider<AlarmDomain> alarmDomainProvider) {
    return new AddNewAlarmUseCase_MembersInjector(alarmDomainProvider);
  }

  @Override
  public void injectMembers(AddNewAlarmUseCase instance) {
    injectAlarmDomain(instance, alarmDomainProvider.get());
  }

  /**
   * This is a plain field write with no check, so a null domain is stored as is.
   */
  public static void injectAlarmDomain(AddNewAlarmUseCase instance, AlarmDomain alarmDomain) {
    instance.alarmDomain = alarmDomain;
  }
}
