/*
 * Returns the Didomi instance from the module's provideDidomi, which takes no arguments, so this
 * factory needs only the module and no providers; a null result throws a NullPointerException.
 */
package com.talviren.radio.franceinter.android.data;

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
    // Every call runs provideDidomi again.
    return provideDidomi(module);
  }

  public static DataModule_ProvideDidomiFactory create(DataModule module) {
    return new DataModule_ProvideDidomiFactory(module);
  }

  public static Didomi provideDidomi(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideDidomi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
