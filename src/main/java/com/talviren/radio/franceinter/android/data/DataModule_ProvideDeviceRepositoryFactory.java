/*
 * Obtains a DeviceRepository for the domain layer by passing the Context from its provider to the
 * module's provideDeviceRepository, and rejects a null result.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideDeviceRepositoryFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceRepository get() {
    // The Context is resolved on every get() and the module method runs each time, so any reuse of
    // an instance is up to the module.
    return provideDeviceRepository(module, contextProvider.get());
  }

  public static DataModule_ProvideDeviceRepositoryFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideDeviceRepositoryFactory(module, contextProvider);
  }

  public static DeviceRepository provideDeviceRepository(DataModule instance, Context context) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDeviceRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
