/*
 * Supplies the Didomi SDK object to Dagger by calling DataModule.provideDidomi, which takes no
 * injected arguments here. get repeats that call every time, and checkNotNullFromProvides throws
 * if it returns null.
 */
package com.talviren.radio.franceinter.android.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.Didomi;

public final class DataModule_ProvideDidomiFactory implements Factory<Didomi> {
  private final DataModule module;

  public DataModule_ProvideDidomiFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Didomi get() {
    return provideDidomi(module);
  }

  public static DataModule_ProvideDidomiFactory create(DataModule module) {
    return new DataModule_ProvideDidomiFactory(module);
  }

  public static Didomi provideDidomi(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDidomi());
  }
}
