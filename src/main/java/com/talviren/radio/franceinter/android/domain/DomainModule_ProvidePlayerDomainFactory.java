/*
 * Supplies a PlayerDomain to the Dagger graph by keeping one Provider for each of its twenty
 * dependencies and passing their values to DomainModule.providePlayerDomain. Building the factory
 * only stores the module and the providers, and no dependency is resolved until get() runs. Each
 * get() asks every provider for a value in a fixed order and passes the values by position to the
 * static providePlayerDomain. That method calls the module and rejects a null result. The static
 * create and providePlayerDomain methods let a caller build the factory, or the domain object,
 * without an existing factory instance.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.player.PlayerConnector;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore;
import com.talviren.radio.franceinter.android.data.setting.SettingDatastore;
import com.talviren.radio.franceinter.android.domain.analytic.batch.BatchRepository;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.FavoritesUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StartRefreshLiveMetadataUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StopRefreshLiveMetadataUseCase;
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository;
import com.talviren.radio.franceinter.android.domain.station.StationRepository;
import com.talviren.radio.franceinter.android.domain.step.StepDomain;
import com.talviren.radio.franceinter.android.service.player.PlaylistDatastore;
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvidePlayerDomainFactory implements Factory<PlayerDomain> {
  /**
   * The module whose providePlayerDomain method actually constructs the object; this class adds no
   * construction logic and only forwards values to it.
   */
  private final DomainModule module;

  /**
   * Every Provider field is read only inside get(), once per call, so the binding behind each
   * provider decides whether repeated calls share one instance or receive fresh ones.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider;

  private final Provider<PlayerConnector> playerConnectorProvider;

  /**
   * Supplies the CustomMediaProvider that get() passes as the fifth dependency, right after the
   * PlayerConnector.
   */
  private final Provider<CustomMediaProvider> mediaProvider;

  private final Provider<HistoryDatastore> historyDatastoreProvider;

  private final Provider<DiffusionDatastore> diffusionDatastoreProvider;

  /**
   * Its value goes into the parameter called stationDatastore in providePlayerDomain; the declared
   * type, StationRepository, is what has to match.
   */
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<SettingDatastore> settingDatastoreProvider;

  private final Provider<FavoritesUseCase> favoritesUseCaseProvider;

  private final Provider<StepDomain> stepDomainProvider;

  private final Provider<ConnectivityDomain> connectivityDomainProvider;

  private final Provider<ServerClockRepository> serverClockRepositoryProvider;

  /**
   * Typed PlaylistDatastore, and its value fills the playlistRepository parameter; matching is by
   * type and position, not by name.
   */
  private final Provider<PlaylistDatastore> playlistRepositoryProvider;

  private final Provider<RgpdRepository> rgpdRepositoryProvider;

  private final Provider<BatchRepository> batchRepositoryProvider;

  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<StartRefreshLiveMetadataUseCase> startRefreshLiveMetadataUseCaseProvider;

  private final Provider<StopRefreshLiveMetadataUseCase> stopRefreshLiveMetadataUseCaseProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  /**
   * Only assigns fields and never calls a provider, so creating the factory triggers no dependency
   * construction; a null provider would surface as a NullPointerException only when get()
   * dereferences it.
   */
  public DomainModule_ProvidePlayerDomainFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider,
      Provider<PlayerConnector> playerConnectorProvider,
      Provider<CustomMediaProvider> mediaProvider,
      Provider<HistoryDatastore> historyDatastoreProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<SettingDatastore> settingDatastoreProvider,
      Provider<FavoritesUseCase> favoritesUseCaseProvider, Provider<StepDomain> stepDomainProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<ServerClockRepository> serverClockRepositoryProvider,
      Provider<PlaylistDatastore> playlistRepositoryProvider,
      Provider<RgpdRepository> rgpdRepositoryProvider,
      Provider<BatchRepository> batchRepositoryProvider,
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<StartRefreshLiveMetadataUseCase> startRefreshLiveMetadataUseCaseProvider,
      Provider<StopRefreshLiveMetadataUseCase> stopRefreshLiveMetadataUseCaseProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.playableItemMetadataBuilderProvider = playableItemMetadataBuilderProvider;
    this.playerConnectorProvider = playerConnectorProvider;
    this.mediaProvider = mediaProvider;
    this.historyDatastoreProvider = historyDatastoreProvider;
    this.diffusionDatastoreProvider = diffusionDatastoreProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.settingDatastoreProvider = settingDatastoreProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.stepDomainProvider = stepDomainProvider;
    this.connectivityDomainProvider = connectivityDomainProvider;
    this.serverClockRepositoryProvider = serverClockRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.rgpdRepositoryProvider = rgpdRepositoryProvider;
    this.batchRepositoryProvider = batchRepositoryProvider;
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.startRefreshLiveMetadataUseCaseProvider = startRefreshLiveMetadataUseCaseProvider;
    this.stopRefreshLiveMetadataUseCaseProvider = stopRefreshLiveMetadataUseCaseProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
  }

  /**
   * The factory keeps no PlayerDomain of its own, so each call resolves all twenty providers again
   * and returns whatever the module method builds from that set of inputs.
   */
  @Override
  public PlayerDomain get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are not asked and the module method is never reached; the order must match the parameter
    // list of providePlayerDomain exactly.
    return providePlayerDomain(module, contextProvider.get(), eventBusProvider.get(), playableItemMetadataBuilderProvider.get(), playerConnectorProvider.get(), mediaProvider.get(), historyDatastoreProvider.get(), diffusionDatastoreProvider.get(), stationRepositoryProvider.get(), settingDatastoreProvider.get(), favoritesUseCaseProvider.get(), stepDomainProvider.get(), connectivityDomainProvider.get(), serverClockRepositoryProvider.get(), playlistRepositoryProvider.get(), rgpdRepositoryProvider.get(), batchRepositoryProvider.get(), debugAppBuildConfigUseCaseProvider.get(), startRefreshLiveMetadataUseCaseProvider.get(), stopRefreshLiveMetadataUseCaseProvider.get(), diffusionRepositoryProvider.get());
  }

  /**
   * Just calls the constructor with the same twenty-one arguments in the same order, so this
   * signature and the constructor's must be changed together.
   */
  public static DomainModule_ProvidePlayerDomainFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider,
      Provider<PlayerConnector> playerConnectorProvider,
      Provider<CustomMediaProvider> mediaProvider,
      Provider<HistoryDatastore> historyDatastoreProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<SettingDatastore> settingDatastoreProvider,
      Provider<FavoritesUseCase> favoritesUseCaseProvider, Provider<StepDomain> stepDomainProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<ServerClockRepository> serverClockRepositoryProvider,
      Provider<PlaylistDatastore> playlistRepositoryProvider,
      Provider<RgpdRepository> rgpdRepositoryProvider,
      Provider<BatchRepository> batchRepositoryProvider,
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<StartRefreshLiveMetadataUseCase> startRefreshLiveMetadataUseCaseProvider,
      Provider<StopRefreshLiveMetadataUseCase> stopRefreshLiveMetadataUseCaseProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider) {
    // Passes every provider through unchanged and resolves none of them here.
    return new DomainModule_ProvidePlayerDomainFactory(module, contextProvider, eventBusProvider, playableItemMetadataBuilderProvider, playerConnectorProvider, mediaProvider, historyDatastoreProvider, diffusionDatastoreProvider, stationRepositoryProvider, settingDatastoreProvider, favoritesUseCaseProvider, stepDomainProvider, connectivityDomainProvider, serverClockRepositoryProvider, playlistRepositoryProvider, rgpdRepositoryProvider, batchRepositoryProvider, debugAppBuildConfigUseCaseProvider, startRefreshLiveMetadataUseCaseProvider, stopRefreshLiveMetadataUseCaseProvider, diffusionRepositoryProvider);
  }

  /**
   * Builds a PlayerDomain from values that are already resolved, so code holding concrete
   * dependencies can skip the providers; get() also goes through here, so both routes share the
   * same null check.
   */
  public static PlayerDomain providePlayerDomain(DomainModule instance, Context context,
      EventBus eventBus, PlayableItemMetadataBuilder playableItemMetadataBuilder,
      PlayerConnector playerConnector, CustomMediaProvider mediaProvider,
      HistoryDatastore historyDatastore, DiffusionDatastore diffusionDatastore,
      StationRepository stationDatastore, SettingDatastore settingDatastore,
      FavoritesUseCase favoritesUseCase, StepDomain stepDomain,
      ConnectivityDomain connectivityDomain, ServerClockRepository serverClockRepository,
      PlaylistDatastore playlistRepository, RgpdRepository rgpdRepository,
      BatchRepository batchRepository, DebugAppBuildConfigUseCase debugAppBuildConfigUseCase,
      StartRefreshLiveMetadataUseCase startRefreshLiveMetadataUseCase,
      StopRefreshLiveMetadataUseCase stopRefreshLiveMetadataUseCase,
      DiffusionRepository diffusionRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null and
    // otherwise returns the value unchanged, so code injecting a PlayerDomain from this factory
    // never receives null.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerDomain(context, eventBus, playableItemMetadataBuilder, playerConnector, mediaProvider, historyDatastore, diffusionDatastore, stationDatastore, settingDatastore, favoritesUseCase, stepDomain, connectivityDomain, serverClockRepository, playlistRepository, rgpdRepository, batchRepository, debugAppBuildConfigUseCase, startRefreshLiveMetadataUseCase, stopRefreshLiveMetadataUseCase, diffusionRepository));
  }
}
