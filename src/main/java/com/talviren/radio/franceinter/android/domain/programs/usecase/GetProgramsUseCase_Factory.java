/*
 * Supplies GetProgramsUseCase to Dagger, which needs eight collaborators: history, diffusion, show
 * and interaction repositories, build config, step and server clock datastores, and a Crashlytics
 * tracker. The constructor only stores one provider per collaborator, and nothing is resolved
 * until get(). get() then resolves all eight providers and passes the results to newInstance,
 * which forwards them to the use case constructor. create() and the constructor take the same
 * eight providers in the same order.
 */
package com.talviren.radio.franceinter.android.domain.programs.usecase;

import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;
import com.talviren.radio.franceinter.android.data.step.StepDatastore;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.interaction.InteractionRepository;
import com.talviren.radio.franceinter.android.domain.show.ShowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProgramsUseCase_Factory implements Factory<GetProgramsUseCase> {
  /**
   * There is one provider per constructor parameter of GetProgramsUseCase, kept in that parameter
   * order; adding a dependency to the use case means adding a field here, a parameter to both the
   * constructor and create(), and an argument in get() and newInstance.
   */
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<StepDatastore> stepDatastoreProvider;

  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  private final Provider<InteractionRepository> interactionRepositoryProvider;

  private final Provider<ShowRepository> showRepositoryProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  public GetProgramsUseCase_Factory(Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<StepDatastore> stepDatastoreProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<InteractionRepository> interactionRepositoryProvider,
      Provider<ShowRepository> showRepositoryProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    // Providers are stored without null checks; a null provider only fails later, with a
    // NullPointerException when get() calls it.
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.stepDatastoreProvider = stepDatastoreProvider;
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
    this.interactionRepositoryProvider = interactionRepositoryProvider;
    this.showRepositoryProvider = showRepositoryProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
  }

  @Override
  public GetProgramsUseCase get() {
    // All eight providers are resolved on every call, left to right, so a provider that throws
    // stops the build before the use case exists and the later providers are not asked.
    return newInstance(historyRepositoryProvider.get(), diffusionRepositoryProvider.get(), buildConfigRepositoryProvider.get(), stepDatastoreProvider.get(), serverClockDatastoreProvider.get(), interactionRepositoryProvider.get(), showRepositoryProvider.get(), crashlyticsTrackerProvider.get());
  }

  /**
   * Static entry used when wiring the graph; it returns a new factory each time, unlike the
   * no-argument factories, which hand out one shared instance.
   */
  public static GetProgramsUseCase_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<StepDatastore> stepDatastoreProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<InteractionRepository> interactionRepositoryProvider,
      Provider<ShowRepository> showRepositoryProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    return new GetProgramsUseCase_Factory(historyRepositoryProvider, diffusionRepositoryProvider, buildConfigRepositoryProvider, stepDatastoreProvider, serverClockDatastoreProvider, interactionRepositoryProvider, showRepositoryProvider, crashlyticsTrackerProvider);
  }

  /**
   * Builds the use case directly from ready dependencies, bypassing the providers, so no lookup
   * happens here.
   */
  public static GetProgramsUseCase newInstance(HistoryRepository historyRepository,
      DiffusionRepository diffusionRepository, BuildConfigRepository buildConfigRepository,
      StepDatastore stepDatastore, ServerClockDatastore serverClockDatastore,
      InteractionRepository interactionRepository, ShowRepository showRepository,
      CrashlyticsTracker crashlyticsTracker) {
    return new GetProgramsUseCase(historyRepository, diffusionRepository, buildConfigRepository, stepDatastore, serverClockDatastore, interactionRepository, showRepository, crashlyticsTracker);
  }
}
