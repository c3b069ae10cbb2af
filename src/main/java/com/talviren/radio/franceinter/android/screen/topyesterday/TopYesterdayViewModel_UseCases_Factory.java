/*
 * Builds the TopYesterdayViewModel.UseCases bundle, the type TopYesterdayViewModel_Factory takes
 * as its first dependency. It holds seven providers, one for each use case type:
 * DebugAppBuildConfigUseCase, DiffusionUseCase, TopYesterdayUseCase, PlayerLaunchAodUseCase and
 * three tracking types. get() asks each provider for a value and forwards all seven, in
 * constructor order, to newInstance. create stores the providers without calling them, and
 * newInstance builds a bundle from ready values.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday;

import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackTopYesterdayScreenUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.topyesterday.TopYesterdayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopYesterdayViewModel_UseCases_Factory implements Factory<TopYesterdayViewModel.UseCases> {
  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<DiffusionUseCase> diffusionUseCaseProvider;

  private final Provider<TopYesterdayUseCase> topYesterdayUseCaseProvider;

  private final Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackTopYesterdayScreenUseCase> trackTopYesterdayScreenUseCaseProvider;

  /**
   * TrackBatchPageUseCase is the same type StandbyViewModel_Factory requires, so a change to how
   * it is provided reaches both screens.
   */
  private final Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider;

  public TopYesterdayViewModel_UseCases_Factory(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<DiffusionUseCase> diffusionUseCaseProvider,
      Provider<TopYesterdayUseCase> topYesterdayUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackTopYesterdayScreenUseCase> trackTopYesterdayScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider) {
    // Each provider is stored without being called, so a new value can be drawn on every get().
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.diffusionUseCaseProvider = diffusionUseCaseProvider;
    this.topYesterdayUseCaseProvider = topYesterdayUseCaseProvider;
    this.playerLaunchAodUseCaseProvider = playerLaunchAodUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackTopYesterdayScreenUseCaseProvider = trackTopYesterdayScreenUseCaseProvider;
    this.trackBatchPageUseCaseProvider = trackBatchPageUseCaseProvider;
  }

  /**
   * All seven provider calls run on every invocation, left to right in the listed order. A
   * provider that throws stops construction before any later provider is asked.
   */
  @Override
  public TopYesterdayViewModel.UseCases get() {
    return newInstance(debugAppBuildConfigUseCaseProvider.get(), diffusionUseCaseProvider.get(), topYesterdayUseCaseProvider.get(), playerLaunchAodUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackTopYesterdayScreenUseCaseProvider.get(), trackBatchPageUseCaseProvider.get());
  }

  /**
   * Only stores the providers; none is called until get() runs, so the wiring can be completed
   * before any use case is created.
   */
  public static TopYesterdayViewModel_UseCases_Factory create(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<DiffusionUseCase> diffusionUseCaseProvider,
      Provider<TopYesterdayUseCase> topYesterdayUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackTopYesterdayScreenUseCase> trackTopYesterdayScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider) {
    return new TopYesterdayViewModel_UseCases_Factory(debugAppBuildConfigUseCaseProvider, diffusionUseCaseProvider, topYesterdayUseCaseProvider, playerLaunchAodUseCaseProvider, trackClickUseCaseProvider, trackTopYesterdayScreenUseCaseProvider, trackBatchPageUseCaseProvider);
  }

  /**
   * The seven parameter types are all distinct, so the compiler catches a misplaced argument.
   * Adding a use case means updating the fields, constructor, get(), create() and this method
   * together.
   */
  public static TopYesterdayViewModel.UseCases newInstance(
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase, DiffusionUseCase diffusionUseCase,
      TopYesterdayUseCase topYesterdayUseCase, PlayerLaunchAodUseCase playerLaunchAodUseCase,
      TrackClickUseCase trackClickUseCase,
      TrackTopYesterdayScreenUseCase trackTopYesterdayScreenUseCase,
      TrackBatchPageUseCase trackBatchPageUseCase) {
    return new TopYesterdayViewModel.UseCases(debugAppBuildConfigUseCase, diffusionUseCase, topYesterdayUseCase, playerLaunchAodUseCase, trackClickUseCase, trackTopYesterdayScreenUseCase, trackBatchPageUseCase);
  }
}
