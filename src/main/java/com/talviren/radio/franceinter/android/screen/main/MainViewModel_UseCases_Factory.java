/*
 * Assembles the MainViewModel.UseCases bundle that MainViewModel_Factory receives through its
 * useCases provider. Fifteen Providers, one per use case, are stored at construction. get()
 * resolves all of them left to right and passes the results to newInstance, which calls the
 * UseCases constructor positionally. create and newInstance are static entry points: the first
 * wires a factory from providers, and the second builds the bundle from ready-made values without
 * any provider.
 */
package com.talviren.radio.franceinter.android.screen.main;

import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAppIndexingClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCampaignUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackScreenInteractionUseCase;
import com.talviren.radio.franceinter.android.domain.batteryoptimizations.BatteryOptimizationsUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase;
import com.talviren.radio.franceinter.android.domain.interaction.InteractionUseCase;
import com.talviren.radio.franceinter.android.domain.links.LinksUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase;
import com.talviren.radio.franceinter.android.domain.push.ParsePushUseCase;
import com.talviren.radio.franceinter.android.domain.rating.RatingUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the bundle can be requested like any other binding; the only
 * state is the fifteen final provider fields, each set once in the constructor.
 */
public final class MainViewModel_UseCases_Factory implements Factory<MainViewModel.UseCases> {
  /**
   * Providers are stored unresolved, so no use case is obtained when the factory is created, only
   * when get() runs.
   */
  private final Provider<RatingUseCase> ratingUseCaseProvider;

  private final Provider<LinksUseCase> linksUseCaseProvider;

  private final Provider<AlarmsUseCase> alarmsUseCaseProvider;

  private final Provider<PlayerStopUseCase> playerStopUseCaseProvider;

  private final Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider;

  private final Provider<TrackAppIndexingClickUseCase> trackAppIndexingClickUseCaseProvider;

  private final Provider<TrackCampaignUseCase> trackCampaignUseCaseProvider;

  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider;

  private final Provider<RestrictContentUseCase> restrictContentUseCaseProvider;

  private final Provider<ParsePushUseCase> parsePushUseCaseProvider;

  private final Provider<BatteryOptimizationsUseCase> batteryOptimisationUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  /**
   * This one supplies a TrackScreenInteractionUseCase, which is distinct from the
   * InteractionUseCase that interactionUseCaseProvider below supplies.
   */
  private final Provider<TrackScreenInteractionUseCase> trackInteractionUseCaseProvider;

  private final Provider<InteractionUseCase> interactionUseCaseProvider;

  /**
   * Takes the providers in the same order as create and the UseCases constructor; since Provider
   * is invariant in its type argument and all fifteen types differ, swapping two provider
   * arguments fails to compile.
   */
  public MainViewModel_UseCases_Factory(Provider<RatingUseCase> ratingUseCaseProvider,
      Provider<LinksUseCase> linksUseCaseProvider,
      Provider<AlarmsUseCase> alarmsUseCaseProvider,
      Provider<PlayerStopUseCase> playerStopUseCaseProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<TrackAppIndexingClickUseCase> trackAppIndexingClickUseCaseProvider,
      Provider<TrackCampaignUseCase> trackCampaignUseCaseProvider,
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<ParsePushUseCase> parsePushUseCaseProvider,
      Provider<BatteryOptimizationsUseCase> batteryOptimisationUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackScreenInteractionUseCase> trackInteractionUseCaseProvider,
      Provider<InteractionUseCase> interactionUseCaseProvider) {
    // No null checks are made here; a null provider shows up only as a NullPointerException when
    // get() dereferences it.
    this.ratingUseCaseProvider = ratingUseCaseProvider;
    this.linksUseCaseProvider = linksUseCaseProvider;
    this.alarmsUseCaseProvider = alarmsUseCaseProvider;
    this.playerStopUseCaseProvider = playerStopUseCaseProvider;
    this.playerLaunchLiveUseCaseProvider = playerLaunchLiveUseCaseProvider;
    this.trackAppIndexingClickUseCaseProvider = trackAppIndexingClickUseCaseProvider;
    this.trackCampaignUseCaseProvider = trackCampaignUseCaseProvider;
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.updateFavouriteShowUseCaseProvider = updateFavouriteShowUseCaseProvider;
    this.restrictContentUseCaseProvider = restrictContentUseCaseProvider;
    this.parsePushUseCaseProvider = parsePushUseCaseProvider;
    this.batteryOptimisationUseCaseProvider = batteryOptimisationUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackInteractionUseCaseProvider = trackInteractionUseCaseProvider;
    this.interactionUseCaseProvider = interactionUseCaseProvider;
  }

