/*
 * Builds RgpdDataRepository instances for dependency injection by taking an RfRgpd from the stored
 * provider and passing it to the constructor. get() delegates to the static provideInstance, so
 * each call asks the provider again and keeps no instance of its own.
 */
package com.talviren.radio.franceinter.android.data.rgpd;

import com.talviren.rgpd.RfRgpd;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RgpdDataRepository_Factory implements Factory<RgpdDataRepository> {
  private final Provider<RfRgpd> rgpdProvider;

  public RgpdDataRepository_Factory(Provider<RfRgpd> rgpdProvider) {
    this.rgpdProvider = rgpdProvider;
  }

  @Override
  public RgpdDataRepository get() {
    return provideInstance(rgpdProvider);
  }

  public static RgpdDataRepository provideInstance(Provider<RfRgpd> rgpdProvider) {
    return new RgpdDataRepository(rgpdProvider.get());
  }

  public static RgpdDataRepository_Factory create(Provider<RfRgpd> rgpdProvider) {
    return new RgpdDataRepository_Factory(rgpdProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold an RfRgpd.
   */
  public static RgpdDataRepository newRgpdDataRepository(RfRgpd rgpd) {
    return new RgpdDataRepository(rgpd);
  }
}
