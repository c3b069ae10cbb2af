/*
 * Dagger factory that calls ApplicationModule.provideGoogleApi on every get, so whether a
 * GoogleApi instance is reused is decided by that module method, not here.
 */
package com.talviren.android.rfengage.di;

import com.talviren.android.rfengage.data.common.google.GoogleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideGoogleApiFactory implements Factory<GoogleApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleApi get() {
    return provideGoogleApi(module);
  }

  public static ApplicationModule_ProvideGoogleApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleApiFactory(module);
  }

  public static GoogleApi provideGoogleApi(ApplicationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection sites never receive a null GoogleApi.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleApi());
  }
}
