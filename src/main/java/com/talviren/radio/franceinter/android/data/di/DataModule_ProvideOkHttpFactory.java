/*
 * Supplies the OkHttpClient by calling DataModule.provideOkHttp, which takes no dependencies.
 * get() delegates to the static provideOkHttp, whose null check turns a null client into a
 * NullPointerException. This class keeps no client between calls.
 */
package com.talviren.radio.franceinter.android.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  public DataModule_ProvideOkHttpFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttp(module);
  }

  public static DataModule_ProvideOkHttpFactory create(DataModule module) {
    return new DataModule_ProvideOkHttpFactory(module);
  }

  public static OkHttpClient provideOkHttp(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp());
  }
}
