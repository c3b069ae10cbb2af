/*
 * Binds RgpdRepository to RgpdRepositoryImpl through DataModule.provideRgpdRepository. get()
 * resolves the implementation from its provider and passes it, with the module, to the static
 * provideRgpdRepository, which wraps the call in a null check.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.rgpd.RgpdRepositoryImpl;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRgpdRepositoryFactory implements Factory<RgpdRepository> {
  private final DataModule module;

  private final Provider<RgpdRepositoryImpl> rgpdRepositoryImplProvider;

  public DataModule_ProvideRgpdRepositoryFactory(DataModule module,
      Provider<RgpdRepositoryImpl> rgpdRepositoryImplProvider) {
    this.module = module;
    this.rgpdRepositoryImplProvider = rgpdRepositoryImplProvider;
  }

  @Override
  public RgpdRepository get() {
    // Nothing is cached here, so repeated calls go back to the provider and the module each time.
    return provideRgpdRepository(module, rgpdRepositoryImplProvider.get());
  }

  public static DataModule_ProvideRgpdRepositoryFactory create(DataModule module,
      Provider<RgpdRepositoryImpl> rgpdRepositoryImplProvider) {
    return new DataModule_ProvideRgpdRepositoryFactory(module, rgpdRepositoryImplProvider);
  }

  /**
   * Can be called directly with an RgpdRepositoryImpl the caller already holds.
   */
  public static RgpdRepository provideRgpdRepository(DataModule instance,
      RgpdRepositoryImpl rgpdRepositoryImpl) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRgpdRepository(rgpdRepositoryImpl));
  }
}
