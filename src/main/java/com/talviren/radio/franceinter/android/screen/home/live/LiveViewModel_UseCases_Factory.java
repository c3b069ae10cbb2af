/*
 * Assembles a LiveViewModel.UseCases bundle for Dagger from twelve separate use-case dependencies.
 * Each provider is stored unresolved. get resolves all twelve in declaration order and passes them
 * to newInstance, which calls the UseCases constructor, so every get yields a new bundle. That
 * bundle type is the first argument LiveViewModel_Factory needs to build a view model.
 */
package com.talviren.radio.franceinter.android.screen.home.live;

import com.talviren.radio.franceinter.android.domain.abtest.ABTestUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchClickedButtonUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveScreenUseCase;
import com.talviren.radio.franceinter.android.domain.breakingnews.usecase.BreakingNewsUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.interaction.InteractionUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StartRefreshLiveMetadataUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StopRefreshLiveMetadataUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveViewModel_UseCases_Factory implements Factory<LiveViewModel.UseCases> {
  // Field order matches the UseCases constructor parameter order. Keep the two aligned when adding
  // a dependency so get and newInstance stay readable; the distinct types would also catch a swap
  // at compile time.
  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<ABTestUseCase> abTestUseCaseProvider;

  private final Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider;

  private final Provider<PlayerStopUseCase> playerStopUseCaseProvider;

  // Start and stop refresh use cases come from separate providers, so each is resolved on its own
  // in get.
  private final Provider<StartRefreshLiveMetadataUseCase> startRefreshLiveMetadataUseCaseProvider;

  private final Provider<StopRefreshLiveMetadataUseCase> stopRefreshLiveMetadataUseCaseProvider;

  // The four tracking providers that follow are resolved, like every other field, only when get
  // runs.
  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackLiveScreenUseCase> trackLiveScreenUseCaseProvider;

  private final Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider;

  private final Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider;

  // Breaking news and interaction providers close the list and are passed last to newInstance.
  private final Provider<BreakingNewsUseCase> breakingNewsUseCaseProvider;

  private final Provider<InteractionUseCase> interactionUseCaseProvider;

  // The constructor only stores the twelve providers and queries none of them, so creating the
  // factory cannot trigger dependency creation.
  public LiveViewModel_UseCases_Factory(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<ABTestUseCase> abTestUseCaseProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<PlayerStopUseCase> playerStopUseCaseProvider,
      Provider<StartRefreshLiveMetadataUseCase> startRefreshLiveMetadataUseCaseProvider,
      Provider<StopRefreshLiveMetadataUseCase> stopRefreshLiveMetadataUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackLiveScreenUseCase> trackLiveScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider,
      Provider<BreakingNewsUseCase> breakingNewsUseCaseProvider,
      Provider<InteractionUseCase> interactionUseCaseProvider) {
    // The constructor only assigns the fields. A null provider is stored as is and fails with a
    // NullPointerException only when get calls it.
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.abTestUseCaseProvider = abTestUseCaseProvider;
    this.playerLaunchLiveUseCaseProvider = playerLaunchLiveUseCaseProvider;
    this.playerStopUseCaseProvider = playerStopUseCaseProvider;
    this.startRefreshLiveMetadataUseCaseProvider = startRefreshLiveMetadataUseCaseProvider;
    this.stopRefreshLiveMetadataUseCaseProvider = stopRefreshLiveMetadataUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackLiveScreenUseCaseProvider = trackLiveScreenUseCaseProvider;
    this.trackBatchPageUseCaseProvider = trackBatchPageUseCaseProvider;
    this.trackBatchClickedButtonUseCaseProvider = trackBatchClickedButtonUseCaseProvider;
    this.breakingNewsUseCaseProvider = breakingNewsUseCaseProvider;
    this.interactionUseCaseProvider = interactionUseCaseProvider;
  }

  @Override
  public LiveViewModel.UseCases get() {
    // Calls all twelve providers left to right before construction. If any of them throws, no
    // UseCases is built and providers later in the list are not called.
    return newInstance(debugAppBuildConfigUseCaseProvider.get(), abTestUseCaseProvider.get(), playerLaunchLiveUseCaseProvider.get(), playerStopUseCaseProvider.get(), startRefreshLiveMetadataUseCaseProvider.get(), stopRefreshLiveMetadataUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackLiveScreenUseCaseProvider.get(), trackBatchPageUseCaseProvider.get(), trackBatchClickedButtonUseCaseProvider.get(), breakingNewsUseCaseProvider.get(), interactionUseCaseProvider.get());
  }

  // Static counterpart of the constructor that takes the same twelve providers in the same order.
  public static LiveViewModel_UseCases_Factory create(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<ABTestUseCase> abTestUseCaseProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<PlayerStopUseCase> playerStopUseCaseProvider,
      Provider<StartRefreshLiveMetadataUseCase> startRefreshLiveMetadataUseCaseProvider,
      Provider<StopRefreshLiveMetadataUseCase> stopRefreshLiveMetadataUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackLiveScreenUseCase> trackLiveScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider,
      Provider<BreakingNewsUseCase> breakingNewsUseCaseProvider,
      Provider<InteractionUseCase> interactionUseCaseProvider) {
    return new LiveViewModel_UseCases_Factory(debugAppBuildConfigUseCaseProvider, abTestUseCaseProvider, playerLaunchLiveUseCaseProvider, playerStopUseCaseProvider, startRefreshLiveMetadataUseCaseProvider, stopRefreshLiveMetadataUseCaseProvider, trackClickUseCaseProvider, trackLiveScreenUseCaseProvider, trackBatchPageUseCaseProvider, trackBatchClickedButtonUseCaseProvider, breakingNewsUseCaseProvider, interactionUseCaseProvider);
  }

  // Takes resolved use cases instead of providers, so a caller that already holds the twelve
  // objects can build the bundle directly. Arguments go to the constructor by position.
  public static LiveViewModel.UseCases newInstance(
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase, ABTestUseCase abTestUseCase,
      PlayerLaunchLiveUseCase playerLaunchLiveUseCase, PlayerStopUseCase playerStopUseCase,
      StartRefreshLiveMetadataUseCase startRefreshLiveMetadataUseCase,
      StopRefreshLiveMetadataUseCase stopRefreshLiveMetadataUseCase,
      TrackClickUseCase trackClickUseCase, TrackLiveScreenUseCase trackLiveScreenUseCase,
      TrackBatchPageUseCase trackBatchPageUseCase,
      TrackBatchClickedButtonUseCase trackBatchClickedButtonUseCase,
      BreakingNewsUseCase breakingNewsUseCase, InteractionUseCase interactionUseCase) {
    // All twelve parameter types are distinct, so reordering the UseCases constructor makes this
    // call fail to compile rather than silently mixing up dependencies.
    return new LiveViewModel.UseCases(debugAppBuildConfigUseCase, abTestUseCase, playerLaunchLiveUseCase, playerStopUseCase, startRefreshLiveMetadataUseCase, stopRefreshLiveMetadataUseCase, trackClickUseCase, trackLiveScreenUseCase, trackBatchPageUseCase, trackBatchClickedButtonUseCase, breakingNewsUseCase, interactionUseCase);
  }
}
