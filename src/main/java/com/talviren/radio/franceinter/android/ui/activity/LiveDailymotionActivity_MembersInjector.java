/*
 * Assigns the single analytics field of a LiveDailymotionActivity from one Dagger provider held
 * since construction. injectMembers reads the provider at call time and delegates to the static
 * setter, which writes the public field. The static setter also lets a caller set that field with
 * an object of its own.
 */
package com.talviren.radio.franceinter.android.ui.activity;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveDailymotionViewScreenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDailymotionActivity_MembersInjector implements MembersInjector<LiveDailymotionActivity> {
  private final Provider<TrackLiveDailymotionViewScreenUseCase> trackLiveDailymotionViewScreenUseCaseProvider;

  public LiveDailymotionActivity_MembersInjector(
      Provider<TrackLiveDailymotionViewScreenUseCase> trackLiveDailymotionViewScreenUseCaseProvider) {
    this.trackLiveDailymotionViewScreenUseCaseProvider = trackLiveDailymotionViewScreenUseCaseProvider;
  }

  public static MembersInjector<LiveDailymotionActivity> create(
      Provider<TrackLiveDailymotionViewScreenUseCase> trackLiveDailymotionViewScreenUseCaseProvider) {
    return new LiveDailymotionActivity_MembersInjector(trackLiveDailymotionViewScreenUseCaseProvider);
  }

  @Override
  public void injectMembers(LiveDailymotionActivity instance) {
    // The activity's onResume calls exec() on this field, so injection must finish before the
    // first resume. Otherwise that call would throw a NullPointerException.
    injectTrackLiveDailymotionViewScreenUseCase(instance, trackLiveDailymotionViewScreenUseCaseProvider.get());
  }

  public static void injectTrackLiveDailymotionViewScreenUseCase(
      LiveDailymotionActivity instance,
      TrackLiveDailymotionViewScreenUseCase trackLiveDailymotionViewScreenUseCase) {
    instance.trackLiveDailymotionViewScreenUseCase = trackLiveDailymotionViewScreenUseCase;
  }
}
