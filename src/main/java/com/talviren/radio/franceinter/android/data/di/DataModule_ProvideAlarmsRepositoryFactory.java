/*
 * Binds the AlarmsRepository interface for Dagger: get takes an AlarmDataRepository from its
 * provider and passes it, with the stored DataModule, to provideAlarmsRepository, whose result is
 * returned as the AlarmsRepository.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.alarm.AlarmDataRepository;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAlarmsRepositoryFactory implements Factory<AlarmsRepository> {
  private final DataModule module;

  private final Provider<AlarmDataRepository> alarmDataRepositoryProvider;

  public DataModule_ProvideAlarmsRepositoryFactory(DataModule module,
      Provider<AlarmDataRepository> alarmDataRepositoryProvider) {
    this.module = module;
    this.alarmDataRepositoryProvider = alarmDataRepositoryProvider;
  }

  @Override
  public AlarmsRepository get() {
    // No result is kept between calls; each get resolves the provider and calls the module again.
    return provideAlarmsRepository(module, alarmDataRepositoryProvider.get());
  }

  public static DataModule_ProvideAlarmsRepositoryFactory create(DataModule module,
      Provider<AlarmDataRepository> alarmDataRepositoryProvider) {
    return new DataModule_ProvideAlarmsRepositoryFactory(module, alarmDataRepositoryProvider);
  }

  public static AlarmsRepository provideAlarmsRepository(DataModule instance,
      AlarmDataRepository alarmDataRepository) {
    // checkNotNullFromProvides turns a null return from DataModule.provideAlarmsRepository into a
    // NullPointerException, so consumers of AlarmsRepository never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmsRepository(alarmDataRepository));
  }
}
