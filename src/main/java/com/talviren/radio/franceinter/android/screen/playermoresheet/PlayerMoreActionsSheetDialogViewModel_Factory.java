/*
 * Builds PlayerMoreActionsSheetDialogViewModel instances from three use cases: debug build config,
 * player-more actions and click tracking. The factory keeps one provider per use case. Each get()
 * call draws a value from every provider and passes them to newInstance, which calls the view
 * model's constructor with them in that fixed order. newInstance lets a caller that already holds
 * the three use cases build the view model without providers.
 */
package com.talviren.radio.franceinter.android.screen.playermoresheet;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.playermore.PlayerMoreUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerMoreActionsSheetDialogViewModel_Factory implements Factory<PlayerMoreActionsSheetDialogViewModel> {
  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<PlayerMoreUseCase> playerMoreUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  public PlayerMoreActionsSheetDialogViewModel_Factory(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<PlayerMoreUseCase> playerMoreUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.playerMoreUseCaseProvider = playerMoreUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
  }

  @Override
  public PlayerMoreActionsSheetDialogViewModel get() {
    // Java evaluates arguments left to right, so the debug-config provider is always queried
    // first. If a provider throws, construction stops before any later provider is called.
    return newInstance(debugAppBuildConfigUseCaseProvider.get(), playerMoreUseCaseProvider.get(), trackClickUseCaseProvider.get());
  }

  public static PlayerMoreActionsSheetDialogViewModel_Factory create(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<PlayerMoreUseCase> playerMoreUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    return new PlayerMoreActionsSheetDialogViewModel_Factory(debugAppBuildConfigUseCaseProvider, playerMoreUseCaseProvider, trackClickUseCaseProvider);
  }

  public static PlayerMoreActionsSheetDialogViewModel newInstance(
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase, PlayerMoreUseCase playerMoreUseCase,
      TrackClickUseCase trackClickUseCase) {
    return new PlayerMoreActionsSheetDialogViewModel(debugAppBuildConfigUseCase, playerMoreUseCase, trackClickUseCase);
  }
}
