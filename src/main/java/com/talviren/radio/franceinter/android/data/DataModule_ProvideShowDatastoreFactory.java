/*
 * Supplies a ShowDatastore to Dagger from DataModule.provideShowDatastore, whose only dependency
 * is a PublicCruiser. get() resolves that provider and hands it to the static
 * provideShowDatastore, which can also be called directly with a ready PublicCruiser.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.show.ShowDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideShowDatastoreFactory implements Factory<ShowDatastore> {
  private final DataModule module;

  private final Provider<PublicCruiser> publicCruiserProvider;

  public DataModule_ProvideShowDatastoreFactory(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider) {
    this.module = module;
    this.publicCruiserProvider = publicCruiserProvider;
  }

  @Override
  public ShowDatastore get() {
    // No datastore is stored, so each call resolves the provider and invokes the module again.
    return provideShowDatastore(module, publicCruiserProvider.get());
  }

  public static DataModule_ProvideShowDatastoreFactory create(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider) {
    return new DataModule_ProvideShowDatastoreFactory(module, publicCruiserProvider);
  }

  public static ShowDatastore provideShowDatastore(DataModule instance,
      PublicCruiser publicCruiser) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideShowDatastore(publicCruiser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
