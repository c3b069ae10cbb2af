/*
 * Dagger factory for VoxmApi: each get() fetches the Application from its provider and passes it
 * to newInstance, so every call builds a new VoxmApi. create only wraps the provider.
 */
package com.talviren.android.rfengage.data.common.voxm;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoxmApi_Factory implements Factory<VoxmApi> {
  private final Provider<Application> applicationProvider;

  public VoxmApi_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VoxmApi get() {
    return newInstance(applicationProvider.get());
  }

  public static VoxmApi_Factory create(Provider<Application> applicationProvider) {
    return new VoxmApi_Factory(applicationProvider);
  }

  public static VoxmApi newInstance(Application application) {
    return new VoxmApi(application);
  }
}
