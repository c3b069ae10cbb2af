/*
 * Supplies a PlayerDomain by pulling fifteen collaborators from their providers and passing them,
 * with the DomainModule, to the module's player method. The constructor and create only store the
 * providers and resolve nothing. Each get() therefore fetches every collaborator again and calls
 * the module again, and this class keeps no result between calls. get() delegates to the static
 * providePlayerDomain$app_release, which makes the module call and rejects a null result. Some
 * inputs, such as StepDomain and ServerClockDomain, are types that other factories in this package
 * also produce, so one get() can set off further lookups underneath it.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.player.PlayerConnector;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore;
import com.talviren.radio.franceinter.android.data.setting.SettingDatastore;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;
import com.talviren.radio.franceinter.android.domain.station.StationRepository;
import com.talviren.radio.franceinter.android.domain.step.StepDomain;
import com.talviren.radio.franceinter.android.service.player.PlaylistRepository;
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Because it implements Factory<PlayerDomain>, it can be used wherever a Provider<PlayerDomain> is
 * expected. Whether a caller sees one instance or many depends on the providers and the module,
 * not on this class.
 */
public final class DomainModule_ProvidePlayerDomain$app_releaseFactory implements Factory<PlayerDomain> {
  /**
   * This module instance builds the PlayerDomain. The static helper calls a method on it, so a
   * null module fails only when get() runs, as a NullPointerException.
   */
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider;

  private final Provider<PlayerConnector> playerConnectorProvider;

  /**
   * Feeds the fifth collaborator argument, passed on to the module as media.
   */
  private final Provider<CustomMediaProvider> mediaProvider;

  private final Provider<HistoryDatastore> historyDatastoreProvider;

  private final Provider<DiffusionDatastore> diffusionDatastoreProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<SettingDatastore> settingDatastoreProvider;

  private final Provider<FavouriteShowDomain> favouriteShowDomainProvider;

  private final Provider<StepDomain> stepDomainProvider;

  private final Provider<ConnectivityDomain> connectivityDomainProvider;

  private final Provider<ServerClockDomain> serverClockDomainProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<RgpdRepository> rgpdRepositoryProvider;

  /**
   * Stores the module and all fifteen providers as given, without null checks and without calling
   * any of them. Building the factory therefore cannot fail on a missing dependency; a null
   * provider surfaces later as a NullPointerException inside get().
   */
  public DomainModule_ProvidePlayerDomain$app_releaseFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider,
      Provider<PlayerConnector> playerConnectorProvider,
      Provider<CustomMediaProvider> mediaProvider,
      Provider<HistoryDatastore> historyDatastoreProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<SettingDatastore> settingDatastoreProvider,
      Provider<FavouriteShowDomain> favouriteShowDomainProvider,
      Provider<StepDomain> stepDomainProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<ServerClockDomain> serverClockDomainProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<RgpdRepository> rgpdRepositoryProvider) {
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
    this.favouriteShowDomainProvider = favouriteShowDomainProvider;
    this.stepDomainProvider = stepDomainProvider;
    this.connectivityDomainProvider = connectivityDomainProvider;
    this.serverClockDomainProvider = serverClockDomainProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.rgpdRepositoryProvider = rgpdRepositoryProvider;
  }

  /**
   * Each call repeats every provider lookup and the module call. Any reuse of instances has to
   * come from the providers or the module themselves.
   */
  @Override
  public PlayerDomain get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // context first and rgpdRepository last. If one of them throws, the later ones are never asked
    // and the module is not called.
    return providePlayerDomain$app_release(module, contextProvider.get(), eventBusProvider.get(), playableItemMetadataBuilderProvider.get(), playerConnectorProvider.get(), mediaProvider.get(), historyDatastoreProvider.get(), diffusionDatastoreProvider.get(), stationRepositoryProvider.get(), settingDatastoreProvider.get(), favouriteShowDomainProvider.get(), stepDomainProvider.get(), connectivityDomainProvider.get(), serverClockDomainProvider.get(), playlistRepositoryProvider.get(), rgpdRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same sixteen arguments in the same order:
   * the module first, then the fifteen providers.
   */
  public static DomainModule_ProvidePlayerDomain$app_releaseFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider,
      Provider<PlayerConnector> playerConnectorProvider,
      Provider<CustomMediaProvider> mediaProvider,
      Provider<HistoryDatastore> historyDatastoreProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<SettingDatastore> settingDatastoreProvider,
      Provider<FavouriteShowDomain> favouriteShowDomainProvider,
      Provider<StepDomain> stepDomainProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<ServerClockDomain> serverClockDomainProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<RgpdRepository> rgpdRepositoryProvider) {
    return new DomainModule_ProvidePlayerDomain$app_releaseFactory(module, contextProvider, eventBusProvider, playableItemMetadataBuilderProvider, playerConnectorProvider, mediaProvider, historyDatastoreProvider, diffusionDatastoreProvider, stationRepositoryProvider, settingDatastoreProvider, favouriteShowDomainProvider, stepDomainProvider, connectivityDomainProvider, serverClockDomainProvider, playlistRepositoryProvider, rgpdRepositoryProvider);
  }

  /**
   * Can be called without a factory when the caller already holds every collaborator. It forwards
   * them to the module's method in the same order and passes the result through
   * Preconditions.checkNotNull. That check returns the value unchanged or throws a
   * NullPointerException carrying the message, so a PlayerDomain returned from here is never null.
   */
  public static PlayerDomain providePlayerDomain$app_release(DomainModule instance, Context context,
      EventBus eventBus, PlayableItemMetadataBuilder playableItemMetadataBuilder,
      PlayerConnector playerConnector, CustomMediaProvider media,
      HistoryDatastore historyDatastore, DiffusionDatastore diffusionDatastore,
      StationRepository stationRepository, SettingDatastore settingDatastore,
      FavouriteShowDomain favouriteShowDomain, StepDomain stepDomain,
      ConnectivityDomain connectivityDomain, ServerClockDomain serverClockDomain,
      PlaylistRepository playlistRepository, RgpdRepository rgpdRepository) {
    return Preconditions.checkNotNull(instance.providePlayerDomain$app_release(context, eventBus, playableItemMetadataBuilder, playerConnector, media, historyDatastore, diffusionDatastore, stationRepository, settingDatastore, favouriteShowDomain, stepDomain, connectivityDomain, serverClockDomain, playlistRepository, rgpdRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
