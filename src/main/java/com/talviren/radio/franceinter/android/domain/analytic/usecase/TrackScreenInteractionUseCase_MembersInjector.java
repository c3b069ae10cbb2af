/*
 * Dagger members injector that writes a TrackClickUseCase into the trackingClickUseCase field of
 * an already built TrackScreenInteractionUseCase.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackScreenInteractionUseCase_MembersInjector implements MembersInjector<TrackScreenInteractionUseCase> {
  private final Provider<TrackClickUseCase> trackingClickUseCaseProvider;

  public TrackScreenInteractionUseCase_MembersInjector(
      Provider<TrackClickUseCase> trackingClickUseCaseProvider) {
    this.trackingClickUseCaseProvider = trackingClickUseCaseProvider;
  }

  public static MembersInjector<TrackScreenInteractionUseCase> create(
      Provider<TrackClickUseCase> trackingClickUseCaseProvider) {
    return new TrackScreenInteractionUseCase_MembersInjector(trackingClickUseCaseProvider);
  }

  /**
   * Static, so the factory can reuse it on an instance it has just built. Writing the field
   * directly requires it to be visible from this package, not private.
   */
  public static void injectTrackingClickUseCase(TrackScreenInteractionUseCase instance,
      TrackClickUseCase trackingClickUseCase) {
    instance.trackingClickUseCase = trackingClickUseCase;
  }

  @Override
  public void injectMembers(TrackScreenInteractionUseCase instance) {
    // Reads the provider on each call and replaces whatever the field held before.
    injectTrackingClickUseCase(instance, trackingClickUseCaseProvider.get());
  }
}
