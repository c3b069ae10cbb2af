/*
 * Assembles an ActualitiesViewModel.UseCases holder from nine separate use-case providers. The
 * result matches the Provider<ActualitiesViewModel.UseCases> that ActualitiesViewModel_Factory
 * expects, so the view model receives one object instead of nine parameters. get resolves every
 * provider and passes the results by position to newInstance, which calls the UseCases
 * constructor. create only stores the providers. Changing the UseCases constructor means updating
 * the fields, both parameter lists and the argument lists in get and newInstance together.
 */
package com.talviren.radio.franceinter.android.screen.actualities;

import com.talviren.radio.franceinter.android.domain.actuality.ActualityUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackActualityViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActualitiesViewModel_UseCases_Factory implements Factory<ActualitiesViewModel.UseCases> {
  // There is one provider field for each UseCases constructor parameter. None of them is resolved
  // until get runs, so building this factory creates no use case.
  private final Provider<ActualityUseCase> actualityUseCaseProvider;

  private final Provider<RestrictContentUseCase> restrictContentUseCaseProvider;

  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private final Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedRFAppRedirectionUseCaseProvider;

  // The four Track providers come last, in the same relative order as the UseCases constructor.
  // TrackClickUseCase and TrackBatchPageUseCase are the same types that AlarmsViewModel_Factory
  // also requests.
  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider;

  private final Provider<TrackActualityViewScreenUseCase> trackActualityViewScreenUseCaseProvider;

  private final Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider;

  public ActualitiesViewModel_UseCases_Factory(
      Provider<ActualityUseCase> actualityUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedRFAppRedirectionUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<TrackActualityViewScreenUseCase> trackActualityViewScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider) {
    this.actualityUseCaseProvider = actualityUseCaseProvider;
    this.restrictContentUseCaseProvider = restrictContentUseCaseProvider;
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.playerLaunchAodUseCaseProvider = playerLaunchAodUseCaseProvider;
    this.hasDisplayedRFAppRedirectionUseCaseProvider = hasDisplayedRFAppRedirectionUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackRestrictedDiffusionUseCaseProvider = trackRestrictedDiffusionUseCaseProvider;
    this.trackActualityViewScreenUseCaseProvider = trackActualityViewScreenUseCaseProvider;
    this.trackBatchPageUseCaseProvider = trackBatchPageUseCaseProvider;
  }

  @Override
  public ActualitiesViewModel.UseCases get() {
    // Each call resolves all nine providers in field order and builds a new UseCases. Two calls
    // therefore give two distinct holders, even if a provider hands back the same use-case object
    // both times. If any get throws, the exception propagates and no holder is built.
    return newInstance(actualityUseCaseProvider.get(), restrictContentUseCaseProvider.get(), debugAppBuildConfigUseCaseProvider.get(), playerLaunchAodUseCaseProvider.get(), hasDisplayedRFAppRedirectionUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackRestrictedDiffusionUseCaseProvider.get(), trackActualityViewScreenUseCaseProvider.get(), trackBatchPageUseCaseProvider.get());
  }

  public static ActualitiesViewModel_UseCases_Factory create(
      Provider<ActualityUseCase> actualityUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedRFAppRedirectionUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<TrackActualityViewScreenUseCase> trackActualityViewScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider) {
    // Stores the nine providers without calling get on any of them. The providers are read only
    // later, through get.
    return new ActualitiesViewModel_UseCases_Factory(actualityUseCaseProvider, restrictContentUseCaseProvider, debugAppBuildConfigUseCaseProvider, playerLaunchAodUseCaseProvider, hasDisplayedRFAppRedirectionUseCaseProvider, trackClickUseCaseProvider, trackRestrictedDiffusionUseCaseProvider, trackActualityViewScreenUseCaseProvider, trackBatchPageUseCaseProvider);
  }

  public static ActualitiesViewModel.UseCases newInstance(ActualityUseCase actualityUseCase,
      RestrictContentUseCase restrictContentUseCase,
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase,
      PlayerLaunchAodUseCase playerLaunchAodUseCase,
      HasDisplayedRFAppRedirectionUseCase hasDisplayedRFAppRedirectionUseCase,
      TrackClickUseCase trackClickUseCase,
      TrackRestrictedDiffusionUseCase trackRestrictedDiffusionUseCase,
      TrackActualityViewScreenUseCase trackActualityViewScreenUseCase,
      TrackBatchPageUseCase trackBatchPageUseCase) {
    // This direct path skips the providers and is used by get once the nine use cases are
    // resolved. Every parameter has a distinct type, so a swapped argument fails to compile rather
    // than silently placing a use case in the wrong slot.
    return new ActualitiesViewModel.UseCases(actualityUseCase, restrictContentUseCase, debugAppBuildConfigUseCase, playerLaunchAodUseCase, hasDisplayedRFAppRedirectionUseCase, trackClickUseCase, trackRestrictedDiffusionUseCase, trackActualityViewScreenUseCase, trackBatchPageUseCase);
  }
}
