/*
 * Builds an AlarmsRepository on demand. Each get() takes an AlarmDataRepository from its provider
 * and hands it, with the stored DataModule, to the static provide method. That method calls the
 * module and throws through Preconditions.checkNotNull if the module returns null. No result is
 * stored, so each get() repeats the call.
 */
package com.talviren.radio.franceinter.android.data;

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
    return provideAlarmsRepository(module, alarmDataRepositoryProvider.get());
  }

  public static DataModule_ProvideAlarmsRepositoryFactory create(DataModule module,
      Provider<AlarmDataRepository> alarmDataRepositoryProvider) {
    return new DataModule_ProvideAlarmsRepositoryFactory(module, alarmDataRepositoryProvider);
  }

  /**
   * Static so that code holding a module and an AlarmDataRepository can make the null-checked call
   * directly.
   */
  public static AlarmsRepository provideAlarmsRepository(DataModule instance,
      AlarmDataRepository alarmDataRepository) {
    return Preconditions.checkNotNull(instance.provideAlarmsRepository(alarmDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
