/*
 * Fills the two analytics fields of a LiveDailymotionPipActivity: the screen-view tracker and the
 * picture-in-picture duration tracker. Both Dagger providers are kept from construction.
 * injectMembers reads them in order, screen-view first, and passes each value to a static setter
 * that writes the activity's public field. The activity calls the screen-view tracker on every
 * resume and the duration tracker on leaving PiP, so both must be set before it resumes.
 */
package com.talviren.radio.franceinter.android.ui.activity;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveDailymotionViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPictureInPictureUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDailymotionPipActivity_MembersInjector implements MembersInjector<LiveDailymotionPipActivity> {
  private final Provider<TrackLiveDailymotionViewScreenUseCase> trackLiveDailymotionViewScreenUseCaseProvider;

  private final Provider<TrackPictureInPictureUseCase> trackPictureInPictureUseCaseProvider;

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
    injectTrackLiveDailymotionViewScreenUseCase(instance, trackLiveDailymotionViewScreenUseCaseProvider.get());
    // Each injectMembers call asks both providers again, so re-injecting an activity may swap in
    // different tracker objects, depending on how the providers are scoped.
    injectTrackPictureInPictureUseCase(instance, trackPictureInPictureUseCaseProvider.get());
  }

  public static void injectTrackLiveDailymotionViewScreenUseCase(
      LiveDailymotionPipActivity instance,
      TrackLiveDailymotionViewScreenUseCase trackLiveDailymotionViewScreenUseCase) {
    instance.trackLiveDailymotionViewScreenUseCase = trackLiveDailymotionViewScreenUseCase;
  }

  public static void injectTrackPictureInPictureUseCase(LiveDailymotionPipActivity instance,
      TrackPictureInPictureUseCase trackPictureInPictureUseCase) {
    instance.trackPictureInPictureUseCase = trackPictureInPictureUseCase;
  }
}
