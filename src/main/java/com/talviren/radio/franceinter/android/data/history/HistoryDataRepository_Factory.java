/*
 * Supplies HistoryDataRepository instances to Dagger. It holds nine providers, one per constructor
 * dependency: the history datastore, three DTO mappers, the remote-config, restrict-content and
 * preferences datastores, the interaction repository and the Crashlytics tracker. get() resolves
 * all nine and forwards them to newInstance, which calls the repository constructor. create is the
 * static way to build the factory itself, and the stored providers are the only state.
 */
package com.talviren.radio.franceinter.android.data.history;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.data.restrictcontent.RestrictContentDatastore;
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.history.model.DiffusionHistoryDto;
import com.talviren.radio.franceinter.android.domain.interaction.InteractionRepository;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore;
import com.talviren.radio.franceinter.android.domain.step.model.StepDto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryDataRepository_Factory implements Factory<HistoryDataRepository> {
  /**
   * Source of the HistoryDatastore. It and the eight providers below are kept in the constructor's
   * parameter order, which get() relies on when forwarding.
   */
  private final Provider<HistoryDatastore> historyDatastoreProvider;

  /**
   * The three Mapper providers (actuality, step, diffusion history) have distinct types, so mixing
   * two of them up fails to compile instead of wiring the wrong mapper.
   */
  private final Provider<ActualityDto.Mapper> actualityDtoMapperProvider;

  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  private final Provider<StepDto.Mapper> stepDtoMapperProvider;

  private final Provider<DiffusionHistoryDto.Mapper> diffusionHistoryDtoMapperProvider;

  private final Provider<RestrictContentDatastore> restrictContentDatastoreProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<InteractionRepository> interactionRepositoryProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory creates no dependency
   * yet.
   */
  public HistoryDataRepository_Factory(Provider<HistoryDatastore> historyDatastoreProvider,
      Provider<ActualityDto.Mapper> actualityDtoMapperProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<StepDto.Mapper> stepDtoMapperProvider,
      Provider<DiffusionHistoryDto.Mapper> diffusionHistoryDtoMapperProvider,
      Provider<RestrictContentDatastore> restrictContentDatastoreProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<InteractionRepository> interactionRepositoryProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    this.historyDatastoreProvider = historyDatastoreProvider;
    this.actualityDtoMapperProvider = actualityDtoMapperProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    this.stepDtoMapperProvider = stepDtoMapperProvider;
    this.diffusionHistoryDtoMapperProvider = diffusionHistoryDtoMapperProvider;
    this.restrictContentDatastoreProvider = restrictContentDatastoreProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.interactionRepositoryProvider = interactionRepositoryProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
  }

  /**
   * Static alternative to the constructor taking the same nine providers. Every parameter has a
   * distinct Provider type, so a misordered call is a compile error.
   */
  public static HistoryDataRepository_Factory create(
      Provider<HistoryDatastore> historyDatastoreProvider,
      Provider<ActualityDto.Mapper> actualityDtoMapperProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<StepDto.Mapper> stepDtoMapperProvider,
      Provider<DiffusionHistoryDto.Mapper> diffusionHistoryDtoMapperProvider,
      Provider<RestrictContentDatastore> restrictContentDatastoreProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<InteractionRepository> interactionRepositoryProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    return new HistoryDataRepository_Factory(historyDatastoreProvider, actualityDtoMapperProvider, remoteConfigDatastoreProvider, stepDtoMapperProvider, diffusionHistoryDtoMapperProvider, restrictContentDatastoreProvider, preferencesDatastoreProvider, interactionRepositoryProvider, crashlyticsTrackerProvider);
  }

  /**
   * Builds the repository straight from already resolved objects, so code that holds the
   * dependencies can construct one without wrapping them in providers.
   */
  public static HistoryDataRepository newInstance(HistoryDatastore historyDatastore,
      ActualityDto.Mapper actualityDtoMapper, RemoteConfigDatastore remoteConfigDatastore,
      StepDto.Mapper stepDtoMapper, DiffusionHistoryDto.Mapper diffusionHistoryDtoMapper,
      RestrictContentDatastore restrictContentDatastore, PreferencesDatastore preferencesDatastore,
      InteractionRepository interactionRepository, CrashlyticsTracker crashlyticsTracker) {
    return new HistoryDataRepository(historyDatastore, actualityDtoMapper, remoteConfigDatastore, stepDtoMapper, diffusionHistoryDtoMapper, restrictContentDatastore, preferencesDatastore, interactionRepository, crashlyticsTracker);
  }

  @Override
  public HistoryDataRepository get() {
    // Calls each provider's get() once, left to right in parameter order, then delegates to
    // newInstance. A provider that throws stops construction before the repository exists.
    return newInstance(historyDatastoreProvider.get(), actualityDtoMapperProvider.get(), remoteConfigDatastoreProvider.get(), stepDtoMapperProvider.get(), diffusionHistoryDtoMapperProvider.get(), restrictContentDatastoreProvider.get(), preferencesDatastoreProvider.get(), interactionRepositoryProvider.get(), crashlyticsTrackerProvider.get());
  }
}
