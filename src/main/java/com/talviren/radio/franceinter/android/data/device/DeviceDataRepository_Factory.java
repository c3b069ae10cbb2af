/*
 * Supplies DeviceDataRepository objects to Dagger: get asks the Context provider for a Context and
 * hands it to newInstance, which calls the repository constructor. Nothing is cached, so every get
 * builds a new repository.
 */
package com.talviren.radio.franceinter.android.data.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDataRepository_Factory implements Factory<DeviceDataRepository> {
  private final Provider<Context> contextProvider;

  public DeviceDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceDataRepository get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceDataRepository_Factory create(Provider<Context> contextProvider) {
    return new DeviceDataRepository_Factory(contextProvider);
  }

  public static DeviceDataRepository newInstance(Context context) {
    return new DeviceDataRepository(context);
  }
}
