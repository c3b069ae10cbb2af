/*
 * Builds ShowViewModel.UseCases, the bundle of eighteen use cases the show screen's view model
 * receives, as a node in Dagger's dependency graph. The class keeps one javax.inject Provider per
 * use case, captured once through the constructor or the static create method. Each call to get()
 * asks every provider for an instance in a fixed order and hands the results to the static
 * newInstance, which alone in this class calls the UseCases constructor. The same argument order
 * runs through the constructor, create, get, newInstance and the UseCases call, so adding or
 * removing a use case means changing all five in step.
 */
package com.talviren.radio.franceinter.android.screen.show;

import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchClickedButtonUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchCustomFavoriteShowsTagsUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchVisitedShowUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackShowViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.NextDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.FavoritesUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase;
import com.talviren.radio.franceinter.android.domain.interaction.InteractionUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase;
import com.talviren.radio.franceinter.android.domain.show.usecase.GetShowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * rawtypes and unchecked go with the raw dagger.internal.Factory implemented below, whose get() is
 * narrowed by a covariant return of ShowViewModel.UseCases rather than by a type argument.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowViewModel_UseCases_Factory implements Factory {
  // Fields hold providers, not instances: nothing is resolved until get() runs, and being final
  // none of them is ever reassigned after construction.
  private final Provider<FavoritesUseCase> favoritesUseCaseProvider;

  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<GetShowUseCase> getShowUseCaseProvider;

  private final Provider<DiffusionUseCase> diffusionUseCaseProvider;

  private final Provider<CommunicationUseCase> communicationUseCaseProvider;

  private final Provider<InteractionUseCase> interactionUseCaseProvider;

  private final Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider;

  private final Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider;

  private final Provider<TrackBatchVisitedShowUseCase> trackBatchVisitedShowUseCaseProvider;

  private final Provider<TrackShowViewScreenUseCase> trackShowViewScreenUseCaseProvider;

  private final Provider<RestrictContentUseCase> restrictContentUseCaseProvider;

  // The name speaks of an exit dialog but the type is HasDisplayedRFAppRedirectionUseCase; go by
  // the type, which newInstance forwards as the fourteenth UseCases argument.
  private final Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider;

  private final Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider;

  private final Provider<NextDiffusionUseCase> nextDiffusionUseCaseProvider;

  private final Provider<TrackBatchCustomFavoriteShowsTagsUseCase> trackBatchCustomFavoriteShowsTagsUseCaseProvider;

  private final Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider;

  // Stores the eighteen providers exactly as given, with no null checks; a null provider only
  // shows up later, as a NullPointerException when get() dereferences it. create forwards its
  // parameters here in the same order.
  public ShowViewModel_UseCases_Factory(Provider<FavoritesUseCase> favoritesUseCaseProvider,
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<GetShowUseCase> getShowUseCaseProvider,
      Provider<DiffusionUseCase> diffusionUseCaseProvider,
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<TrackBatchVisitedShowUseCase> trackBatchVisitedShowUseCaseProvider,
      Provider<TrackShowViewScreenUseCase> trackShowViewScreenUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<NextDiffusionUseCase> nextDiffusionUseCaseProvider,
      Provider<TrackBatchCustomFavoriteShowsTagsUseCase> trackBatchCustomFavoriteShowsTagsUseCaseProvider,
      Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider) {
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.getShowUseCaseProvider = getShowUseCaseProvider;
    this.diffusionUseCaseProvider = diffusionUseCaseProvider;
    this.communicationUseCaseProvider = communicationUseCaseProvider;
    this.interactionUseCaseProvider = interactionUseCaseProvider;
    this.updateFavouriteShowUseCaseProvider = updateFavouriteShowUseCaseProvider;
    this.playerLaunchAodUseCaseProvider = playerLaunchAodUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackBatchPageUseCaseProvider = trackBatchPageUseCaseProvider;
    this.trackBatchVisitedShowUseCaseProvider = trackBatchVisitedShowUseCaseProvider;
    this.trackShowViewScreenUseCaseProvider = trackShowViewScreenUseCaseProvider;
    this.restrictContentUseCaseProvider = restrictContentUseCaseProvider;
    this.hasDisplayedExitDialogUseCaseProvider = hasDisplayedExitDialogUseCaseProvider;
    this.trackRestrictedDiffusionUseCaseProvider = trackRestrictedDiffusionUseCaseProvider;
    this.nextDiffusionUseCaseProvider = nextDiffusionUseCaseProvider;
    this.trackBatchCustomFavoriteShowsTagsUseCaseProvider = trackBatchCustomFavoriteShowsTagsUseCaseProvider;
    this.trackBatchClickedButtonUseCaseProvider = trackBatchClickedButtonUseCaseProvider;
  }

  // Builds a fresh ShowViewModel.UseCases on every call. Java evaluates the arguments left to
  // right, so the providers are asked in field order, from favoritesUseCaseProvider to
  // trackBatchClickedButtonUseCaseProvider; if one throws, the later ones are never asked and no
  // UseCases is built. Whether two calls share use case instances depends on what each provider
  // returns, not on this class.
  @Override
  public ShowViewModel.UseCases get() {
    // For example, if restrictContentUseCaseProvider throws, the first twelve instances have
    // already been obtained and are discarded, and the last five providers are never called.
    return newInstance(favoritesUseCaseProvider.get(), debugAppBuildConfigUseCaseProvider.get(), getShowUseCaseProvider.get(), diffusionUseCaseProvider.get(), communicationUseCaseProvider.get(), interactionUseCaseProvider.get(), updateFavouriteShowUseCaseProvider.get(), playerLaunchAodUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackBatchPageUseCaseProvider.get(), trackBatchVisitedShowUseCaseProvider.get(), trackShowViewScreenUseCaseProvider.get(), restrictContentUseCaseProvider.get(), hasDisplayedExitDialogUseCaseProvider.get(), trackRestrictedDiffusionUseCaseProvider.get(), nextDiffusionUseCaseProvider.get(), trackBatchCustomFavoriteShowsTagsUseCaseProvider.get(), trackBatchClickedButtonUseCaseProvider.get());
  }

  // Static entry that only wraps the constructor, adding no checks or caching; two calls give two
  // independent factories over the same providers.
  public static ShowViewModel_UseCases_Factory create(
      Provider<FavoritesUseCase> favoritesUseCaseProvider,
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<GetShowUseCase> getShowUseCaseProvider,
      Provider<DiffusionUseCase> diffusionUseCaseProvider,
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<TrackBatchVisitedShowUseCase> trackBatchVisitedShowUseCaseProvider,
      Provider<TrackShowViewScreenUseCase> trackShowViewScreenUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<NextDiffusionUseCase> nextDiffusionUseCaseProvider,
      Provider<TrackBatchCustomFavoriteShowsTagsUseCase> trackBatchCustomFavoriteShowsTagsUseCaseProvider,
      Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider) {
    return new ShowViewModel_UseCases_Factory(favoritesUseCaseProvider, debugAppBuildConfigUseCaseProvider, getShowUseCaseProvider, diffusionUseCaseProvider, communicationUseCaseProvider, interactionUseCaseProvider, updateFavouriteShowUseCaseProvider, playerLaunchAodUseCaseProvider, trackClickUseCaseProvider, trackBatchPageUseCaseProvider, trackBatchVisitedShowUseCaseProvider, trackShowViewScreenUseCaseProvider, restrictContentUseCaseProvider, hasDisplayedExitDialogUseCaseProvider, trackRestrictedDiffusionUseCaseProvider, nextDiffusionUseCaseProvider, trackBatchCustomFavoriteShowsTagsUseCaseProvider, trackBatchClickedButtonUseCaseProvider);
  }

  // Builds UseCases straight from instances already at hand, without touching any provider; get()
  // also goes through here, so both paths construct the object the same way from the same inputs.
  public static ShowViewModel.UseCases newInstance(FavoritesUseCase favoritesUseCase,
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase, GetShowUseCase getShowUseCase,
      DiffusionUseCase diffusionUseCase, CommunicationUseCase communicationUseCase,
      InteractionUseCase interactionUseCase,
      UpdateFavouriteShowUseCase updateFavouriteShowUseCase,
      PlayerLaunchAodUseCase playerLaunchAodUseCase, TrackClickUseCase trackClickUseCase,
      TrackBatchPageUseCase trackBatchPageUseCase,
      TrackBatchVisitedShowUseCase trackBatchVisitedShowUseCase,
      TrackShowViewScreenUseCase trackShowViewScreenUseCase,
      RestrictContentUseCase restrictContentUseCase,
      HasDisplayedRFAppRedirectionUseCase hasDisplayedExitDialogUseCase,
      TrackRestrictedDiffusionUseCase trackRestrictedDiffusionUseCase,
      NextDiffusionUseCase nextDiffusionUseCase,
      TrackBatchCustomFavoriteShowsTagsUseCase trackBatchCustomFavoriteShowsTagsUseCase,
      TrackBatchClickedButtonUseCase trackBatchClickedButtonUseCase) {
    // Arguments are passed on unchanged and unchecked, so a null instance reaches the UseCases
    // constructor as it is.
    return new ShowViewModel.UseCases(favoritesUseCase, debugAppBuildConfigUseCase, getShowUseCase, diffusionUseCase, communicationUseCase, interactionUseCase, updateFavouriteShowUseCase, playerLaunchAodUseCase, trackClickUseCase, trackBatchPageUseCase, trackBatchVisitedShowUseCase, trackShowViewScreenUseCase, restrictContentUseCase, hasDisplayedExitDialogUseCase, trackRestrictedDiffusionUseCase, nextDiffusionUseCase, trackBatchCustomFavoriteShowsTagsUseCase, trackBatchClickedButtonUseCase);
  }
}
