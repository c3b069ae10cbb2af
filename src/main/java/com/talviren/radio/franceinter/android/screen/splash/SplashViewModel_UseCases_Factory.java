/*
 * Assembles the SplashViewModel.UseCases bundle, the type SplashViewModel_Factory takes through
 * its use-case provider. Four providers are held, one each for GetEmbedBlacklistUseCase,
 * RgpdUseCase, ShouldShowOnBoardingUseCase and TrackSplashscreenViewScreenUseCase. get() asks each
 * one for a value and passes all four to newInstance, which calls the UseCases constructor.
 */
package com.talviren.radio.franceinter.android.screen.splash;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSplashscreenViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.embedblacklist.usecase.GetEmbedBlacklistUseCase;
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.ShouldShowOnBoardingUseCase;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_UseCases_Factory implements Factory<SplashViewModel.UseCases> {
  private final Provider<GetEmbedBlacklistUseCase> getEmbedBlacklistUseCaseProvider;

  private final Provider<RgpdUseCase> rgpdUseCaseProvider;

  private final Provider<ShouldShowOnBoardingUseCase> shouldShowOnBoardingUseCaseProvider;

  private final Provider<TrackSplashscreenViewScreenUseCase> trackSplashscreenViewScreenUseCaseProvider;

  public SplashViewModel_UseCases_Factory(
      Provider<GetEmbedBlacklistUseCase> getEmbedBlacklistUseCaseProvider,
      Provider<RgpdUseCase> rgpdUseCaseProvider,
      Provider<ShouldShowOnBoardingUseCase> shouldShowOnBoardingUseCaseProvider,
      Provider<TrackSplashscreenViewScreenUseCase> trackSplashscreenViewScreenUseCaseProvider) {
    this.getEmbedBlacklistUseCaseProvider = getEmbedBlacklistUseCaseProvider;
    this.rgpdUseCaseProvider = rgpdUseCaseProvider;
    this.shouldShowOnBoardingUseCaseProvider = shouldShowOnBoardingUseCaseProvider;
    this.trackSplashscreenViewScreenUseCaseProvider = trackSplashscreenViewScreenUseCaseProvider;
  }

  /**
   * A new bundle is built on every call, holding whatever the four providers return at that
   * moment; nothing is cached in this class.
   */
  @Override
  public SplashViewModel.UseCases get() {
    return newInstance(getEmbedBlacklistUseCaseProvider.get(), rgpdUseCaseProvider.get(), shouldShowOnBoardingUseCaseProvider.get(), trackSplashscreenViewScreenUseCaseProvider.get());
  }

  /**
   * create only wraps the four providers, and no provider is called until get() runs.
   */
  public static SplashViewModel_UseCases_Factory create(
      Provider<GetEmbedBlacklistUseCase> getEmbedBlacklistUseCaseProvider,
      Provider<RgpdUseCase> rgpdUseCaseProvider,
      Provider<ShouldShowOnBoardingUseCase> shouldShowOnBoardingUseCaseProvider,
      Provider<TrackSplashscreenViewScreenUseCase> trackSplashscreenViewScreenUseCaseProvider) {
    return new SplashViewModel_UseCases_Factory(getEmbedBlacklistUseCaseProvider, rgpdUseCaseProvider, shouldShowOnBoardingUseCaseProvider, trackSplashscreenViewScreenUseCaseProvider);
  }

  /**
   * Static, so callers with ready-made use cases can build the bundle without providers; the four
   * parameter types all differ, so a wrong argument order fails to compile. Adding a use case
   * means changing the fields, constructor, get(), create() and this method together.
   */
  public static SplashViewModel.UseCases newInstance(GetEmbedBlacklistUseCase getEmbedBlacklistUseCase,
      RgpdUseCase rgpdUseCase, ShouldShowOnBoardingUseCase shouldShowOnBoardingUseCase,
      TrackSplashscreenViewScreenUseCase trackSplashscreenViewScreenUseCase) {
    return new SplashViewModel.UseCases(getEmbedBlacklistUseCase, rgpdUseCase, shouldShowOnBoardingUseCase, trackSplashscreenViewScreenUseCase);
  }
}
