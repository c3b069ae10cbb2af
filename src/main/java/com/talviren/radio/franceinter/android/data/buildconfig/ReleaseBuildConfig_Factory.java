/*
 * Supplies ReleaseBuildConfig instances to Dagger. Having no dependencies, it shares one factory
 * held in InstanceHolder, while each get builds a new config.
 */
package com.talviren.radio.franceinter.android.data.buildconfig;

import dagger.internal.Factory;

public final class ReleaseBuildConfig_Factory implements Factory<ReleaseBuildConfig> {
  @Override
  public ReleaseBuildConfig get() {
    return newInstance();
  }

  public static ReleaseBuildConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReleaseBuildConfig newInstance() {
    return new ReleaseBuildConfig();
  }

  private static final class InstanceHolder {
    private static final ReleaseBuildConfig_Factory INSTANCE = new ReleaseBuildConfig_Factory();
  }
}
