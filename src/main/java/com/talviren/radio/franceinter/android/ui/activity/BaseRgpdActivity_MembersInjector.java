/*
 * Fills the two consent use case fields of a BaseRgpdActivity by implementing Dagger's
 * MembersInjector. Each field has one provider, kept from construction. injectMembers asks each
 * provider for a value and hands it to the matching static helper. Each helper writes a single
 * field directly, so the fields must be visible from this package.
 */
package com.talviren.radio.franceinter.android.ui.activity;

import com.talviren.radio.franceinter.android.domain.rgpd.usecase.RgpdToggleAdsUseCase;
import com.talviren.radio.franceinter.android.domain.rgpd.usecase.RgpdToggleTrackerUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRgpdActivity_MembersInjector implements MembersInjector<BaseRgpdActivity> {
  private final Provider<RgpdToggleTrackerUseCase> rgpdToggleTrackerUseCaseProvider;

  private final Provider<RgpdToggleAdsUseCase> rgpdToggleAdsUseCaseProvider;

  public BaseRgpdActivity_MembersInjector(
      Provider<RgpdToggleTrackerUseCase> rgpdToggleTrackerUseCaseProvider, 
      Provider<RgpdToggleAdsUseCase> rgpdToggleAdsUseCaseProvider) {
    this.rgpdToggleTrackerUseCaseProvider = rgpdToggleTrackerUseCaseProvider;
    this.rgpdToggleAdsUseCaseProvider = rgpdToggleAdsUseCaseProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the arguments keep the order tracker,
   * then ads.
   */
  public static MembersInjector<BaseRgpdActivity> create(
      Provider<RgpdToggleTrackerUseCase> rgpdToggleTrackerUseCaseProvider, 
      Provider<RgpdToggleAdsUseCase> rgpdToggleAdsUseCaseProvider) {
    return new BaseRgpdActivity_MembersInjector(
        rgpdToggleTrackerUseCaseProvider, rgpdToggleAdsUseCaseProvider );
  }

  @Override
  public void injectMembers(BaseRgpdActivity instance) {
    // The tracker field is set before the ads field. Each provider is asked exactly once per call.
    injectRgpdToggleTrackerUseCase(instance, rgpdToggleTrackerUseCaseProvider.get());
    injectRgpdToggleAdsUseCase(instance, rgpdToggleAdsUseCaseProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null value from a provider is stored as null.
   */
  public static void injectRgpdToggleTrackerUseCase(BaseRgpdActivity instance, RgpdToggleTrackerUseCase rgpdToggleTrackerUseCase) {
    instance.rgpdToggleTrackerUseCase = rgpdToggleTrackerUseCase;
  }

  public static void injectRgpdToggleAdsUseCase(BaseRgpdActivity instance, RgpdToggleAdsUseCase rgpdToggleAdsUseCase) {
    instance.rgpdToggleAdsUseCase = rgpdToggleAdsUseCase;
  }
}
