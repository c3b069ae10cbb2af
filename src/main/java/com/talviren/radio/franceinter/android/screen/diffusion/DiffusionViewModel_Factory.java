/*
 * Builds DiffusionViewModel instances from eighteen dependencies: use cases for diffusion data,
 * interactions, restricted content, tracks, the Outbrain feed and player launch, several analytics
 * trackers, three UI mappers and a coroutine dispatcher for IO. The constructor, or create, stores
 * one Provider per dependency. get resolves every provider and forwards the values to newInstance,
 * which calls the view-model constructor. newInstance can also be called directly with ready
 * values. Each get returns a new view model, and all providers are resolved again on every call.
 */
package com.talviren.radio.franceinter.android.screen.diffusion;

import com.talviren.radio.franceinter.android.components.diffusionlist.DiffusionListItemUi;
import com.talviren.radio.franceinter.android.components.tracklist.TrackItemUi;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchClickedButtonUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchVisitedEpisodeUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackDiffusionViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.interaction.InteractionUseCase;
import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainSmartFeedUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase;
import com.talviren.radio.franceinter.android.domain.track.usecase.TracksUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DiffusionViewModel_Factory implements Factory<DiffusionViewModel> {
  /**
   * Providers are held instead of values, so building this factory resolves nothing; every lookup
   * waits until get.
   */
  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<DiffusionUseCase> diffusionUseCaseProvider;

  private final Provider<InteractionUseCase> interactionUseCaseProvider;

  private final Provider<RestrictContentUseCase> restrictContentUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider;

  private final Provider<TrackDiffusionViewScreenUseCase> trackDiffusionViewScreenUseCaseProvider;

  private final Provider<TrackBatchVisitedEpisodeUseCase> trackBatchVisitedEpisodeUseCaseProvider;

  private final Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider;

  /**
   * The declared type is HasDisplayedRFAppRedirectionUseCase, but the field and parameter keep the
   * name hasDisplayedExitDialogUseCaseProvider through create, get and newInstance. Search for
   * either name when tracing this dependency.
   */
  private final Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider;

  private final Provider<OutbrainSmartFeedUseCase> outbrainSmartFeedUseCaseProvider;

  private final Provider<TracksUseCase> tracksUseCaseProvider;

  private final Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  /**
   * These are the three mapper providers. DiffusionDetailUi_Mapper_Factory implements Dagger's
   * Factory, which is a Provider, so it can serve as the first one, building each Mapper from a
   * Context.
   */
  private final Provider<DiffusionDetailUi.Mapper> diffusionDetailUiMapperProvider;

  private final Provider<DiffusionListItemUi.Mapper> diffusionListItemUiMapperProvider;

  private final Provider<TrackItemUi.Mapper> trackItemUiMapperProvider;

  /**
   * The dispatcher is requested by the plain type CoroutineDispatcher, so which dispatcher arrives
   * depends entirely on the binding that feeds this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Parameter order must match create and the field assignments. All eighteen types differ, so
   * swapping two arguments fails to compile instead of silently miswiring dependencies.
   */
  public DiffusionViewModel_Factory(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<DiffusionUseCase> diffusionUseCaseProvider,
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<TrackDiffusionViewScreenUseCase> trackDiffusionViewScreenUseCaseProvider,
      Provider<TrackBatchVisitedEpisodeUseCase> trackBatchVisitedEpisodeUseCaseProvider,
      Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<OutbrainSmartFeedUseCase> outbrainSmartFeedUseCaseProvider,
      Provider<TracksUseCase> tracksUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<DiffusionDetailUi.Mapper> diffusionDetailUiMapperProvider,
      Provider<DiffusionListItemUi.Mapper> diffusionListItemUiMapperProvider,
      Provider<TrackItemUi.Mapper> trackItemUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // These are plain stores with no null checks. A null provider only fails later, when get calls
    // it.
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.diffusionUseCaseProvider = diffusionUseCaseProvider;
    this.interactionUseCaseProvider = interactionUseCaseProvider;
    this.restrictContentUseCaseProvider = restrictContentUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackRestrictedDiffusionUseCaseProvider = trackRestrictedDiffusionUseCaseProvider;
    this.trackDiffusionViewScreenUseCaseProvider = trackDiffusionViewScreenUseCaseProvider;
    this.trackBatchVisitedEpisodeUseCaseProvider = trackBatchVisitedEpisodeUseCaseProvider;
    this.trackBatchClickedButtonUseCaseProvider = trackBatchClickedButtonUseCaseProvider;
    this.hasDisplayedExitDialogUseCaseProvider = hasDisplayedExitDialogUseCaseProvider;
    this.outbrainSmartFeedUseCaseProvider = outbrainSmartFeedUseCaseProvider;
    this.tracksUseCaseProvider = tracksUseCaseProvider;
    this.playerLaunchAodUseCaseProvider = playerLaunchAodUseCaseProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
    this.diffusionDetailUiMapperProvider = diffusionDetailUiMapperProvider;
    this.diffusionListItemUiMapperProvider = diffusionListItemUiMapperProvider;
    this.trackItemUiMapperProvider = trackItemUiMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DiffusionViewModel get() {
    // Providers are resolved left to right in the order listed. If one throws, the ones after it
    // are never called and no view model is built, though the earlier ones have already been
    // resolved. For example, two get calls make thirty-six provider lookups and return two
    // distinct DiffusionViewModel objects.
    return newInstance(debugAppBuildConfigUseCaseProvider.get(), diffusionUseCaseProvider.get(), interactionUseCaseProvider.get(), restrictContentUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackRestrictedDiffusionUseCaseProvider.get(), trackDiffusionViewScreenUseCaseProvider.get(), trackBatchVisitedEpisodeUseCaseProvider.get(), trackBatchClickedButtonUseCaseProvider.get(), hasDisplayedExitDialogUseCaseProvider.get(), outbrainSmartFeedUseCaseProvider.get(), tracksUseCaseProvider.get(), playerLaunchAodUseCaseProvider.get(), crashlyticsTrackerProvider.get(), diffusionDetailUiMapperProvider.get(), diffusionListItemUiMapperProvider.get(), trackItemUiMapperProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Same as calling the constructor with the same eighteen providers in the same order.
   */
  public static DiffusionViewModel_Factory create(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<DiffusionUseCase> diffusionUseCaseProvider,
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<TrackDiffusionViewScreenUseCase> trackDiffusionViewScreenUseCaseProvider,
      Provider<TrackBatchVisitedEpisodeUseCase> trackBatchVisitedEpisodeUseCaseProvider,
      Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<OutbrainSmartFeedUseCase> outbrainSmartFeedUseCaseProvider,
      Provider<TracksUseCase> tracksUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<DiffusionDetailUi.Mapper> diffusionDetailUiMapperProvider,
      Provider<DiffusionListItemUi.Mapper> diffusionListItemUiMapperProvider,
      Provider<TrackItemUi.Mapper> trackItemUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // This wraps the providers without resolving any of them; the first resolution happens on the
    // first get.
    return new DiffusionViewModel_Factory(debugAppBuildConfigUseCaseProvider, diffusionUseCaseProvider, interactionUseCaseProvider, restrictContentUseCaseProvider, trackClickUseCaseProvider, trackRestrictedDiffusionUseCaseProvider, trackDiffusionViewScreenUseCaseProvider, trackBatchVisitedEpisodeUseCaseProvider, trackBatchClickedButtonUseCaseProvider, hasDisplayedExitDialogUseCaseProvider, outbrainSmartFeedUseCaseProvider, tracksUseCaseProvider, playerLaunchAodUseCaseProvider, crashlyticsTrackerProvider, diffusionDetailUiMapperProvider, diffusionListItemUiMapperProvider, trackItemUiMapperProvider, ioDispatcherProvider);
  }

  /**
   * Builds the view model from ready values without going through providers, for when every
   * dependency is already in hand. It adds no checks of its own, so any nulls pass straight to the
   * view-model constructor.
   */
  public static DiffusionViewModel newInstance(
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase, DiffusionUseCase diffusionUseCase,
      InteractionUseCase interactionUseCase, RestrictContentUseCase restrictContentUseCase,
      TrackClickUseCase trackClickUseCase,
      TrackRestrictedDiffusionUseCase trackRestrictedDiffusionUseCase,
      TrackDiffusionViewScreenUseCase trackDiffusionViewScreenUseCase,
      TrackBatchVisitedEpisodeUseCase trackBatchVisitedEpisodeUseCase,
      TrackBatchClickedButtonUseCase trackBatchClickedButtonUseCase,
      HasDisplayedRFAppRedirectionUseCase hasDisplayedExitDialogUseCase,
      OutbrainSmartFeedUseCase outbrainSmartFeedUseCase, TracksUseCase tracksUseCase,
      PlayerLaunchAodUseCase playerLaunchAodUseCase, CrashlyticsTracker crashlyticsTracker,
      DiffusionDetailUi.Mapper diffusionDetailUiMapper,
      DiffusionListItemUi.Mapper diffusionListItemUiMapper,
      TrackItemUi.Mapper trackItemUiMapper, CoroutineDispatcher ioDispatcher) {
    // Arguments go to the DiffusionViewModel constructor in the exact order received, so the
    // parameters of newInstance follow that constructor's order one to one.
    return new DiffusionViewModel(debugAppBuildConfigUseCase, diffusionUseCase, interactionUseCase, restrictContentUseCase, trackClickUseCase, trackRestrictedDiffusionUseCase, trackDiffusionViewScreenUseCase, trackBatchVisitedEpisodeUseCase, trackBatchClickedButtonUseCase, hasDisplayedExitDialogUseCase, outbrainSmartFeedUseCase, tracksUseCase, playerLaunchAodUseCase, crashlyticsTracker, diffusionDetailUiMapper, diffusionListItemUiMapper, trackItemUiMapper, ioDispatcher);
  }
}
