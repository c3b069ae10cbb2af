package com.talviren.android.cruiserapi.bodymarkdown;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talviren.android.cruiserapi.bodymarkdown";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "12.0.5";
  // Fields from default config.
  public static final String IMAGE_EMBED_PRESET = "400";
  public static final String IMAGE_EMBED_URL = "https://api.broadcaster.example/v1/services/embed/image/%s?preset=%s";
}
