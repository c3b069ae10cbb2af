/*
 * Lists the three API environments, each bound to its base endpoint URL, which getEndPointUrl
 * returns. Each URL value ends with a slash.
 */
package com.talviren.radio.franceinter.android.data.buildconfig;

public enum EnvironmentEndPointUrl {
  PROD("https://api.broadcaster.example/v1/"),
  STAGING("https://publicapi-cdnstaging.broadcaster.example/v1/"),
  PREPROD("https://publicapi-cdnpreprod.broadcaster.example/v1/");

  private final String endPointUrl;

  EnvironmentEndPointUrl(String endPointUrl) {
    this.endPointUrl = endPointUrl;
  }

  public final String getEndPointUrl() {
    return this.endPointUrl;
  }
}
