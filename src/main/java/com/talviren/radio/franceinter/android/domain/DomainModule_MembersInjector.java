/*
 * Supplies a DomainModule instance with its dependencies by pulling each one from a javax.inject
 * Provider and passing it to the matching provide method on that module. The constructor, or the
 * static create factory that forwards to it, stores one Provider per dependency type, and nothing
 * is fetched until injectMembers runs. injectMembers then walks a fixed list of calls: for each
 * one it asks the needed Providers for values in argument order and hands them to a public static
 * helper, which calls one DomainModule method. Every argument comes straight from a Provider, so
 * no helper's return value is fed into a later call in the list.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import androidx.work.WorkManager;

import com.atinternet.tracker.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltebex.SolteBexFactory;
import com.talviren.android.kirbytracker.KirbyTracker;
import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.player.PlayerConnector;
import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore;
import com.talviren.radio.franceinter.android.data.appcontext.AppContextDatastore;
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;
import com.talviren.radio.franceinter.android.data.communication.CommunicationDataRepository;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDataRepository;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.dynamicblock.DynamicBlockDatastore;
import com.talviren.radio.franceinter.android.data.embed.EmbedDatastore;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore;
import com.talviren.radio.franceinter.android.data.ligatus.LigatusDatastore;
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDataRepository;
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore;
import com.talviren.radio.franceinter.android.data.pad.PadDatastore;
import com.talviren.radio.franceinter.android.data.path.PathDatastore;
import com.talviren.radio.franceinter.android.data.popularsearch.PopularSearchDatastore;
import com.talviren.radio.franceinter.android.data.preferences.PreferencesDataRepository;
import com.talviren.radio.franceinter.android.data.rating.RatingDatastore;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.data.search.SearchDatastore;
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;
import com.talviren.radio.franceinter.android.data.setting.SettingDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowRepositoryImpl;
import com.talviren.radio.franceinter.android.data.standby.StandbyDatastore;
import com.talviren.radio.franceinter.android.data.station.StationDataRepository;
import com.talviren.radio.franceinter.android.data.step.StepDatastore;
import com.talviren.radio.franceinter.android.data.track.TrackDatastore;
import com.talviren.radio.franceinter.android.domain.actuality.ActualityDomain;
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.FirebaseEventTracker;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.application.ApplicationDomain;
import com.talviren.radio.franceinter.android.domain.article.ArticleDomain;
import com.talviren.radio.franceinter.android.domain.breakingnews.BreakingNewsDomain;
import com.talviren.radio.franceinter.android.domain.cast.CastDomain;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationRepository;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.dynamicblock.DynamicBlockDomain;
import com.talviren.radio.franceinter.android.domain.embedblacklist.EmbedDomain;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;
import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain;
import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.ligatus.LigatusDomain;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataRepository;
import com.talviren.radio.franceinter.android.domain.livemetadata.mapper.LiveMetadataMapper;
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker.Manager;
import com.talviren.radio.franceinter.android.domain.onboarding.OnBoardingDomain;
import com.talviren.radio.franceinter.android.domain.pad.PadDomain;
import com.talviren.radio.franceinter.android.domain.path.PathDomain;
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesRepository;
import com.talviren.radio.franceinter.android.domain.rating.RatingDomain;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository;
import com.talviren.radio.franceinter.android.domain.search.SearchDomain;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;
import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;
import com.talviren.radio.franceinter.android.domain.show.ShowDomain;
import com.talviren.radio.franceinter.android.domain.show.ShowRepository;
import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;
import com.talviren.radio.franceinter.android.domain.station.StationDomain;
import com.talviren.radio.franceinter.android.domain.station.StationRepository;
import com.talviren.radio.franceinter.android.domain.step.StepDomain;
import com.talviren.radio.franceinter.android.domain.track.TrackDomain;
import com.talviren.radio.franceinter.android.domain.utils.DateFormatBuilder;
import com.talviren.radio.franceinter.android.service.player.PlaylistRepository;
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider;

import dagger.MembersInjector;

import fr.talviren.alarm.RfAlarmManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the dagger MembersInjector contract for DomainModule. Its only state is the final
 * Provider references set once in the constructor, and injectMembers changes none of them, so one
 * injector can be applied to more than one DomainModule instance, each getting its own run of
 * provide calls.
 */
public final class DomainModule_MembersInjector implements MembersInjector<DomainModule> {
  /**
   * Asked for an EventBus by many of the calls in injectMembers. Each use calls get() again, so
   * whether those calls share one bus depends on how this Provider is bound, not on this class.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SettingDomain> settingDomainProvider;

  private final Provider<ShowDatastore> showDatastoreProvider;

  private final Provider<StationDataRepository> stationDataRepositoryProvider;

  /**
   * Supplies the Context for every call that takes one, including provideWorkManager,
   * provideAlarmManager$app_release and provideSolteBexFactory. Like every other field, it is read
   * only inside injectMembers.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the DiffusionRepository given to the step, diffusion, search, actuality, dynamic
   * block, headline, favourite show and pad calls. Those values come from this Provider, not from
   * the provideDiffusionRepository call that injectMembers makes last.
   */
  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<StepDatastore> stepDatastoreProvider;

  /**
   * The ServerClockDomain passed to many calls comes from here. It is fetched separately from the
   * provideServerClockDomain$app_release call later in injectMembers and does not depend on it.
   */
  private final Provider<ServerClockDomain> serverClockDomainProvider;

  private final Provider<LocalEmbedDatastore> localEmbedDatastoreProvider;

  private final Provider<MarkdownRenderer> markdownRendererProvider;

  private final Provider<DiffusionDatastore> diffusionDatastoreProvider;

  private final Provider<FavouriteShowDomain> favouriteShowDomainProvider;

  /**
   * Provider of the nested DiffusionDto.Mapper type, which reaches
   * provideDiffusionDomain$app_release as its last argument, diffusionMapper.
   */
  private final Provider<DiffusionDto.Mapper> diffusionDtoMapperProvider;

