/*
 * Supplies a TrackDatastore to Dagger from DataModule.provideTrackDatastore, which needs only a
 * PublicCruiser. get() resolves the provider and calls the static provideTrackDatastore, which can
 * also be used on its own with a ready PublicCruiser.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.track.TrackDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideTrackDatastoreFactory implements Factory<TrackDatastore> {
  private final DataModule module;

  private final Provider<PublicCruiser> publicCruiserProvider;

  public DataModule_ProvideTrackDatastoreFactory(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider) {
    this.module = module;
    this.publicCruiserProvider = publicCruiserProvider;
  }

  @Override
  public TrackDatastore get() {
    // Each call resolves the PublicCruiser provider and asks the module for a new value, as the
    // factory keeps no result.
    return provideTrackDatastore(module, publicCruiserProvider.get());
  }

  public static DataModule_ProvideTrackDatastoreFactory create(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider) {
    return new DataModule_ProvideTrackDatastoreFactory(module, publicCruiserProvider);
  }

  public static TrackDatastore provideTrackDatastore(DataModule instance,
      PublicCruiser publicCruiser) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTrackDatastore(publicCruiser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
