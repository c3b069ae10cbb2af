/*
 * Makes DeviceDataRepository available as the DeviceRepository interface: get fetches a
 * DeviceDataRepository from its provider and passes it, with the stored DataModule, to
 * provideDeviceRepository.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.device.DeviceDataRepository;
import com.talviren.radio.franceinter.android.domain.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final DataModule module;

  private final Provider<DeviceDataRepository> deviceDataRepositoryProvider;

  public DataModule_ProvideDeviceRepositoryFactory(DataModule module,
      Provider<DeviceDataRepository> deviceDataRepositoryProvider) {
    this.module = module;
    this.deviceDataRepositoryProvider = deviceDataRepositoryProvider;
  }

  @Override
  public DeviceRepository get() {
    // The provider and the module method are both invoked on every call; no instance is held here.
    return provideDeviceRepository(module, deviceDataRepositoryProvider.get());
  }

  public static DataModule_ProvideDeviceRepositoryFactory create(DataModule module,
      Provider<DeviceDataRepository> deviceDataRepositoryProvider) {
    return new DataModule_ProvideDeviceRepositoryFactory(module, deviceDataRepositoryProvider);
  }

  public static DeviceRepository provideDeviceRepository(DataModule instance,
      DeviceDataRepository deviceDataRepository) {
    // checkNotNullFromProvides throws a NullPointerException when
    // DataModule.provideDeviceRepository returns null, so the failure appears at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(deviceDataRepository));
  }
}
