/*
 * Supplies DebugAppBuildConfig instances to Dagger from an Android Context provider. get resolves
 * the Context each time it is called and passes it to newInstance, so each call builds a new
 * config object.
 */
package com.talviren.radio.franceinter.android.data.buildconfig;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAppBuildConfig_Factory implements Factory<DebugAppBuildConfig> {
  private final Provider<Context> contextProvider;

  public DebugAppBuildConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugAppBuildConfig get() {
    return newInstance(contextProvider.get());
  }

  public static DebugAppBuildConfig_Factory create(Provider<Context> contextProvider) {
    return new DebugAppBuildConfig_Factory(contextProvider);
  }

  public static DebugAppBuildConfig newInstance(Context context) {
    return new DebugAppBuildConfig(context);
  }
}
