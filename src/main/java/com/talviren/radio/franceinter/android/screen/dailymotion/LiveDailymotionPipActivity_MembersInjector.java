/*
 * Fills the two analytics use-case fields of a LiveDailymotionPipActivity from Dagger providers.
 * The constructor, or create, stores the two Provider objects. injectMembers then asks each
 * provider for a value and passes it to the matching static setter, which writes the activity
 * field directly. The static setters can also be called on their own to set one field without
 * touching the other, for example from a test that builds the activity by hand.
 */
package com.talviren.radio.franceinter.android.screen.dailymotion;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveDailymotionViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPictureInPictureUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDailymotionPipActivity_MembersInjector implements MembersInjector<LiveDailymotionPipActivity> {
  private final Provider<TrackLiveDailymotionViewScreenUseCase> trackLiveDailymotionViewScreenUseCaseProvider;

  private final Provider<TrackPictureInPictureUseCase> trackPictureInPictureUseCaseProvider;

  /**
   * Only keeps the providers; no dependency is resolved until injectMembers runs.
   */
  public LiveDailymotionPipActivity_MembersInjector(
      Provider<TrackLiveDailymotionViewScreenUseCase> trackLiveDailymotionViewScreenUseCaseProvider,
      Provider<TrackPictureInPictureUseCase> trackPictureInPictureUseCaseProvider) {
    this.trackLiveDailymotionViewScreenUseCaseProvider = trackLiveDailymotionViewScreenUseCaseProvider;
    this.trackPictureInPictureUseCaseProvider = trackPictureInPictureUseCaseProvider;
  }

  public static MembersInjector<LiveDailymotionPipActivity> create(
      Provider<TrackLiveDailymotionViewScreenUseCase> trackLiveDailymotionViewScreenUseCaseProvider,
      Provider<TrackPictureInPictureUseCase> trackPictureInPictureUseCaseProvider) {
    return new LiveDailymotionPipActivity_MembersInjector(trackLiveDailymotionViewScreenUseCaseProvider, trackPictureInPictureUseCaseProvider);
  }

  @Override
  public void injectMembers(LiveDailymotionPipActivity instance) {
    // The screen-view use case is fetched and assigned before the picture-in-picture one. Each
    // get() asks the provider anew, so calling injectMembers twice fetches both values twice and
    // overwrites both fields.
    injectTrackLiveDailymotionViewScreenUseCase(instance, trackLiveDailymotionViewScreenUseCaseProvider.get());
    injectTrackPictureInPictureUseCase(instance, trackPictureInPictureUseCaseProvider.get());
  }

  public static void injectTrackLiveDailymotionViewScreenUseCase(
      LiveDailymotionPipActivity instance,
      TrackLiveDailymotionViewScreenUseCase trackLiveDailymotionViewScreenUseCase) {
    // This is a direct field write, so the activity field must be reachable from this package.
    // Nothing checks for null, so a null from the provider is stored as is.
    instance.trackLiveDailymotionViewScreenUseCase = trackLiveDailymotionViewScreenUseCase;
  }

  public static void injectTrackPictureInPictureUseCase(LiveDailymotionPipActivity instance,
      TrackPictureInPictureUseCase trackPictureInPictureUseCase) {
    instance.trackPictureInPictureUseCase = trackPictureInPictureUseCase;
  }
}
