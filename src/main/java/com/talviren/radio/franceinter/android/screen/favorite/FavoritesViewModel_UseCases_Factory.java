/*
 * Assembles the FavoritesViewModel.UseCases bundle from twelve use-case providers. They cover
 * favourites data, diffusions, onboarding state, restricted content, the redirection-displayed
 * check, build config and several tracking use cases. The constructor and static create only store
 * the providers, and get resolves all twelve and passes them to newInstance, which calls the
 * UseCases constructor. The component can either keep this factory and call get when a bundle is
 * needed, or call newInstance with values it already holds.
 */
package com.talviren.radio.franceinter.android.screen.favorite;

import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchCustomFavoriteShowsTagsUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackFavouriteShowsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.FavoritesUseCase;
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.OnBoardingHasBeenShownUseCase;
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.ShouldShowOnBoardingUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModel_UseCases_Factory implements Factory<FavoritesViewModel.UseCases> {
  /**
   * Providers are listed in the same order as the UseCases constructor parameters. Keeping these
   * fields, the constructor, create, get and newInstance in one order makes a mismatch easy to
   * spot.
   */
  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  /**
   * Tracking use cases fill slots two through four: click, batch page, and the favourite shows
   * screen view.
   */
  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider;

  private final Provider<TrackFavouriteShowsViewScreenUseCase> trackFavouriteShowsViewScreenUseCaseProvider;

  /**
   * FavoritesUseCase fills slot five, right before DiffusionUseCase.
   */
  private final Provider<FavoritesUseCase> favoritesUseCaseProvider;

  /**
   * DiffusionUseCase is also a dependency of the redirection view model's use-case bundle, and
   * whether both bundles share one instance depends on how its provider is bound.
   */
  private final Provider<DiffusionUseCase> diffusionUseCaseProvider;

  /**
   * OnBoardingHasBeenShownUseCase is slot seven and ShouldShowOnBoardingUseCase is slot nine, with
   * RestrictContentUseCase between them at eight.
   */
  private final Provider<OnBoardingHasBeenShownUseCase> onBoardingHasBeenShownUseCaseProvider;

  private final Provider<RestrictContentUseCase> restrictContentUseCaseProvider;

  private final Provider<ShouldShowOnBoardingUseCase> shouldShowOnBoardingUseCaseProvider;

  /**
   * Holds a HasDisplayedRFAppRedirectionUseCase provider under this name. It is the same use case
   * the redirection bundle receives first, but here it is slot ten.
   */
  private final Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider;

  /**
   * The last two slots are tracking use cases, one for restricted diffusions and one for batch
   * favourite-show tags.
   */
  private final Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider;

  private final Provider<TrackBatchCustomFavoriteShowsTagsUseCase> trackBatchCustomFavoriteShowsTagsUseCaseProvider;

  /**
   * Twelve parameters, each with its own type. Null providers are not checked here and would throw
   * NullPointerException at the first get.
   */
  public FavoritesViewModel_UseCases_Factory(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<TrackFavouriteShowsViewScreenUseCase> trackFavouriteShowsViewScreenUseCaseProvider,
      Provider<FavoritesUseCase> favoritesUseCaseProvider,
      Provider<DiffusionUseCase> diffusionUseCaseProvider,
      Provider<OnBoardingHasBeenShownUseCase> onBoardingHasBeenShownUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<ShouldShowOnBoardingUseCase> shouldShowOnBoardingUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<TrackBatchCustomFavoriteShowsTagsUseCase> trackBatchCustomFavoriteShowsTagsUseCaseProvider) {
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackBatchPageUseCaseProvider = trackBatchPageUseCaseProvider;
    this.trackFavouriteShowsViewScreenUseCaseProvider = trackFavouriteShowsViewScreenUseCaseProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.diffusionUseCaseProvider = diffusionUseCaseProvider;
    this.onBoardingHasBeenShownUseCaseProvider = onBoardingHasBeenShownUseCaseProvider;
    this.restrictContentUseCaseProvider = restrictContentUseCaseProvider;
    this.shouldShowOnBoardingUseCaseProvider = shouldShowOnBoardingUseCaseProvider;
    this.hasDisplayedExitDialogUseCaseProvider = hasDisplayedExitDialogUseCaseProvider;
    this.trackRestrictedDiffusionUseCaseProvider = trackRestrictedDiffusionUseCaseProvider;
    this.trackBatchCustomFavoriteShowsTagsUseCaseProvider = trackBatchCustomFavoriteShowsTagsUseCaseProvider;
  }

  @Override
  public FavoritesViewModel.UseCases get() {
    // One call performs twelve provider lookups left to right and builds one new UseCases. If,
    // say, the eighth lookup throws, the remaining four are never resolved and no bundle is
    // created.
    return newInstance(debugAppBuildConfigUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackBatchPageUseCaseProvider.get(), trackFavouriteShowsViewScreenUseCaseProvider.get(), favoritesUseCaseProvider.get(), diffusionUseCaseProvider.get(), onBoardingHasBeenShownUseCaseProvider.get(), restrictContentUseCaseProvider.get(), shouldShowOnBoardingUseCaseProvider.get(), hasDisplayedExitDialogUseCaseProvider.get(), trackRestrictedDiffusionUseCaseProvider.get(), trackBatchCustomFavoriteShowsTagsUseCaseProvider.get());
  }

  public static FavoritesViewModel_UseCases_Factory create(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<TrackFavouriteShowsViewScreenUseCase> trackFavouriteShowsViewScreenUseCaseProvider,
      Provider<FavoritesUseCase> favoritesUseCaseProvider,
      Provider<DiffusionUseCase> diffusionUseCaseProvider,
      Provider<OnBoardingHasBeenShownUseCase> onBoardingHasBeenShownUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<ShouldShowOnBoardingUseCase> shouldShowOnBoardingUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<TrackBatchCustomFavoriteShowsTagsUseCase> trackBatchCustomFavoriteShowsTagsUseCaseProvider) {
    // Creation is cheap: no provider is touched until get.
    return new FavoritesViewModel_UseCases_Factory(debugAppBuildConfigUseCaseProvider, trackClickUseCaseProvider, trackBatchPageUseCaseProvider, trackFavouriteShowsViewScreenUseCaseProvider, favoritesUseCaseProvider, diffusionUseCaseProvider, onBoardingHasBeenShownUseCaseProvider, restrictContentUseCaseProvider, shouldShowOnBoardingUseCaseProvider, hasDisplayedExitDialogUseCaseProvider, trackRestrictedDiffusionUseCaseProvider, trackBatchCustomFavoriteShowsTagsUseCaseProvider);
  }

  /**
   * Takes resolved instances in the constructor's order: for example, diffusionUseCase must stay
   * sixth and hasDisplayedExitDialogUseCase tenth, matching the positions get passes them in.
   */
  public static FavoritesViewModel.UseCases newInstance(
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase,
      TrackClickUseCase trackClickUseCase,
      TrackBatchPageUseCase trackBatchPageUseCase,
      TrackFavouriteShowsViewScreenUseCase trackFavouriteShowsViewScreenUseCase,
      FavoritesUseCase favoritesUseCase, DiffusionUseCase diffusionUseCase,
      OnBoardingHasBeenShownUseCase onBoardingHasBeenShownUseCase,
      RestrictContentUseCase restrictContentUseCase,
      ShouldShowOnBoardingUseCase shouldShowOnBoardingUseCase,
      HasDisplayedRFAppRedirectionUseCase hasDisplayedExitDialogUseCase,
      TrackRestrictedDiffusionUseCase trackRestrictedDiffusionUseCase,
      TrackBatchCustomFavoriteShowsTagsUseCase trackBatchCustomFavoriteShowsTagsUseCase) {
    // Constructs the bundle directly with no provider or caching involved, so every call returns a
    // distinct object.
    return new FavoritesViewModel.UseCases(debugAppBuildConfigUseCase, trackClickUseCase, trackBatchPageUseCase, trackFavouriteShowsViewScreenUseCase, favoritesUseCase, diffusionUseCase, onBoardingHasBeenShownUseCase, restrictContentUseCase, shouldShowOnBoardingUseCase, hasDisplayedExitDialogUseCase, trackRestrictedDiffusionUseCase, trackBatchCustomFavoriteShowsTagsUseCase);
  }
}