  private final Provider<EmbedDatastore> embedDatastoreProvider;

  private final Provider<AppContextDatastore> appContextDatastoreProvider;

  private final Provider<ConnectivityDomain> connectivityDomainProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  private final Provider<SearchDatastore> searchDatastoreProvider;

  private final Provider<PopularSearchDatastore> popularSearchDatastoreProvider;

  private final Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider;

  private final Provider<PlayerConnector> playerConnectorProvider;

  /**
   * This field is itself a Provider whose values are CustomMediaProvider objects. injectMembers
   * passes mediaProvider.get() as the mediaProvider argument of providePlayerDomain$app_release.
   */
  private final Provider<CustomMediaProvider> mediaProvider;

  private final Provider<HistoryDatastore> historyDatastoreProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<SettingDatastore> settingDatastoreProvider;

  private final Provider<StepDomain> stepDomainProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<RgpdRepository> rgpdRepositoryProvider;

  private final Provider<ActualityDatastore> actualityDatastoreProvider;

  private final Provider<ArticleDatastore> articleDatastoreProvider;

  /**
   * Supplies the com.atinternet Tracker, which the analytic helper receives under the parameter
   * name atInternetTracker.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  private final Provider<FirebaseEventTracker> firebaseEventTrackerProvider;

  private final Provider<KirbyTracker> kirbyTrackerProvider;

  private final Provider<DynamicBlockDatastore> dynamicBlockDatastoreProvider;

  private final Provider<HighlightDatastore> highlightDatastoreProvider;

  private final Provider<ActualityDomain> actualityDomainProvider;

  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  private final Provider<LigatusDatastore> ligatusDatastoreProvider;

  private final Provider<RatingDatastore> ratingDatastoreProvider;

  private final Provider<StandbyDatastore> standbyDatastoreProvider;

  private final Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider;

  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  private final Provider<PathDatastore> pathDatastoreProvider;

  private final Provider<PadDatastore> padDatastoreProvider;

  private final Provider<TrackDatastore> trackDatastoreProvider;

  /**
   * Feeds only the provideRefreshMetadataWorker call. The WorkManager returned by
   * provideWorkManager on the call just before it in injectMembers is not the one used there.
   */
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<CommunicationUseCase> communicationUseCaseProvider;

  private final Provider<LiveMetadataRepository> liveMetadataRepositoryProvider;

  /**
   * Supplies the RefreshLiveMetadataWorker.Manager imported here as Manager. It reaches
   * provideLiveMetadataDomain$app_release as refreshMetadataWorker, independently of what
   * provideRefreshMetadataWorker returns.
   */
  private final Provider<Manager> refreshWorkerProvider;

  /**
   * Provider of the LiveMetadataMapper handed to provideLiveMetadataDomain$app_release as its
   * final argument.
   */
  private final Provider<LiveMetadataMapper> liveMetaDataMetadataMapperProvider;

  private final Provider<LiveMetadataDataRepository> liveMetadataDataRepositoryProvider;

  private final Provider<PreferencesDataRepository> preferencesDataRepositoryProvider;

  private final Provider<ShowRepositoryImpl> showRepositoryImplProvider;

  private final Provider<CommunicationDataRepository> communicationDataRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Read by provideDiffusionRepository, the last call in injectMembers. Its static helper names
   * the matching parameter diffusionDataRepositoryProvider, although that parameter holds a
   * DiffusionDataRepository value rather than a Provider.
   */
  private final Provider<DiffusionDataRepository> diffusionDataRepositoryProvider;