  @Override
  public MainViewModel.UseCases get() {
    // Each call resolves all fifteen providers in argument order and returns a new UseCases;
    // whether the use cases inside are shared across calls depends on how each provider is scoped.
    // If any provider throws, the exception propagates and no bundle is returned.
    return newInstance(ratingUseCaseProvider.get(), linksUseCaseProvider.get(), alarmsUseCaseProvider.get(), playerStopUseCaseProvider.get(), playerLaunchLiveUseCaseProvider.get(), trackAppIndexingClickUseCaseProvider.get(), trackCampaignUseCaseProvider.get(), debugAppBuildConfigUseCaseProvider.get(), updateFavouriteShowUseCaseProvider.get(), restrictContentUseCaseProvider.get(), parsePushUseCaseProvider.get(), batteryOptimisationUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackInteractionUseCaseProvider.get(), interactionUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers are passed through unchanged and unresolved.
   */
  public static MainViewModel_UseCases_Factory create(
      Provider<RatingUseCase> ratingUseCaseProvider,
      Provider<LinksUseCase> linksUseCaseProvider,
      Provider<AlarmsUseCase> alarmsUseCaseProvider,
      Provider<PlayerStopUseCase> playerStopUseCaseProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<TrackAppIndexingClickUseCase> trackAppIndexingClickUseCaseProvider,
      Provider<TrackCampaignUseCase> trackCampaignUseCaseProvider,
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<ParsePushUseCase> parsePushUseCaseProvider,
      Provider<BatteryOptimizationsUseCase> batteryOptimisationUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackScreenInteractionUseCase> trackInteractionUseCaseProvider,
      Provider<InteractionUseCase> interactionUseCaseProvider) {
    // Forwards every provider in constructor order; adding a use case to the bundle means
    // threading it through this call, the constructor, the fields, get() and newInstance.
    return new MainViewModel_UseCases_Factory(ratingUseCaseProvider, linksUseCaseProvider, alarmsUseCaseProvider, playerStopUseCaseProvider, playerLaunchLiveUseCaseProvider, trackAppIndexingClickUseCaseProvider, trackCampaignUseCaseProvider, debugAppBuildConfigUseCaseProvider, updateFavouriteShowUseCaseProvider, restrictContentUseCaseProvider, parsePushUseCaseProvider, batteryOptimisationUseCaseProvider, trackClickUseCaseProvider, trackInteractionUseCaseProvider, interactionUseCaseProvider);
  }

  /**
   * Builds the bundle from values that are already resolved, bypassing providers entirely. Its
   * plain-typed parameters are passed positionally, so their order must mirror the UseCases
   * constructor.
   */
  public static MainViewModel.UseCases newInstance(RatingUseCase ratingUseCase,
      LinksUseCase linksUseCase, AlarmsUseCase alarmsUseCase, PlayerStopUseCase playerStopUseCase,
      PlayerLaunchLiveUseCase playerLaunchLiveUseCase,
      TrackAppIndexingClickUseCase trackAppIndexingClickUseCase,
      TrackCampaignUseCase trackCampaignUseCase,
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase,
      UpdateFavouriteShowUseCase updateFavouriteShowUseCase,
      RestrictContentUseCase restrictContentUseCase, ParsePushUseCase parsePushUseCase,
      BatteryOptimizationsUseCase batteryOptimisationUseCase, TrackClickUseCase trackClickUseCase,
      TrackScreenInteractionUseCase trackInteractionUseCase,
      InteractionUseCase interactionUseCase) {
    // Hands all fifteen values straight to the UseCases constructor in parameter order, with no
    // checks at this level.
    return new MainViewModel.UseCases(ratingUseCase, linksUseCase, alarmsUseCase, playerStopUseCase, playerLaunchLiveUseCase, trackAppIndexingClickUseCase, trackCampaignUseCase, debugAppBuildConfigUseCase, updateFavouriteShowUseCase, restrictContentUseCase, parsePushUseCase, batteryOptimisationUseCase, trackClickUseCase, trackInteractionUseCase, interactionUseCase);
  }
}
