/*
 * Supplies the TrackInteractionRepository binding by calling the matching DataModule method with a
 * TrackInteractionDataRepository taken from its provider. create() builds the factory from the
 * module and provider. The static provideTrackingInteractionRepository() makes the call and checks
 * the result, so code that already holds a module and an argument can use it without a provider.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.track.TrackInteractionDataRepository;
import com.talviren.radio.franceinter.android.domain.track.TrackInteractionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideTrackingInteractionRepositoryFactory implements Factory<TrackInteractionRepository> {
  private final DataModule module;

  private final Provider<TrackInteractionDataRepository> trackInteractionDataRepositoryProvider;

  public DataModule_ProvideTrackingInteractionRepositoryFactory(DataModule module,
      Provider<TrackInteractionDataRepository> trackInteractionDataRepositoryProvider) {
    this.module = module;
    this.trackInteractionDataRepositoryProvider = trackInteractionDataRepositoryProvider;
  }

  @Override
  public TrackInteractionRepository get() {
    // The provider is resolved on every call, before the module method runs.
    return provideTrackingInteractionRepository(module, trackInteractionDataRepositoryProvider.get());
  }

  public static DataModule_ProvideTrackingInteractionRepositoryFactory create(DataModule module,
      Provider<TrackInteractionDataRepository> trackInteractionDataRepositoryProvider) {
    return new DataModule_ProvideTrackingInteractionRepositoryFactory(module, trackInteractionDataRepositoryProvider);
  }

  public static TrackInteractionRepository provideTrackingInteractionRepository(
      DataModule instance, TrackInteractionDataRepository trackInteractionDataRepository) {
    // If the module method returns null, a NullPointerException is thrown here, so null never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingInteractionRepository(trackInteractionDataRepository));
  }
}