  /**
   * Stores each Provider without calling it and without null checks, so a null Provider only
   * surfaces as a NullPointerException when injectMembers later calls get() on it. Every parameter
   * has a distinct Provider type argument, so passing them in the wrong order fails to compile
   * rather than wiring the wrong value.
   */
  public DomainModule_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<SettingDomain> settingDomainProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<StationDataRepository> stationDataRepositoryProvider, Provider<Context> contextProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<StepDatastore> stepDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<FavouriteShowDomain> favouriteShowDomainProvider,
      Provider<DiffusionDto.Mapper> diffusionDtoMapperProvider,
      Provider<EmbedDatastore> embedDatastoreProvider,
      Provider<AppContextDatastore> appContextDatastoreProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<PlayerDomain> playerDomainProvider,
      Provider<SearchDatastore> searchDatastoreProvider,
      Provider<PopularSearchDatastore> popularSearchDatastoreProvider,
      Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider,
      Provider<PlayerConnector> playerConnectorProvider,
      Provider<CustomMediaProvider> mediaProvider,
      Provider<HistoryDatastore> historyDatastoreProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<SettingDatastore> settingDatastoreProvider, Provider<StepDomain> stepDomainProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<RgpdRepository> rgpdRepositoryProvider,
      Provider<ActualityDatastore> actualityDatastoreProvider,
      Provider<ArticleDatastore> articleDatastoreProvider, Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<FirebaseEventTracker> firebaseEventTrackerProvider,
      Provider<KirbyTracker> kirbyTrackerProvider,
      Provider<DynamicBlockDatastore> dynamicBlockDatastoreProvider,
      Provider<HighlightDatastore> highlightDatastoreProvider,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<LigatusDatastore> ligatusDatastoreProvider,
      Provider<RatingDatastore> ratingDatastoreProvider,
      Provider<StandbyDatastore> standbyDatastoreProvider,
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<PathDatastore> pathDatastoreProvider, Provider<PadDatastore> padDatastoreProvider,
      Provider<TrackDatastore> trackDatastoreProvider, Provider<WorkManager> workManagerProvider,
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<LiveMetadataRepository> liveMetadataRepositoryProvider,
      Provider<Manager> refreshWorkerProvider,
      Provider<LiveMetadataMapper> liveMetaDataMetadataMapperProvider,
      Provider<LiveMetadataDataRepository> liveMetadataDataRepositoryProvider,
      Provider<PreferencesDataRepository> preferencesDataRepositoryProvider,
      Provider<ShowRepositoryImpl> showRepositoryImplProvider,
      Provider<CommunicationDataRepository> communicationDataRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DiffusionDataRepository> diffusionDataRepositoryProvider) {
    // Assignments only: no Provider is invoked here, so building the injector cannot trigger
    // construction of any dependency.
    this.eventBusProvider = eventBusProvider;
    this.settingDomainProvider = settingDomainProvider;
    this.showDatastoreProvider = showDatastoreProvider;
    this.stationDataRepositoryProvider = stationDataRepositoryProvider;
    this.contextProvider = contextProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.stepDatastoreProvider = stepDatastoreProvider;
    this.serverClockDomainProvider = serverClockDomainProvider;
    this.localEmbedDatastoreProvider = localEmbedDatastoreProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.diffusionDatastoreProvider = diffusionDatastoreProvider;
    this.favouriteShowDomainProvider = favouriteShowDomainProvider;
    this.diffusionDtoMapperProvider = diffusionDtoMapperProvider;
    this.embedDatastoreProvider = embedDatastoreProvider;
    this.appContextDatastoreProvider = appContextDatastoreProvider;
    this.connectivityDomainProvider = connectivityDomainProvider;
    this.playerDomainProvider = playerDomainProvider;
    this.searchDatastoreProvider = searchDatastoreProvider;
    this.popularSearchDatastoreProvider = popularSearchDatastoreProvider;
    this.playableItemMetadataBuilderProvider = playableItemMetadataBuilderProvider;
    this.playerConnectorProvider = playerConnectorProvider;
    // The CustomMediaProvider source goes into the field named mediaProvider, which is the one
    // name here without the Provider suffix.
    this.mediaProvider = mediaProvider;
    this.historyDatastoreProvider = historyDatastoreProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.settingDatastoreProvider = settingDatastoreProvider;
    this.stepDomainProvider = stepDomainProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.rgpdRepositoryProvider = rgpdRepositoryProvider;
    this.actualityDatastoreProvider = actualityDatastoreProvider;
    this.articleDatastoreProvider = articleDatastoreProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
    this.firebaseEventTrackerProvider = firebaseEventTrackerProvider;
    this.kirbyTrackerProvider = kirbyTrackerProvider;
    this.dynamicBlockDatastoreProvider = dynamicBlockDatastoreProvider;
    this.highlightDatastoreProvider = highlightDatastoreProvider;
    this.actualityDomainProvider = actualityDomainProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    this.ligatusDatastoreProvider = ligatusDatastoreProvider;
    this.ratingDatastoreProvider = ratingDatastoreProvider;
    this.standbyDatastoreProvider = standbyDatastoreProvider;
    this.favouriteShowDatastoreProvider = favouriteShowDatastoreProvider;
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
    this.pathDatastoreProvider = pathDatastoreProvider;
    this.padDatastoreProvider = padDatastoreProvider;
    this.trackDatastoreProvider = trackDatastoreProvider;
    this.workManagerProvider = workManagerProvider;
    this.communicationUseCaseProvider = communicationUseCaseProvider;
    this.liveMetadataRepositoryProvider = liveMetadataRepositoryProvider;
    // The Manager source is stored as refreshWorkerProvider. The helper for the live metadata call
    // calls the same value refreshMetadataWorker.
    this.refreshWorkerProvider = refreshWorkerProvider;
    this.liveMetaDataMetadataMapperProvider = liveMetaDataMetadataMapperProvider;
    this.liveMetadataDataRepositoryProvider = liveMetadataDataRepositoryProvider;
    this.preferencesDataRepositoryProvider = preferencesDataRepositoryProvider;
    this.showRepositoryImplProvider = showRepositoryImplProvider;
    this.communicationDataRepositoryProvider = communicationDataRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.diffusionDataRepositoryProvider = diffusionDataRepositoryProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged and in the same order to the constructor.
   * It returns the result typed as MembersInjector<DomainModule>, so callers depend only on that
   * interface.
   */
  public static MembersInjector<DomainModule> create(Provider<EventBus> eventBusProvider,
      Provider<SettingDomain> settingDomainProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<StationDataRepository> stationDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<StepDatastore> stepDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<FavouriteShowDomain> favouriteShowDomainProvider,
      Provider<DiffusionDto.Mapper> diffusionDtoMapperProvider,
      Provider<EmbedDatastore> embedDatastoreProvider,
      Provider<AppContextDatastore> appContextDatastoreProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<PlayerDomain> playerDomainProvider,
      Provider<SearchDatastore> searchDatastoreProvider,
      Provider<PopularSearchDatastore> popularSearchDatastoreProvider,
      Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider,
      Provider<PlayerConnector> playerConnectorProvider,
      Provider<CustomMediaProvider> mediaProvider,
      Provider<HistoryDatastore> historyDatastoreProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<SettingDatastore> settingDatastoreProvider,
      Provider<StepDomain> stepDomainProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<RgpdRepository> rgpdRepositoryProvider,
      Provider<ActualityDatastore> actualityDatastoreProvider,
      Provider<ArticleDatastore> articleDatastoreProvider, Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<FirebaseEventTracker> firebaseEventTrackerProvider,
      Provider<KirbyTracker> kirbyTrackerProvider,
      Provider<DynamicBlockDatastore> dynamicBlockDatastoreProvider,
      Provider<HighlightDatastore> highlightDatastoreProvider,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<LigatusDatastore> ligatusDatastoreProvider,
      Provider<RatingDatastore> ratingDatastoreProvider,
      Provider<StandbyDatastore> standbyDatastoreProvider,
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<PathDatastore> pathDatastoreProvider, Provider<PadDatastore> padDatastoreProvider,
      Provider<TrackDatastore> trackDatastoreProvider, Provider<WorkManager> workManagerProvider,
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<LiveMetadataRepository> liveMetadataRepositoryProvider,
      Provider<Manager> refreshWorkerProvider,
      Provider<LiveMetadataMapper> liveMetaDataMetadataMapperProvider,
      Provider<LiveMetadataDataRepository> liveMetadataDataRepositoryProvider,
      Provider<PreferencesDataRepository> preferencesDataRepositoryProvider,
      Provider<ShowRepositoryImpl> showRepositoryImplProvider,
      Provider<CommunicationDataRepository> communicationDataRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DiffusionDataRepository> diffusionDataRepositoryProvider) {
    // One-to-one forwarding. Adding a dependency means adding it to the field list, the
    // constructor, this call and create's parameters in matching positions.
    return new DomainModule_MembersInjector(eventBusProvider, settingDomainProvider, showDatastoreProvider, stationDataRepositoryProvider, contextProvider, diffusionRepositoryProvider, historyRepositoryProvider, stepDatastoreProvider, serverClockDomainProvider, localEmbedDatastoreProvider, markdownRendererProvider, diffusionDatastoreProvider, favouriteShowDomainProvider, diffusionDtoMapperProvider, embedDatastoreProvider, appContextDatastoreProvider, connectivityDomainProvider, playerDomainProvider, searchDatastoreProvider, popularSearchDatastoreProvider, playableItemMetadataBuilderProvider, playerConnectorProvider, mediaProvider, historyDatastoreProvider, stationRepositoryProvider, settingDatastoreProvider, stepDomainProvider, playlistRepositoryProvider, rgpdRepositoryProvider, actualityDatastoreProvider, articleDatastoreProvider, trackerProvider, firebaseAnalyticsProvider, crashlyticsTrackerProvider, firebaseEventTrackerProvider, kirbyTrackerProvider, dynamicBlockDatastoreProvider, highlightDatastoreProvider, actualityDomainProvider, remoteConfigDatastoreProvider, ligatusDatastoreProvider, ratingDatastoreProvider, standbyDatastoreProvider, favouriteShowDatastoreProvider, serverClockDatastoreProvider, pathDatastoreProvider, padDatastoreProvider, trackDatastoreProvider, workManagerProvider, communicationUseCaseProvider, liveMetadataRepositoryProvider, refreshWorkerProvider, liveMetaDataMetadataMapperProvider, liveMetadataDataRepositoryProvider, preferencesDataRepositoryProvider, showRepositoryImplProvider, communicationDataRepositoryProvider, preferencesRepositoryProvider, diffusionDataRepositoryProvider);
  }

  /**
   * Runs the provide calls in the listed order. On each line Java evaluates the get() arguments
   * left to right before the DomainModule method runs. If any Provider or module method throws,
   * the remaining lines are skipped and the module has been only partly visited. A null instance
   * fails in the first helper with a NullPointerException.
   */
  @Override
  public void injectMembers(DomainModule instance) {
    // Shows the pattern every line follows: eventBusProvider.get() and settingDomainProvider.get()
    // are fetched, then provideApplicationDomain$app_release(eventBus, settingDomain) runs. The
    // SettingDomain here is the Provider's value, not the result of the later
    // provideSettingDomain$app_release call on the same module.
    injectProvideApplicationDomain$app_release(instance, eventBusProvider.get(), settingDomainProvider.get());
    injectProvideShowDomain$app_release(instance, eventBusProvider.get(), showDatastoreProvider.get());
    injectProvideStationDomain$app_release(instance, eventBusProvider.get(), stationDataRepositoryProvider.get());
    // Context is fetched first here, then EventBus, matching the helper's parameter order. The
    // StepDomain this returns is not what the player call receives, because that call asks
    // stepDomainProvider instead.
    injectProvideStepDomain$app_release(instance, contextProvider.get(), eventBusProvider.get(), diffusionRepositoryProvider.get(), historyRepositoryProvider.get(), stepDatastoreProvider.get(), serverClockDomainProvider.get());
    // Ten values are fetched in this order: Context, EventBus, LocalEmbedDatastore,
    // MarkdownRenderer, DiffusionRepository, DiffusionDatastore, HistoryRepository,
    // FavouriteShowDomain, ServerClockDomain, then DiffusionDto.Mapper. The helper then passes
    // them unchanged, in that order, to provideDiffusionDomain$app_release.
    injectProvideDiffusionDomain$app_release(instance, contextProvider.get(), eventBusProvider.get(), localEmbedDatastoreProvider.get(), markdownRendererProvider.get(), diffusionRepositoryProvider.get(), diffusionDatastoreProvider.get(), historyRepositoryProvider.get(), favouriteShowDomainProvider.get(), serverClockDomainProvider.get(), diffusionDtoMapperProvider.get());
    // Both the remote-side EmbedDatastore and the LocalEmbedDatastore go to the embed domain. The
    // same LocalEmbedDatastore Provider also serves the diffusion and article calls.
    injectProvideEmbedDomain$app_release(instance, eventBusProvider.get(), embedDatastoreProvider.get(), localEmbedDatastoreProvider.get());
    // The PlayerDomain argument comes from playerDomainProvider, not from the player call a few
    // lines down. Reordering these lines therefore does not change which PlayerDomain reaches the
    // app context domain.
    injectProvideAppContextDomain$app_release(instance, contextProvider.get(), eventBusProvider.get(), appContextDatastoreProvider.get(), connectivityDomainProvider.get(), playerDomainProvider.get());
    // Needs only Context and EventBus. The ConnectivityDomain it returns is separate from the one
    // connectivityDomainProvider hands to the app context, player and analytic calls.
    injectProvideConnectivityDomain$app_release(instance, contextProvider.get(), eventBusProvider.get());
    injectProvideSearchDomain$app_release(instance, eventBusProvider.get(), searchDatastoreProvider.get(), popularSearchDatastoreProvider.get(), serverClockDomainProvider.get(), diffusionRepositoryProvider.get());
    // The longest argument list here: fifteen values, fetched in the order of
    // providePlayerDomain$app_release's parameters. mediaProvider.get() supplies the
    // CustomMediaProvider. favouriteShowDomainProvider, stepDomainProvider and
    // connectivityDomainProvider supply domains that other lines of this method also build, but
    // those built values are not used here.
    injectProvidePlayerDomain$app_release(instance, contextProvider.get(), eventBusProvider.get(), playableItemMetadataBuilderProvider.get(), playerConnectorProvider.get(), mediaProvider.get(), historyDatastoreProvider.get(), diffusionDatastoreProvider.get(), stationRepositoryProvider.get(), settingDatastoreProvider.get(), favouriteShowDomainProvider.get(), stepDomainProvider.get(), connectivityDomainProvider.get(), serverClockDomainProvider.get(), playlistRepositoryProvider.get(), rgpdRepositoryProvider.get());
    // HistoryDatastore comes before EventBus here, the reverse of most lines, because the helper
    // and provideHistoryDomain$app_release take them in that order.
    injectProvideHistoryDomain$app_release(instance, historyDatastoreProvider.get(), eventBusProvider.get());
    // The ActualityDomain built here is not the one the headline call receives; that one comes
    // from actualityDomainProvider.
    injectProvideaActualityDomain$app_release(instance, eventBusProvider.get(), historyRepositoryProvider.get(), diffusionRepositoryProvider.get(), actualityDatastoreProvider.get(), serverClockDomainProvider.get());
    // The article domain shares MarkdownRenderer and LocalEmbedDatastore sources with the
    // diffusion call. Each use still calls get() on its own.
    injectProvideArticleDomain$app_release(instance, contextProvider.get(), eventBusProvider.get(), articleDatastoreProvider.get(), markdownRendererProvider.get(), localEmbedDatastoreProvider.get());
    // Eleven values reach provideAnalyticDomain$app_release. The last five are tracking objects:
    // the com.atinternet Tracker, FirebaseAnalytics, CrashlyticsTracker, FirebaseEventTracker and
    // KirbyTracker, in that order.
    injectProvideAnalyticDomain$app_release(instance, contextProvider.get(), eventBusProvider.get(), connectivityDomainProvider.get(), showDatastoreProvider.get(), diffusionDatastoreProvider.get(), articleDatastoreProvider.get(), trackerProvider.get(), firebaseAnalyticsProvider.get(), crashlyticsTrackerProvider.get(), firebaseEventTrackerProvider.get(), kirbyTrackerProvider.get());
    // Combines the dynamic block and highlight datastores with the history and diffusion
    // repositories and the server clock. All six come from their Providers.
    injectProvideDynamicBlockDomain$app_release(instance, eventBusProvider.get(), dynamicBlockDatastoreProvider.get(), historyRepositoryProvider.get(), diffusionRepositoryProvider.get(), highlightDatastoreProvider.get(), serverClockDomainProvider.get());
    // Takes no EventBus, unlike most lines here, and passes the actualityDomainProvider value as
    // its ActualityDomain.
    injectProvideHeadlineDomain$app_release(instance, contextProvider.get(), highlightDatastoreProvider.get(), actualityDomainProvider.get(), actualityDatastoreProvider.get(), serverClockDomainProvider.get(), remoteConfigDatastoreProvider.get(), historyRepositoryProvider.get(), diffusionRepositoryProvider.get());
    // The smallest domain call that uses a Provider: only the HighlightDatastore is fetched, and
    // it is the same source the dynamic block and headline calls use.
    injectProvideBreakingNewsDomain$app_release(instance, highlightDatastoreProvider.get());
    injectProvideLigatusDomain$app_release(instance, eventBusProvider.get(), ligatusDatastoreProvider.get());
    injectProvideRatingDomain$app_release(instance, eventBusProvider.get(), ratingDatastoreProvider.get());
    injectProvideStandbyDomain$app_release(instance, eventBusProvider.get(), standbyDatastoreProvider.get());
    // EventBus precedes Context here, the reverse of the step and diffusion calls. Both helper and
    // module method expect this order.
    injectProvideFavouriteShowDomain$app_release(instance, eventBusProvider.get(), contextProvider.get(), diffusionRepositoryProvider.get(), favouriteShowDatastoreProvider.get(), showDatastoreProvider.get(), serverClockDomainProvider.get());
    // The CrashlyticsTracker fetched here comes from the same Provider as the one given to the
    // analytic call.
    injectProvideSettingDomain$app_release(instance, eventBusProvider.get(), settingDatastoreProvider.get(), crashlyticsTrackerProvider.get());
    // Needs only the ServerClockDatastore. The ServerClockDomain it returns is separate from the
    // one serverClockDomainProvider hands to the earlier calls.
    injectProvideServerClockDomain$app_release(instance, serverClockDatastoreProvider.get());
    injectProvidePathDomain$app_release(instance, eventBusProvider.get(), pathDatastoreProvider.get());
    injectProvideCastDomain$app_release(instance, contextProvider.get(), eventBusProvider.get());
    injectProvidePadDomain$app_release(instance, eventBusProvider.get(), padDatastoreProvider.get(), diffusionRepositoryProvider.get());
    injectProvideTrackDomain$app_release(instance, eventBusProvider.get(), trackDatastoreProvider.get());
    // Builds the RfAlarmManager from Context alone.
    injectProvideAlarmManager$app_release(instance, contextProvider.get());
    // The only call that fetches nothing: provideDateFormatBuilder$app_release takes no arguments,
    // so only the module is passed.
    injectProvideDateFormatBuilder$app_release(instance);
    // The WorkManager built here from Context is not passed to the next call, which fetches its
    // own from workManagerProvider.
    injectProvideWorkManager(instance, contextProvider.get());
    injectProvideRefreshMetadataWorker(instance, workManagerProvider.get());
    // The Manager argument is refreshWorkerProvider's value, and the LiveMetadataRepository is
    // liveMetadataRepositoryProvider's. Neither depends on the calls just before or just after
    // this one.
    injectProvideLiveMetadataDomain$app_release(instance, contextProvider.get(), eventBusProvider.get(), communicationUseCaseProvider.get(), liveMetadataRepositoryProvider.get(), refreshWorkerProvider.get(), playerDomainProvider.get(), liveMetaDataMetadataMapperProvider.get());
    // This and the next three calls each pass one data-side object, for example a
    // LiveMetadataDataRepository, to a module method whose return type is the matching domain-side
    // type, here LiveMetadataRepository.
    injectProvideLiveMetadataRepository(instance, liveMetadataDataRepositoryProvider.get());
    injectProvidePreferencesRepository(instance, preferencesDataRepositoryProvider.get());
    // The method name providShowRepository is used exactly as DomainModule declares it. A rename
    // there must be matched in this call and in its helper.
    injectProvidShowRepository(instance, showRepositoryImplProvider.get());
    injectProvidCommunicationRepository(instance, communicationDataRepositoryProvider.get());
    // Builds the SolteBexFactory from Context alone.
    injectProvideSolteBexFactory(instance, contextProvider.get());
    // The PreferencesRepository here is preferencesRepositoryProvider's value, not the one
    // returned by the providePreferencesRepository call above.
    injectProvideOnBoardingDomain$app_release(instance, preferencesRepositoryProvider.get());
    // Last call in the list. Its DiffusionDataRepository comes from
    // diffusionDataRepositoryProvider, and its result does not feed any earlier call's
    // DiffusionRepository argument.
    injectProvideDiffusionRepository(instance, diffusionDataRepositoryProvider.get());
  }

  /**
   * Each static helper below takes the module first, then the exact arguments of one DomainModule
   * method. It forwards them unchanged and returns that method's result. Being public and static,
   * the helpers let other wiring code run a single provide method without building the whole
   * injector. A null instance throws NullPointerException at the call, and null arguments are
   * passed through as given.
   */
  public static ApplicationDomain injectProvideApplicationDomain$app_release(
      DomainModule instance, EventBus eventBus, SettingDomain settingDomain) {
    return instance.provideApplicationDomain$app_release(eventBus, settingDomain);
  }

  /**
   * Parameter name datastore here maps to the ShowDatastore from showDatastoreProvider.
   */
  public static ShowDomain injectProvideShowDomain$app_release(DomainModule instance,
      EventBus eventBus, ShowDatastore datastore) {
    return instance.provideShowDomain$app_release(eventBus, datastore);
  }

  /**
   * Receives a StationDataRepository and returns a StationDomain.
   */
  public static StationDomain injectProvideStationDomain$app_release(DomainModule instance,
      EventBus eventBus, StationDataRepository repository) {
    return instance.provideStationDomain$app_release(eventBus, repository);
  }

  /**
   * Six arguments, with Context first and ServerClockDomain last, in the order
   * provideStepDomain$app_release declares.
   */
  public static StepDomain injectProvideStepDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus, DiffusionRepository diffusionRepository,
      HistoryRepository historyRepository, StepDatastore stepDatastore,
      ServerClockDomain serverClockDomain) {
    return instance.provideStepDomain$app_release(context, eventBus, diffusionRepository, historyRepository, stepDatastore, serverClockDomain);
  }

  /**
   * Forwards ten arguments. diffusionMapper is the DiffusionDto.Mapper and goes last.
   */
  public static DiffusionDomain injectProvideDiffusionDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus, LocalEmbedDatastore localEmbedDatastore,
      MarkdownRenderer markdownRenderer, DiffusionRepository diffusionRepository,
      DiffusionDatastore diffusionDatastore, HistoryRepository historyRepository,
      FavouriteShowDomain favouriteShowDomain, ServerClockDomain serverClockDomain,
      DiffusionDto.Mapper diffusionMapper) {
    return instance.provideDiffusionDomain$app_release(context, eventBus, localEmbedDatastore, markdownRenderer, diffusionRepository, diffusionDatastore, historyRepository, favouriteShowDomain, serverClockDomain, diffusionMapper);
  }

  /**
   * Passes both embed datastores, remote-side first and local second.
   */
  public static EmbedDomain injectProvideEmbedDomain$app_release(DomainModule instance,
      EventBus eventBus, EmbedDatastore embedDatastore,
      LocalEmbedDatastore localEmbedDatastore) {
    return instance.provideEmbedDomain$app_release(eventBus, embedDatastore, localEmbedDatastore);
  }

  /**
   * Takes PlayerDomain as its last argument, so this helper can only be called once a PlayerDomain
   * exists.
   */
  public static AppContextDomain injectProvideAppContextDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus, AppContextDatastore appContextDatastore,
      ConnectivityDomain connectivityDomain, PlayerDomain playerDomain) {
    return instance.provideAppContextDomain$app_release(context, eventBus, appContextDatastore, connectivityDomain, playerDomain);
  }

  /**
   * Context before EventBus, as in provideConnectivityDomain$app_release.
   */
  public static ConnectivityDomain injectProvideConnectivityDomain$app_release(
      DomainModule instance, Context context, EventBus eventBus) {
    return instance.provideConnectivityDomain$app_release(context, eventBus);
  }

  /**
   * The popular-search datastore follows the plain search datastore, and DiffusionRepository comes
   * last.
   */
  public static SearchDomain injectProvideSearchDomain$app_release(DomainModule instance,
      EventBus eventBus, SearchDatastore searchDatastore,
      PopularSearchDatastore popularSearchDatastore, ServerClockDomain serverClockDomain,
      DiffusionRepository diffusionRepository) {
    return instance.provideSearchDomain$app_release(eventBus, searchDatastore, popularSearchDatastore, serverClockDomain, diffusionRepository);
  }

  /**
   * Forwards fifteen arguments. The parameter named mediaProvider is a CustomMediaProvider value,
   * not a javax.inject Provider.
   */
  public static PlayerDomain injectProvidePlayerDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus,
      PlayableItemMetadataBuilder playableItemMetadataBuilder, PlayerConnector playerConnector,
      CustomMediaProvider mediaProvider, HistoryDatastore historyDatastore,
      DiffusionDatastore diffusionDatastore, StationRepository stationRepository,
      SettingDatastore settingDatastore, FavouriteShowDomain favouriteShowDomain,
      StepDomain stepDomain, ConnectivityDomain connectivityDomain,
      ServerClockDomain serverClockDomain, PlaylistRepository playlistRepository,
      RgpdRepository rgpdRepository) {
    return instance.providePlayerDomain$app_release(context, eventBus, playableItemMetadataBuilder, playerConnector, mediaProvider, historyDatastore, diffusionDatastore, stationRepository, settingDatastore, favouriteShowDomain, stepDomain, connectivityDomain, serverClockDomain, playlistRepository, rgpdRepository);
  }

  /**
   * Datastore first, EventBus second; callers must follow this order, which differs from most
   * other helpers.
   */
  public static HistoryDomain injectProvideHistoryDomain$app_release(DomainModule instance,
      HistoryDatastore datastore, EventBus eventBus) {
    return instance.provideHistoryDomain$app_release(datastore, eventBus);
  }

  /**
   * Forwards to provideaActualityDomain$app_release, with the name used as the module declares it.
   */
  public static ActualityDomain injectProvideaActualityDomain$app_release(DomainModule instance,
      EventBus eventBus, HistoryRepository historyRepository,
      DiffusionRepository diffusionRepository, ActualityDatastore actualityDatastore,
      ServerClockDomain serverClockDomain) {
    return instance.provideaActualityDomain$app_release(eventBus, historyRepository, diffusionRepository, actualityDatastore, serverClockDomain);
  }

  /**
   * MarkdownRenderer precedes LocalEmbedDatastore here, the reverse of their order in the
   * diffusion helper.
   */
  public static ArticleDomain injectProvideArticleDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus, ArticleDatastore articleDatastore,
      MarkdownRenderer markdownRenderer, LocalEmbedDatastore localEmbedDatastore) {
    return instance.provideArticleDomain$app_release(context, eventBus, articleDatastore, markdownRenderer, localEmbedDatastore);
  }

  /**
   * atInternetTracker and firebaseTracker are local names for the Tracker and FirebaseEventTracker
   * types. Callers must match them by type and position, not by name.
   */
  public static AnalyticDomain injectProvideAnalyticDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus, ConnectivityDomain connectivityDomain,
      ShowDatastore showDatastore, DiffusionDatastore diffusionDatastore,
      ArticleDatastore articleDatastore, Tracker atInternetTracker,
      FirebaseAnalytics firebaseAnalytics, CrashlyticsTracker crashlyticsTracker,
      FirebaseEventTracker firebaseTracker, KirbyTracker kirbyTracker) {
    return instance.provideAnalyticDomain$app_release(context, eventBus, connectivityDomain, showDatastore, diffusionDatastore, articleDatastore, atInternetTracker, firebaseAnalytics, crashlyticsTracker, firebaseTracker, kirbyTracker);
  }

  /**
   * Six arguments, with EventBus first and ServerClockDomain last.
   */
  public static DynamicBlockDomain injectProvideDynamicBlockDomain$app_release(
      DomainModule instance, EventBus eventBus, DynamicBlockDatastore dynamicBlockDatastore,
      HistoryRepository historyRepository, DiffusionRepository diffusionRepository,
      HighlightDatastore highlightDatastore, ServerClockDomain serverClockDomain) {
    return instance.provideDynamicBlockDomain$app_release(eventBus, dynamicBlockDatastore, historyRepository, diffusionRepository, highlightDatastore, serverClockDomain);
  }

  /**
   * Eight arguments with no EventBus. It takes both an ActualityDomain and an ActualityDatastore.
   */
  public static HeadlineDomain injectProvideHeadlineDomain$app_release(DomainModule instance,
      Context context, HighlightDatastore highlightDatastore,
      ActualityDomain actualityDomain, ActualityDatastore actualityDatastore,
      ServerClockDomain serverClockDomain, RemoteConfigDatastore remoteConfigDatastore,
      HistoryRepository historyRepository, DiffusionRepository diffusionRepository) {
    return instance.provideHeadlineDomain$app_release(context, highlightDatastore, actualityDomain, actualityDatastore, serverClockDomain, remoteConfigDatastore, historyRepository, diffusionRepository);
  }

  /**
   * Takes only the HighlightDatastore.
   */
  public static BreakingNewsDomain injectProvideBreakingNewsDomain$app_release(DomainModule instance,
      HighlightDatastore highlightDatastore) {
    return instance.provideBreakingNewsDomain$app_release(highlightDatastore);
  }

  /**
   * Same shape as the rating, standby, path and track helpers: EventBus, then one datastore.
   */
  public static LigatusDomain injectProvideLigatusDomain$app_release(DomainModule instance,
      EventBus eventBus, LigatusDatastore ligatusDatastore) {
    return instance.provideLigatusDomain$app_release(eventBus, ligatusDatastore);
  }

  public static RatingDomain injectProvideRatingDomain$app_release(DomainModule instance,
      EventBus eventBus, RatingDatastore ratingDatastore) {
    return instance.provideRatingDomain$app_release(eventBus, ratingDatastore);
  }

  public static StandbyDomain injectProvideStandbyDomain$app_release(DomainModule instance,
      EventBus eventBus, StandbyDatastore standbyDatastore) {
    return instance.provideStandbyDomain$app_release(eventBus, standbyDatastore);
  }

  /**
   * EventBus comes before Context, and the favourite show datastore is named just datastore.
   */
  public static FavouriteShowDomain injectProvideFavouriteShowDomain$app_release(
      DomainModule instance, EventBus eventBus, Context context,
      DiffusionRepository diffusionRepository, FavouriteShowDatastore datastore,
      ShowDatastore showDatastore, ServerClockDomain serverClockDomain) {
    return instance.provideFavouriteShowDomain$app_release(eventBus, context, diffusionRepository, datastore, showDatastore, serverClockDomain);
  }

  /**
   * Returns the SettingDomain built from EventBus, SettingDatastore and CrashlyticsTracker.
   */
  public static SettingDomain injectProvideSettingDomain$app_release(DomainModule instance,
      EventBus eventBus, SettingDatastore settingDatastore,
      CrashlyticsTracker crashlyticsTracker) {
    return instance.provideSettingDomain$app_release(eventBus, settingDatastore, crashlyticsTracker);
  }

  /**
   * Takes only the ServerClockDatastore.
   */
  public static ServerClockDomain injectProvideServerClockDomain$app_release(DomainModule instance,
      ServerClockDatastore serverClockDatastore) {
    return instance.provideServerClockDomain$app_release(serverClockDatastore);
  }

  public static PathDomain injectProvidePathDomain$app_release(DomainModule instance,
      EventBus eventBus, PathDatastore pathDatastore) {
    return instance.providePathDomain$app_release(eventBus, pathDatastore);
  }

  /**
   * Context and EventBus only, like the connectivity helper.
   */
  public static CastDomain injectProvideCastDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus) {
    return instance.provideCastDomain$app_release(context, eventBus);
  }

  /**
   * Adds a DiffusionRepository after the PadDatastore.
   */
  public static PadDomain injectProvidePadDomain$app_release(DomainModule instance, EventBus eventBus,
      PadDatastore padDatastore, DiffusionRepository diffusionRepository) {
    return instance.providePadDomain$app_release(eventBus, padDatastore, diffusionRepository);
  }

  public static TrackDomain injectProvideTrackDomain$app_release(DomainModule instance,
      EventBus eventBus, TrackDatastore trackDatastore) {
    return instance.provideTrackDomain$app_release(eventBus, trackDatastore);
  }

  /**
   * Returns the fr.talviren RfAlarmManager built from Context.
   */
  public static RfAlarmManager injectProvideAlarmManager$app_release(DomainModule instance,
      Context context) {
    return instance.provideAlarmManager$app_release(context);
  }

  /**
   * Passes nothing but the module, since the module method takes no arguments.
   */
  public static DateFormatBuilder injectProvideDateFormatBuilder$app_release(DomainModule instance) {
    return instance.provideDateFormatBuilder$app_release();
  }

  /**
   * Returns androidx WorkManager from provideWorkManager.
   */
  public static WorkManager injectProvideWorkManager(DomainModule instance, Context context) {
    return instance.provideWorkManager(context);
  }

  /**
   * Takes a WorkManager and returns the RefreshLiveMetadataWorker.Manager type imported as
   * Manager.
   */
  public static Manager injectProvideRefreshMetadataWorker(DomainModule instance,
      WorkManager workManager) {
    return instance.provideRefreshMetadataWorker(workManager);
  }

  /**
   * The Manager parameter is named refreshMetadataWorker. PlayerDomain and LiveMetadataMapper
   * close the argument list.
   */
  public static LiveMetadataDomain injectProvideLiveMetadataDomain$app_release(
      DomainModule instance, Context context, EventBus eventBus,
      CommunicationUseCase communicationUseCase, LiveMetadataRepository liveMetadataRepository,
      Manager refreshMetadataWorker, PlayerDomain playerDomain, LiveMetadataMapper liveMetadataMapper) {
    return instance.provideLiveMetadataDomain$app_release(context, eventBus, communicationUseCase, liveMetadataRepository, refreshMetadataWorker, playerDomain, liveMetadataMapper);
  }

  /**
   * Takes the data-side LiveMetadataDataRepository and returns the domain-side
   * LiveMetadataRepository type.
   */
  public static LiveMetadataRepository injectProvideLiveMetadataRepository(DomainModule instance,
      LiveMetadataDataRepository dataRepository) {
    return instance.provideLiveMetadataRepository(dataRepository);
  }

  /**
   * Takes a PreferencesDataRepository and returns a PreferencesRepository.
   */
  public static PreferencesRepository injectProvidePreferencesRepository(DomainModule instance,
      PreferencesDataRepository dataRepository) {
    return instance.providePreferencesRepository(dataRepository);
  }

  /**
   * Takes the ShowRepositoryImpl and returns it typed as ShowRepository through
   * providShowRepository.
   */
  public static ShowRepository injectProvidShowRepository(DomainModule instance,
      ShowRepositoryImpl showRepository) {
    return instance.providShowRepository(showRepository);
  }

  /**
   * Takes a CommunicationDataRepository and returns a CommunicationRepository through
   * providCommunicationRepository.
   */
  public static CommunicationRepository injectProvidCommunicationRepository(DomainModule instance,
      CommunicationDataRepository dataRepository) {
    return instance.providCommunicationRepository(dataRepository);
  }

  /**
   * Builds the SolteBexFactory from Context.
   */
  public static SolteBexFactory injectProvideSolteBexFactory(DomainModule instance, Context context) {
    return instance.provideSolteBexFactory(context);
  }

  /**
   * Takes a PreferencesRepository and returns the OnBoardingDomain.
   */
  public static OnBoardingDomain injectProvideOnBoardingDomain$app_release(DomainModule instance,
      PreferencesRepository preferencesRepository) {
    return instance.provideOnBoardingDomain$app_release(preferencesRepository);
  }

  /**
   * Despite the parameter name diffusionDataRepositoryProvider, this helper receives a
   * DiffusionDataRepository value and forwards it to provideDiffusionRepository.
   */
  public static DiffusionRepository injectProvideDiffusionRepository(DomainModule instance,
      DiffusionDataRepository diffusionDataRepositoryProvider) {
    return instance.provideDiffusionRepository(diffusionDataRepositoryProvider);
  }
}
