/*
 * Dagger factory that builds a new MicrophonePermissionUseCase on each get. create always returns
 * the same factory instance.
 */
package com.talviren.android.rfengage.domain.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MicrophonePermissionUseCase_Factory implements Factory<MicrophonePermissionUseCase> {
  @Override
  public MicrophonePermissionUseCase get() {
    return newInstance();
  }

  public static MicrophonePermissionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MicrophonePermissionUseCase newInstance() {
    return new MicrophonePermissionUseCase();
  }

  // Holder idiom: the shared factory is created on first use of create, and class initialization
  // makes that thread-safe.
  private static final class InstanceHolder {
    private static final MicrophonePermissionUseCase_Factory INSTANCE = new MicrophonePermissionUseCase_Factory();
  }
}
