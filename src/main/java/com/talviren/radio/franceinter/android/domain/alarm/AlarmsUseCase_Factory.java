/*
 * Supplies AlarmsUseCase instances for Dagger from a device repository provider and an alarms
 * repository provider. get() resolves both, device first, and hands them to newInstance, which
 * calls the constructor, so each get() yields a new use case.
 */
package com.talviren.radio.franceinter.android.domain.alarm;

import com.talviren.radio.franceinter.android.domain.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AlarmsUseCase_Factory implements Factory<AlarmsUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AlarmsRepository> alarmsRepositoryProvider;

  public AlarmsUseCase_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AlarmsRepository> alarmsRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.alarmsRepositoryProvider = alarmsRepositoryProvider;
  }

  @Override
  public AlarmsUseCase get() {
    return newInstance(deviceRepositoryProvider.get(), alarmsRepositoryProvider.get());
  }

  public static AlarmsUseCase_Factory create(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AlarmsRepository> alarmsRepositoryProvider) {
    return new AlarmsUseCase_Factory(deviceRepositoryProvider, alarmsRepositoryProvider);
  }

  // Direct construction path that get() also uses; callers that already hold both repositories can
  // skip the providers.
  public static AlarmsUseCase newInstance(DeviceRepository deviceRepository,
      AlarmsRepository alarmsRepository) {
    return new AlarmsUseCase(deviceRepository, alarmsRepository);
  }
}
