/*
 * Assembles the ProgramsDayPageViewModel.UseCases holder from eleven Providers of use cases,
 * ranging from build config and content restriction to player launch, tracking, communication,
 * programs and live metadata refresh. create and the constructor just store the providers; get
 * resolves all eleven and passes them to newInstance, the one call site of the UseCases
 * constructor. The positional order of providers in get, and of parameters in newInstance, must
 * follow the UseCases constructor. Each of the eleven types is distinct, so a swap is caught at
 * compile time.
 */
package com.talviren.radio.franceinter.android.screen.programsday;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StartRefreshLiveMetadataUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StopRefreshLiveMetadataUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.programs.usecase.GetProgramsUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so whatever holds this factory can call get each time a UseCases
 * value is requested.
 */
public final class ProgramsDayPageViewModel_UseCases_Factory implements Factory<ProgramsDayPageViewModel.UseCases> {
  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  /**
   * Supplies the HasDisplayedRFAppRedirectionUseCase, passed as the second UseCases argument under
   * the parameter name hasDisplayedExitDialogUseCase.
   */
  private final Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider;

  private final Provider<RestrictContentUseCase> restrictContentUseCaseProvider;

  /**
   * The PlayerLaunchAodUseCase and PlayerLaunchLiveUseCase providers feed the fourth and fifth
   * UseCases arguments, in that order.
   */
  private final Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private final Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider;

  /**
   * TrackClickUseCase and TrackRestrictedDiffusionUseCase come from separate providers and take
   * the sixth and ninth argument slots.
   */
  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<CommunicationUseCase> communicationUseCaseProvider;

  /**
   * Supplies GetProgramsUseCase, the eighth argument, which sits between the communication and
   * restricted-diffusion tracking use cases.
   */
  private final Provider<GetProgramsUseCase> getProgramsUseCaseProvider;

  private final Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider;

  /**
   * The start and stop live metadata refresh providers are resolved side by side and end up
   * together in the same holder, as its last two arguments.
   */
  private final Provider<StartRefreshLiveMetadataUseCase> startRefreshLiveMetadataUseCaseProvider;

  private final Provider<StopRefreshLiveMetadataUseCase> stopRefreshLiveMetadataUseCaseProvider;

  /**
   * Stores the eleven providers in the same order as the constructor arguments; no provider is
   * called here.
   */
  public ProgramsDayPageViewModel_UseCases_Factory(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<GetProgramsUseCase> getProgramsUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<StartRefreshLiveMetadataUseCase> startRefreshLiveMetadataUseCaseProvider,
      Provider<StopRefreshLiveMetadataUseCase> stopRefreshLiveMetadataUseCaseProvider) {
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.hasDisplayedExitDialogUseCaseProvider = hasDisplayedExitDialogUseCaseProvider;
    this.restrictContentUseCaseProvider = restrictContentUseCaseProvider;
    this.playerLaunchAodUseCaseProvider = playerLaunchAodUseCaseProvider;
    this.playerLaunchLiveUseCaseProvider = playerLaunchLiveUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.communicationUseCaseProvider = communicationUseCaseProvider;
    this.getProgramsUseCaseProvider = getProgramsUseCaseProvider;
    this.trackRestrictedDiffusionUseCaseProvider = trackRestrictedDiffusionUseCaseProvider;
    this.startRefreshLiveMetadataUseCaseProvider = startRefreshLiveMetadataUseCaseProvider;
    this.stopRefreshLiveMetadataUseCaseProvider = stopRefreshLiveMetadataUseCaseProvider;
  }

  @Override
  public ProgramsDayPageViewModel.UseCases get() {
    // Each call resolves every provider and builds a new UseCases, so two calls give two holders;
    // whether the use cases inside are shared depends on how each provider is bound.
    return newInstance(debugAppBuildConfigUseCaseProvider.get(), hasDisplayedExitDialogUseCaseProvider.get(), restrictContentUseCaseProvider.get(), playerLaunchAodUseCaseProvider.get(), playerLaunchLiveUseCaseProvider.get(), trackClickUseCaseProvider.get(), communicationUseCaseProvider.get(), getProgramsUseCaseProvider.get(), trackRestrictedDiffusionUseCaseProvider.get(), startRefreshLiveMetadataUseCaseProvider.get(), stopRefreshLiveMetadataUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that performs no resolution; it returns a new factory on
   * every call.
   */
  public static ProgramsDayPageViewModel_UseCases_Factory create(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<GetProgramsUseCase> getProgramsUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<StartRefreshLiveMetadataUseCase> startRefreshLiveMetadataUseCaseProvider,
      Provider<StopRefreshLiveMetadataUseCase> stopRefreshLiveMetadataUseCaseProvider) {
    return new ProgramsDayPageViewModel_UseCases_Factory(debugAppBuildConfigUseCaseProvider, hasDisplayedExitDialogUseCaseProvider, restrictContentUseCaseProvider, playerLaunchAodUseCaseProvider, playerLaunchLiveUseCaseProvider, trackClickUseCaseProvider, communicationUseCaseProvider, getProgramsUseCaseProvider, trackRestrictedDiffusionUseCaseProvider, startRefreshLiveMetadataUseCaseProvider, stopRefreshLiveMetadataUseCaseProvider);
  }

  /**
   * Builds the holder straight from ready values without any provider, for callers that already
   * hold every use case; the arguments reach the UseCases constructor unchanged and unchecked.
   */
  public static ProgramsDayPageViewModel.UseCases newInstance(DebugAppBuildConfigUseCase debugAppBuildConfigUseCase,
      HasDisplayedRFAppRedirectionUseCase hasDisplayedExitDialogUseCase,
      RestrictContentUseCase restrictContentUseCase, PlayerLaunchAodUseCase playerLaunchAodUseCase,
      PlayerLaunchLiveUseCase playerLaunchLiveUseCase, TrackClickUseCase trackClickUseCase,
      CommunicationUseCase communicationUseCase, GetProgramsUseCase getProgramsUseCase,
      TrackRestrictedDiffusionUseCase trackRestrictedDiffusionUseCase,
      StartRefreshLiveMetadataUseCase startRefreshLiveMetadataUseCase,
      StopRefreshLiveMetadataUseCase stopRefreshLiveMetadataUseCase) {
    // Argument order here mirrors the parameter list above and the UseCases constructor, from
    // debugAppBuildConfigUseCase through to stopRefreshLiveMetadataUseCase.
    return new ProgramsDayPageViewModel.UseCases(debugAppBuildConfigUseCase, hasDisplayedExitDialogUseCase, restrictContentUseCase, playerLaunchAodUseCase, playerLaunchLiveUseCase, trackClickUseCase, communicationUseCase, getProgramsUseCase, trackRestrictedDiffusionUseCase, startRefreshLiveMetadataUseCase, stopRefreshLiveMetadataUseCase);
  }
}
