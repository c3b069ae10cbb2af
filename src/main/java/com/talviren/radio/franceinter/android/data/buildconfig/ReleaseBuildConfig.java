/*
 * Release implementation of BuildConfigRepository with fixed answers. The external API endpoint
 * equals the PROD base URL in EnvironmentEndPointUrl, and both debugger flags always return false.
 */
package com.talviren.radio.franceinter.android.data.buildconfig;

import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;

import javax.inject.Inject;

public final class ReleaseBuildConfig implements BuildConfigRepository {
  public static final int $stable = 0;

  @Inject
  public ReleaseBuildConfig() {
    super();
  }

  @Override
  public String getExternalApiEndPoint() {
    return "https://api.broadcaster.example/v1/";
  }

  @Override
  public boolean isAtDebuggerEnabled() {
    return false;
  }

  @Override
  public boolean isLogDebuggerEnabled() {
    return false;
  }
}
