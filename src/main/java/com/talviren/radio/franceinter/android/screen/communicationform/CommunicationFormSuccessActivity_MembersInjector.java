/*
 * Injects one analytics use case into a CommunicationFormSuccessActivity: injectMembers takes a
 * value from the stored provider and passes it to a static setter that writes the activity field
 * directly.
 */
package com.talviren.radio.franceinter.android.screen.communicationform;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationSuccessViewScreenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunicationFormSuccessActivity_MembersInjector implements MembersInjector<CommunicationFormSuccessActivity> {
  /**
   * This is the only dependency this injector handles, and it has the success-screen tracking
   * type, not the TrackCommunicationViewScreenUseCase used by CommunicationFormViewModel_Factory.
   */
  private final Provider<TrackCommunicationSuccessViewScreenUseCase> trackCommunicationSuccessViewScreenUseCaseProvider;

  public CommunicationFormSuccessActivity_MembersInjector(
      Provider<TrackCommunicationSuccessViewScreenUseCase> trackCommunicationSuccessViewScreenUseCaseProvider) {
    this.trackCommunicationSuccessViewScreenUseCaseProvider = trackCommunicationSuccessViewScreenUseCaseProvider;
  }

  public static MembersInjector<CommunicationFormSuccessActivity> create(
      Provider<TrackCommunicationSuccessViewScreenUseCase> trackCommunicationSuccessViewScreenUseCaseProvider) {
    return new CommunicationFormSuccessActivity_MembersInjector(trackCommunicationSuccessViewScreenUseCaseProvider);
  }

  @Override
  public void injectMembers(CommunicationFormSuccessActivity instance) {
    injectTrackCommunicationSuccessViewScreenUseCase(instance, trackCommunicationSuccessViewScreenUseCaseProvider.get());
  }

  /**
   * Writes the field with no checks, so the field must be reachable from this package, and a null
   * argument is stored as given.
   */
  public static void injectTrackCommunicationSuccessViewScreenUseCase(
      CommunicationFormSuccessActivity instance,
      TrackCommunicationSuccessViewScreenUseCase trackCommunicationSuccessViewScreenUseCase) {
    instance.trackCommunicationSuccessViewScreenUseCase = trackCommunicationSuccessViewScreenUseCase;
  }
}
