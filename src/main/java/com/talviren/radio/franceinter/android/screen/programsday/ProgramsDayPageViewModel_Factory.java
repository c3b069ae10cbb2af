/*
 * Builds ProgramsDayPageViewModel instances from seven Providers: the use-case holder, four UI
 * mappers, a CrashlyticsTracker and a coroutine dispatcher. create and the constructor only store
 * the providers; get resolves every provider and forwards the values to newInstance, the one place
 * that calls the view model constructor. The argument order in get and newInstance must match the
 * constructor's parameter order. Because all seven parameter types differ, a misordered argument
 * fails to compile instead of silently swapping two dependencies.
 */
package com.talviren.radio.franceinter.android.screen.programsday;

import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi;
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProgramsDayPageViewModel_Factory implements Factory<ProgramsDayPageViewModel> {
  /**
   * A Factory<ProgramsDayPageViewModel.UseCases>, such as
   * ProgramsDayPageViewModel_UseCases_Factory, fits this provider type.
   */
  private final Provider<ProgramsDayPageViewModel.UseCases> useCasesProvider;

  private final Provider<DiffusionUi.Mapper> diffusionUiMapperProvider;

  private final Provider<ProgramListItemUi.StepUi.Mapper> programStepUiMapperProvider;

  private final Provider<ProgramListItemUi.StepChronicUi.Mapper> programStepChronicUiMapperProvider;

  private final Provider<ProgramListItemUi.PromoteInteractionShowUi.Mapper> promoteInteractionShowUiMapperProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  /**
   * Holds the dispatcher handed to the view model as its ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ProgramsDayPageViewModel_Factory(Provider<ProgramsDayPageViewModel.UseCases> useCasesProvider,
      Provider<DiffusionUi.Mapper> diffusionUiMapperProvider,
      Provider<ProgramListItemUi.StepUi.Mapper> programStepUiMapperProvider,
      Provider<ProgramListItemUi.StepChronicUi.Mapper> programStepChronicUiMapperProvider,
      Provider<ProgramListItemUi.PromoteInteractionShowUi.Mapper> promoteInteractionShowUiMapperProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.diffusionUiMapperProvider = diffusionUiMapperProvider;
    this.programStepUiMapperProvider = programStepUiMapperProvider;
    this.programStepChronicUiMapperProvider = programStepChronicUiMapperProvider;
    this.promoteInteractionShowUiMapperProvider = promoteInteractionShowUiMapperProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ProgramsDayPageViewModel get() {
    // Calls all seven providers on every invocation and returns a new view model each time, so a
    // caller that wants one shared instance must cache it itself.
    return newInstance(useCasesProvider.get(), diffusionUiMapperProvider.get(), programStepUiMapperProvider.get(), programStepChronicUiMapperProvider.get(), promoteInteractionShowUiMapperProvider.get(), crashlyticsTrackerProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called, so building the factory
   * never touches the mappers or use cases.
   */
  public static ProgramsDayPageViewModel_Factory create(
      Provider<ProgramsDayPageViewModel.UseCases> useCasesProvider, Provider<DiffusionUi.Mapper> diffusionUiMapperProvider,
      Provider<ProgramListItemUi.StepUi.Mapper> programStepUiMapperProvider,
      Provider<ProgramListItemUi.StepChronicUi.Mapper> programStepChronicUiMapperProvider,
      Provider<ProgramListItemUi.PromoteInteractionShowUi.Mapper> promoteInteractionShowUiMapperProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProgramsDayPageViewModel_Factory(useCasesProvider, diffusionUiMapperProvider, programStepUiMapperProvider, programStepChronicUiMapperProvider, promoteInteractionShowUiMapperProvider, crashlyticsTrackerProvider, ioDispatcherProvider);
  }

  /**
   * Static entry for callers that already hold every dependency, bypassing the providers; the
   * values reach the constructor unchanged and unchecked.
   */
  public static ProgramsDayPageViewModel newInstance(ProgramsDayPageViewModel.UseCases useCases, DiffusionUi.Mapper diffusionUiMapper,
      ProgramListItemUi.StepUi.Mapper programStepUiMapper, ProgramListItemUi.StepChronicUi.Mapper programStepChronicUiMapper,
      ProgramListItemUi.PromoteInteractionShowUi.Mapper promoteInteractionShowUiMapper,
      CrashlyticsTracker crashlyticsTracker, CoroutineDispatcher ioDispatcher) {
    return new ProgramsDayPageViewModel(useCases, diffusionUiMapper, programStepUiMapper, programStepChronicUiMapper, promoteInteractionShowUiMapper, crashlyticsTracker, ioDispatcher);
  }
}
