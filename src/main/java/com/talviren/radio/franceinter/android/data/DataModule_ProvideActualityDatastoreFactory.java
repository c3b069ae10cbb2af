/*
 * Builds an ActualityDatastore on demand. Each get() asks the PublicCruiser provider for a value
 * and passes it, with the stored DataModule, to the static provide method. That method calls the
 * module and rejects a null result through Preconditions.checkNotNull with a fixed message.
 * Nothing is cached, so every get() repeats the module call.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideActualityDatastoreFactory implements Factory<ActualityDatastore> {
  private final DataModule module;

  private final Provider<PublicCruiser> publicCruiserProvider;

  public DataModule_ProvideActualityDatastoreFactory(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider) {
    this.module = module;
    this.publicCruiserProvider = publicCruiserProvider;
  }

  @Override
  public ActualityDatastore get() {
    return provideActualityDatastore(module, publicCruiserProvider.get());
  }

  public static DataModule_ProvideActualityDatastoreFactory create(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider) {
    return new DataModule_ProvideActualityDatastoreFactory(module, publicCruiserProvider);
  }

  /**
   * Static so that code holding a module and a PublicCruiser can make the null-checked call
   * without a factory.
   */
  public static ActualityDatastore provideActualityDatastore(DataModule instance,
      PublicCruiser publicCruiser) {
    return Preconditions.checkNotNull(instance.provideActualityDatastore(publicCruiser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
