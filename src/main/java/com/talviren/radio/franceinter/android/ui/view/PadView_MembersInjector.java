/*
 * Dagger members injector that assigns three use cases, for updating the pad's enabled state,
 * tracking clicks and tracking pad actions, to fields of a PadView. It keeps one provider per use
 * case and, in injectMembers, calls get on each in turn and assigns the result through a static
 * setter. Because the setters assign the fields directly, those fields must be visible from this
 * package.
 */
package com.talviren.radio.franceinter.android.ui.view;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPadActionUseCase;
import com.talviren.radio.franceinter.android.domain.pad.usecase.UpdatePadEnableUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class PadView_MembersInjector implements MembersInjector<PadView> {
  /**
   * Providers are held, not instances, so each injection asks for a fresh value and the provider's
   * scope decides whether it is shared.
   */
  private final Provider<UpdatePadEnableUseCase> updatePadEnableUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackPadActionUseCase> trackPadActionUseCaseProvider;

  public PadView_MembersInjector(
      Provider<UpdatePadEnableUseCase> updatePadEnableUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackPadActionUseCase> trackPadActionUseCaseProvider) {
    this.updatePadEnableUseCaseProvider = updatePadEnableUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackPadActionUseCaseProvider = trackPadActionUseCaseProvider;
  }

  /**
   * Factory with the same arguments as the constructor, for use by generated component code.
   */
  public static MembersInjector<PadView> create(
      Provider<UpdatePadEnableUseCase> updatePadEnableUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackPadActionUseCase> trackPadActionUseCaseProvider) {
    return new PadView_MembersInjector(
        updatePadEnableUseCaseProvider, trackClickUseCaseProvider, trackPadActionUseCaseProvider);
  }

  /**
   * Assigns all three fields in a fixed order; PadView should not use them until this returns.
   */
  @Override
  public void injectMembers(PadView instance) {
    injectUpdatePadEnableUseCase(instance, updatePadEnableUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
    injectTrackPadActionUseCase(instance, trackPadActionUseCaseProvider.get());
  }

  /**
   * Static so a component can set this single field without building an injector.
   */
  public static void injectUpdatePadEnableUseCase(
      PadView instance, UpdatePadEnableUseCase updatePadEnableUseCase) {
    instance.updatePadEnableUseCase = updatePadEnableUseCase;
  }

  /**
   * Sets only the click tracking field, leaving the other two untouched.
   */
  public static void injectTrackClickUseCase(
      PadView instance, TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }

  /**
   * Sets only the pad action tracking field, leaving the other two untouched.
   */
  public static void injectTrackPadActionUseCase(
      PadView instance, TrackPadActionUseCase trackPadActionUseCase) {
    instance.trackPadActionUseCase = trackPadActionUseCase;
  }
}
