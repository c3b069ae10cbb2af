package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.atinternet.tracker.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.talviren.android.kirbytracker.KirbyTracker;
import com.talviren.radio.franceinter.android.data.DataModule;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideActualityDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideAlarmsRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideAppContextDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideAppDatabaseFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideArticleDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideCommunicationDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideDefaultSharedPreferencesManagerFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideDeviceRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideDidomiFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideDiffusionDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideFavouriteShowDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideFirebaseAnalyticsFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideGsonFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideHighlightDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideHistoryDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideHistoryRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideLiveCruiserFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideLiveMetadataDataRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideLiveMetadataDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideOkHttpFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvidePlaylistRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvidePreferencesDataRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvidePublicCruiserFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideRatingDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideRemoteConfigDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideRgpdRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideServerClockDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideSettingDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideSharedPreferencesManagerFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideShowDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideStationDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideStationRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideStepDatastoreFactory;
import com.talviren.radio.franceinter.android.data.access.local.AppDatabase;
import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.access.webservice.LiveCruiser;
import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore;
import com.talviren.radio.franceinter.android.data.alarm.AlarmDataRepository_Factory;
import com.talviren.radio.franceinter.android.data.appcontext.AppContextDatastore;
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;
import com.talviren.radio.franceinter.android.data.communication.CommunicationDataRepository;
import com.talviren.radio.franceinter.android.data.communication.CommunicationDataRepository_Factory;
import com.talviren.radio.franceinter.android.data.communication.CommunicationDatastore;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDataRepository;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDataRepository_Factory;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;
import com.talviren.radio.franceinter.android.data.history.HistoryDataRepository;
import com.talviren.radio.franceinter.android.data.history.HistoryDataRepository_Factory;
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore;
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDataRepository;
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowRepositoryImpl_Factory;
import com.talviren.radio.franceinter.android.data.station.StationDataRepository_Factory;
import com.talviren.radio.franceinter.android.domain.DomainModule;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvidCommunicationRepositoryFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvidShowRepositoryFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideAlarmManager$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideAnalyticDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideAppContextDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideApplicationDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideBreakingNewsDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideCastDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideConnectivityDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideDiffusionRepositoryFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideFavouriteShowDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideHeadlineDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideHistoryDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideLiveMetadataDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideLiveMetadataRepositoryFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvidePlayerDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvidePreferencesRepositoryFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideRatingDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideRefreshMetadataWorkerFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideServerClockDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideSettingDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideStationDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideStepDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideWorkManagerFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideaActualityDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto;
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto_Mapper_Factory;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsRepository;
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.FirebaseEventTracker;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.FirebaseEventTracker_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackShowViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.application.ApplicationDomain;
import com.talviren.radio.franceinter.android.domain.breakingnews.BreakingNewsDomain;
import com.talviren.radio.franceinter.android.domain.breakingnews.usecase.BreakingNewsUseCase;
import com.talviren.radio.franceinter.android.domain.breakingnews.usecase.BreakingNewsUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.cast.CastDomain;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationRepository;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.franceinter.android.domain.device.DeviceRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto_Mapper_Factory;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain;
import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataRepository;
import com.talviren.radio.franceinter.android.domain.livemetadata.mapper.LiveMetadataMapper_Factory;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.GetLiveMetadataUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.GetLiveMetadataUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StopRefreshLiveMetadataUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.setting.usecase.UpdateBaseHostUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.show.ShowRepository;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto_Mapper_Factory;
import com.talviren.radio.franceinter.android.domain.show.usecase.GetShowUseCase;
import com.talviren.radio.franceinter.android.domain.show.usecase.GetShowUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.station.usecase.GetStationInterUseCase;
import com.talviren.radio.franceinter.android.domain.station.usecase.GetStationInterUseCase_Factory;
import com.talviren.radio.franceinter.android.screen.home.live.LiveViewModel;
import com.talviren.radio.franceinter.android.screen.home.live.LiveViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.home.live.LiveViewModel_UseCases_Factory;
import com.talviren.radio.franceinter.android.screen.show.ShowDetailUi_Mapper_Factory;
import com.talviren.radio.franceinter.android.screen.show.ShowLastDiffusionsDetailUI_Mapper_Factory;
import com.talviren.radio.franceinter.android.screen.show.ShowViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.show.ShowViewModel_UseCases_Factory;
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider;
import com.talviren.radio.franceinter.android.ui.model.BreakingNewsUi;
import com.talviren.radio.franceinter.android.ui.model.BreakingNewsUi_Mapper_Factory;
import com.talviren.radio.franceinter.android.ui.model.LiveMetadataUi;
import com.talviren.radio.franceinter.android.ui.model.LiveMetadataUi_Mapper_Factory;
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI;
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI_Mapper_Factory;

import dagger.internal.DoubleCheck;

import fr.talviren.alarm.RfAlarmManager;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Application-wide object graph. Each field holds a Provider, and nothing is built until get() is
 * first called on it. Providers wrapped in DoubleCheck hand out one shared instance for the life
 * of this component. The others build a new object on every get() call.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<BreakingNewsUseCase> breakingNewsUseCaseProvider;

  private Provider<CommunicationDataRepository> communicationDataRepositoryProvider;

  private Provider<CommunicationUseCase> communicationUseCaseProvider;

  private Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  private Provider<DiffusionDataRepository> diffusionDataRepositoryProvider;

  private Provider<DiffusionUseCase> diffusionUseCaseProvider;

  private Provider<FirebaseEventTracker> firebaseEventTrackerProvider;

  private Provider<GetLiveMetadataUseCase> getLiveMetadataUseCaseProvider;

  private Provider<GetShowUseCase> getShowUseCaseProvider;

  private Provider<GetStationInterUseCase> getStationInterUseCaseProvider;

  private Provider<HistoryDataRepository> historyDataRepositoryProvider;

  private Provider<LiveViewModel> liveViewModelProvider;

  private Provider<ActualityDto.Mapper> mapperProvider;

  private Provider<LiveMetadataUi.Mapper> mapperProvider2;

  private Provider<BreakingNewsUi.Mapper> mapperProvider3;

  private Provider<CommunicationItemUI.Mapper> mapperProvider4;

  private Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider;

  private Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider;

  private Provider<PlayerStopUseCase> playerStopUseCaseProvider;

  private Provider<CommunicationRepository> providCommunicationRepositoryProvider;

  private Provider<ShowRepository> providShowRepositoryProvider;

  private Provider<Tracker> provideATInternetTrackerProvider;

  private Provider<ActualityDatastore> provideActualityDatastoreProvider;

  private Provider<RfAlarmManager> provideAlarmManager$app_releaseProvider;

  private Provider<AlarmsRepository> provideAlarmsRepositoryProvider;

  private Provider<AnalyticDomain> provideAnalyticDomain$app_releaseProvider;

  private Provider<AppContextDatastore> provideAppContextDatastoreProvider;

  private Provider<AppContextDomain> provideAppContextDomain$app_releaseProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<ApplicationDomain> provideApplicationDomain$app_releaseProvider;

  private Provider<ArticleDatastore> provideArticleDatastoreProvider;

  private Provider<BreakingNewsDomain> provideBreakingNewsDomain$app_releaseProvider;

  private Provider<CastDomain> provideCastDomain$app_releaseProvider;

  private Provider<CommunicationDatastore> provideCommunicationDatastoreProvider;

  private Provider<ConnectivityDomain> provideConnectivityDomain$app_releaseProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DefaultSharedPreferencesManager> provideDefaultSharedPreferencesManagerProvider;

  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  private Provider<Didomi> provideDidomiProvider;

  private Provider<DiffusionDatastore> provideDiffusionDatastoreProvider;

  private Provider<DiffusionRepository> provideDiffusionRepositoryProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<FavouriteShowDatastore> provideFavouriteShowDatastoreProvider;

  private Provider<FavouriteShowDomain> provideFavouriteShowDomain$app_releaseProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<HeadlineDomain> provideHeadlineDomain$app_releaseProvider;

  private Provider<HighlightDatastore> provideHighlightDatastoreProvider;

  private Provider<HistoryDatastore> provideHistoryDatastoreProvider;

  private Provider<HistoryDomain> provideHistoryDomain$app_releaseProvider;

  private Provider<HistoryRepository> provideHistoryRepositoryProvider;

  private Provider<KirbyTracker> provideKirbyTrackerProvider;

  private Provider<LiveCruiser> provideLiveCruiserProvider;

  private Provider<LiveMetadataDataRepository> provideLiveMetadataDataRepositoryProvider;

  private Provider<LiveMetadataDatastore> provideLiveMetadataDatastoreProvider;

  private Provider<LiveMetadataDomain> provideLiveMetadataDomain$app_releaseProvider;

  private Provider<LiveMetadataRepository> provideLiveMetadataRepositoryProvider;

  private Provider<CustomMediaProvider> provideMediaProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  // Builds the provider graph; scoped bindings are wrapped in DoubleCheck.
  private void initialize(ApplicationModule applicationModule, DomainModule domainModule, DataModule dataModule) {
    // This must stay first. Nearly every later binding takes provideContextProvider as an
    // argument. Each factory keeps the provider reference it is given at create() time, so a field
    // that is still null when it is passed stays null inside that factory. Calling get() later
    // would then fail instead of picking up the value.
    provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModule));
    provideAppDatabaseProvider = DoubleCheck.provider(DataModule_ProvideAppDatabaseFactory.create(dataModule,
        provideContextProvider));
    provideHistoryDatastoreProvider = DoubleCheck.provider(DataModule_ProvideHistoryDatastoreFactory.create(dataModule,
        provideAppDatabaseProvider));
    // The single EventBus is passed to most domains and use cases. Events posted by one component
    // reach subscribers registered elsewhere only because they all hold this same instance.
    provideEventBusProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusFactory.create(applicationModule));
    // The history domain and the history repository read the same single HistoryDatastore, and
    // that datastore sits on the single AppDatabase. As a result, every history reader and writer
    // in the app goes through one database instance.
    provideHistoryDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideHistoryDomain$app_releaseFactory.create(domainModule,
        provideHistoryDatastoreProvider, provideEventBusProvider));
    // Two shared-preferences managers exist. The default one feeds the setting datastore and the
    // rgpd repository. The one built on the next-but-two line feeds app context, server clock,
    // favourite show and communication data. Keeping the two apart means their stored values do
    // not mix.
    provideDefaultSharedPreferencesManagerProvider = DoubleCheck.provider(DataModule_ProvideDefaultSharedPreferencesManagerFactory.create(dataModule,
        provideContextProvider));
    provideSettingDatastoreProvider = DoubleCheck.provider(DataModule_ProvideSettingDatastoreFactory.create(dataModule,
        provideContextProvider, provideDefaultSharedPreferencesManagerProvider));
    provideConnectivityDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideConnectivityDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider));
    provideFirebaseCrashlyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseCrashlyticsFactory.create(applicationModule));
    // Not wrapped in DoubleCheck, so each consumer gets its own CrashlyticsTracker. The setting
    // domain and the analytic domain therefore hold separate trackers, while both share the single
    // FirebaseCrashlytics instance.
    crashlyticsTrackerProvider = CrashlyticsTracker_Factory.create(provideConnectivityDomain$app_releaseProvider,
        provideFirebaseCrashlyticsProvider);
    provideSettingDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideSettingDomain$app_releaseFactory.create(domainModule,
        provideEventBusProvider, provideSettingDatastoreProvider, crashlyticsTrackerProvider));
    provideApplicationDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideApplicationDomain$app_releaseFactory.create(domainModule,
        provideEventBusProvider, provideSettingDomain$app_releaseProvider));
    provideSharedPreferencesManagerProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferencesManagerFactory.create(dataModule,
        provideContextProvider));
    provideAppContextDatastoreProvider = DoubleCheck.provider(DataModule_ProvideAppContextDatastoreFactory.create(dataModule,
        provideSharedPreferencesManagerProvider));
    playableItemMetadataBuilderProvider = PlayableItemMetadataBuilder_Factory.create(provideContextProvider);
    // The player connector and media provider are single instances. The player domain receives
    // both, along with playableItemMetadataBuilderProvider, which is unscoped and so supplies a
    // new builder to each consumer.
    providePlayerConnectorProvider = DoubleCheck.provider(ApplicationModule_ProvidePlayerConnectorFactory.create(applicationModule,
        provideContextProvider));
    provideMediaProvider = DoubleCheck.provider(ApplicationModule_ProvideMediaProviderFactory.create(applicationModule,
        provideContextProvider, playableItemMetadataBuilderProvider, provideEventBusProvider));
    provideServerClockDatastoreProvider = DoubleCheck.provider(DataModule_ProvideServerClockDatastoreFactory.create(dataModule,
        provideSharedPreferencesManagerProvider));
    // One shared public cruiser backs the diffusion, station, show, step, article, highlight and
    // actuality datastores. It depends on the server clock datastore, so that datastore must be
    // assigned first.
    providePublicCruiserProvider = DoubleCheck.provider(DataModule_ProvidePublicCruiserFactory.create(dataModule,
        provideContextProvider, provideEventBusProvider, provideServerClockDatastoreProvider));
    // The remote config datastore is shared by the diffusion, rating, communication use case, live
    // metadata and headline bindings. All of them see the same FirebaseRemoteConfig values.
    provideFirebaseRemoteConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseRemoteConfigFactory.create(applicationModule));
    provideRemoteConfigDatastoreProvider = DoubleCheck.provider(DataModule_ProvideRemoteConfigDatastoreFactory.create(dataModule,
        provideFirebaseRemoteConfigProvider, provideContextProvider));
    provideDiffusionDatastoreProvider = DoubleCheck.provider(DataModule_ProvideDiffusionDatastoreFactory.create(dataModule,
        providePublicCruiserProvider, provideRemoteConfigDatastoreProvider));
    provideStationDatastoreProvider = DoubleCheck.provider(DataModule_ProvideStationDatastoreFactory.create(dataModule,
        providePublicCruiserProvider));
    // Left unscoped, so the station repository on the next line and the station domain further
    // down each wrap a different StationDataRepository. Both of those still read the same single
    // StationDatastore.
    stationDataRepositoryProvider = StationDataRepository_Factory.create(provideStationDatastoreProvider);
    provideStationRepositoryProvider = DoubleCheck.provider(DataModule_ProvideStationRepositoryFactory.create(dataModule,
        stationDataRepositoryProvider));
    // Not scoped, so each get() builds a new DiffusionDataRepository. The DoubleCheck on the next
    // line calls get() only once, which keeps the DiffusionRepository seen by the rest of the
    // graph a single instance.
    diffusionDataRepositoryProvider = DiffusionDataRepository_Factory.create(provideRemoteConfigDatastoreProvider,
        provideDiffusionDatastoreProvider, DiffusionDto_Mapper_Factory.create(), provideHistoryDatastoreProvider);
    provideDiffusionRepositoryProvider = DoubleCheck.provider(DomainModule_ProvideDiffusionRepositoryFactory.create(domainModule,
        diffusionDataRepositoryProvider));
    provideFavouriteShowDatastoreProvider = DoubleCheck.provider(DataModule_ProvideFavouriteShowDatastoreFactory.create(dataModule,
        provideSharedPreferencesManagerProvider));
    provideShowDatastoreProvider = DoubleCheck.provider(DataModule_ProvideShowDatastoreFactory.create(dataModule,
        providePublicCruiserProvider));
    provideServerClockDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideServerClockDomain$app_releaseFactory.create(domainModule,
        provideServerClockDatastoreProvider));
    provideFavouriteShowDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideFavouriteShowDomain$app_releaseFactory.create(domainModule,
        provideEventBusProvider, provideContextProvider, provideDiffusionRepositoryProvider,
        provideFavouriteShowDatastoreProvider, provideShowDatastoreProvider, provideServerClockDomain$app_releaseProvider));
    // This mapper reuses the diffusion and show mapper factories. Because none of these is scoped,
    // each history repository built from it gets fresh mapper objects.
    mapperProvider = ActualityDto_Mapper_Factory.create(DiffusionDto_Mapper_Factory.create(),
        ShowDto_Mapper_Factory.create());
    historyDataRepositoryProvider = HistoryDataRepository_Factory.create(provideHistoryDatastoreProvider,
        mapperProvider);
    provideHistoryRepositoryProvider = DoubleCheck.provider(DataModule_ProvideHistoryRepositoryFactory.create(dataModule,
        historyDataRepositoryProvider));
    provideGsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory.create(dataModule));
    provideStepDatastoreProvider = DoubleCheck.provider(DataModule_ProvideStepDatastoreFactory.create(dataModule,
        providePublicCruiserProvider, provideContextProvider, provideGsonProvider));
    provideStepDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideStepDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider, provideDiffusionRepositoryProvider,
        provideHistoryRepositoryProvider, provideStepDatastoreProvider, provideServerClockDomain$app_releaseProvider));
    providePlaylistRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePlaylistRepositoryFactory.create(dataModule,
        provideContextProvider));
    provideDidomiProvider = DoubleCheck.provider(DataModule_ProvideDidomiFactory.create(dataModule));
    provideFirebaseAnalyticsProvider = DoubleCheck.provider(DataModule_ProvideFirebaseAnalyticsFactory.create(dataModule,
        provideContextProvider));
    provideRgpdRepositoryProvider = DoubleCheck.provider(DataModule_ProvideRgpdRepositoryFactory.create(dataModule,
        provideDefaultSharedPreferencesManagerProvider, provideDidomiProvider, provideFirebaseAnalyticsProvider));
    // The player domain has the widest set of inputs in the graph. Every provider passed here,
    // from the favourite show, step and connectivity domains to the rgpd and playlist
    // repositories, must already be assigned above this line. Moving any of those assignments
    // below it would pass null. The app context, live metadata and player use case bindings below
    // depend on this line in turn.
    providePlayerDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvidePlayerDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider, playableItemMetadataBuilderProvider,
        providePlayerConnectorProvider, provideMediaProvider, provideHistoryDatastoreProvider,
        provideDiffusionDatastoreProvider, provideStationRepositoryProvider, provideSettingDatastoreProvider,
        provideFavouriteShowDomain$app_releaseProvider, provideStepDomain$app_releaseProvider,
        provideConnectivityDomain$app_releaseProvider, provideServerClockDomain$app_releaseProvider,
        providePlaylistRepositoryProvider, provideRgpdRepositoryProvider));
    provideAppContextDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideAppContextDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider, provideAppContextDatastoreProvider,
        provideConnectivityDomain$app_releaseProvider, providePlayerDomain$app_releaseProvider));
    provideArticleDatastoreProvider = DoubleCheck.provider(DataModule_ProvideArticleDatastoreFactory.create(dataModule,
        providePublicCruiserProvider));
    provideATInternetTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideATInternetTrackerFactory.create(applicationModule,
        provideContextProvider));
    // Unscoped, like the crashlytics tracker. It is built from the connectivity domain and the
    // shared FirebaseAnalytics instance that the rgpd repository also uses.
    firebaseEventTrackerProvider = FirebaseEventTracker_Factory.create(provideConnectivityDomain$app_releaseProvider,
        provideFirebaseAnalyticsProvider);
    provideKirbyTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideKirbyTrackerFactory.create(applicationModule,
        provideContextProvider));
    // The analytic domain needs all three tracker kinds (AT Internet, Kirby and Firebase) plus
    // crashlytics, so every one of them must be assigned above. The click, live screen and show
    // screen tracking use cases all call into this one instance.
    provideAnalyticDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideAnalyticDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider, provideConnectivityDomain$app_releaseProvider,
        provideShowDatastoreProvider, provideDiffusionDatastoreProvider, provideArticleDatastoreProvider,
        provideATInternetTrackerProvider, provideFirebaseAnalyticsProvider, crashlyticsTrackerProvider,
        firebaseEventTrackerProvider, provideKirbyTrackerProvider));
    provideCastDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideCastDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider));
    updateBaseHostUseCaseProvider = UpdateBaseHostUseCase_Factory.create(provideEventBusProvider);
    provideStationDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideStationDomain$app_releaseFactory.create(domainModule,
        provideEventBusProvider, stationDataRepositoryProvider));
    getStationInterUseCaseProvider = GetStationInterUseCase_Factory.create(provideEventBusProvider,
        provideStationDomain$app_releaseProvider);
    provideRfRatingProvider = DoubleCheck.provider(ApplicationModule_ProvideRfRatingFactory.create(applicationModule,
        provideContextProvider));
    provideRatingDatastoreProvider = DoubleCheck.provider(DataModule_ProvideRatingDatastoreFactory.create(dataModule,
        provideRemoteConfigDatastoreProvider));
    provideRatingDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideRatingDomain$app_releaseFactory.create(domainModule,
        provideEventBusProvider, provideRatingDatastoreProvider));
    providePreferencesDataRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePreferencesDataRepositoryFactory.create(dataModule,
        provideContextProvider));
    providePreferencesRepositoryProvider = DoubleCheck.provider(DomainModule_ProvidePreferencesRepositoryFactory.create(domainModule,
        providePreferencesDataRepositoryProvider));
    provideAlarmManager$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideAlarmManager$app_releaseFactory.create(domainModule,
        provideContextProvider));
    provideDeviceRepositoryProvider = DoubleCheck.provider(DataModule_ProvideDeviceRepositoryFactory.create(dataModule,
        provideContextProvider));
    // AlarmDataRepository is created without inputs. The DoubleCheck around it keeps the alarms
    // repository a single instance.
    provideAlarmsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAlarmsRepositoryFactory.create(dataModule,
        AlarmDataRepository_Factory.create()));
    playerLaunchLiveUseCaseProvider = PlayerLaunchLiveUseCase_Factory.create(provideEventBusProvider,
        providePlayerDomain$app_releaseProvider);
    playerStopUseCaseProvider = PlayerStopUseCase_Factory.create(provideEventBusProvider,
        providePlayerDomain$app_releaseProvider);
    provideOkHttpProvider = DoubleCheck.provider(DataModule_ProvideOkHttpFactory.create(dataModule,
        provideContextProvider));
    // The communication datastore shares the single Gson and OkHttpClient with the rest of the
    // graph, and it uses the second shared-preferences manager.
    provideCommunicationDatastoreProvider = DoubleCheck.provider(DataModule_ProvideCommunicationDatastoreFactory.create(dataModule,
        provideGsonProvider, provideOkHttpProvider, provideSharedPreferencesManagerProvider));
    communicationDataRepositoryProvider = CommunicationDataRepository_Factory.create(provideCommunicationDatastoreProvider);
    providCommunicationRepositoryProvider = DoubleCheck.provider(DomainModule_ProvidCommunicationRepositoryFactory.create(domainModule,
        communicationDataRepositoryProvider));
    communicationUseCaseProvider = CommunicationUseCase_Factory.create(providCommunicationRepositoryProvider,
        provideRemoteConfigDatastoreProvider);
    // This is a second cruiser built with the same inputs as the public one. It feeds only the
    // live metadata datastore, so live requests do not share a client object with the public
    // cruiser.
    provideLiveCruiserProvider = DoubleCheck.provider(DataModule_ProvideLiveCruiserFactory.create(dataModule,
        provideContextProvider, provideEventBusProvider, provideServerClockDatastoreProvider));
    provideLiveMetadataDatastoreProvider = DoubleCheck.provider(DataModule_ProvideLiveMetadataDatastoreFactory.create(dataModule,
        provideLiveCruiserProvider));
    provideLiveMetadataDataRepositoryProvider = DoubleCheck.provider(DataModule_ProvideLiveMetadataDataRepositoryFactory.create(dataModule,
        provideLiveMetadataDatastoreProvider, provideRemoteConfigDatastoreProvider));
    // Three layers wrap the live metadata source: a datastore over LiveCruiser, a data repository
    // that also reads remote config, and a domain repository over it. Each layer is a DoubleCheck,
    // so every consumer of any layer shares the same chain of single instances.
    provideLiveMetadataRepositoryProvider = DoubleCheck.provider(DomainModule_ProvideLiveMetadataRepositoryFactory.create(domainModule,
        provideLiveMetadataDataRepositoryProvider));
    // The single WorkManager is passed to the single refresh metadata worker used by the live
    // metadata domain.
    provideWorkManagerProvider = DoubleCheck.provider(DomainModule_ProvideWorkManagerFactory.create(domainModule,
        provideContextProvider));
    provideRefreshMetadataWorkerProvider = DoubleCheck.provider(DomainModule_ProvideRefreshMetadataWorkerFactory.create(domainModule,
        provideWorkManagerProvider));
    // This needs communicationUseCaseProvider, the refresh worker and the player domain, so all
    // three must be assigned above it. Because communicationUseCaseProvider is not scoped, this
    // single domain instance gets its own CommunicationUseCase, separate from the one given to the
    // show screen.
    provideLiveMetadataDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideLiveMetadataDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider, communicationUseCaseProvider,
        provideLiveMetadataRepositoryProvider, provideRefreshMetadataWorkerProvider, providePlayerDomain$app_releaseProvider,
        LiveMetadataMapper_Factory.create()));
    getLiveMetadataUseCaseProvider = GetLiveMetadataUseCase_Factory.create(provideEventBusProvider,
        provideLiveMetadataDomain$app_releaseProvider);
    stopRefreshLiveMetadataUseCaseProvider = StopRefreshLiveMetadataUseCase_Factory.create(provideEventBusProvider,
        provideLiveMetadataDomain$app_releaseProvider);
    trackClickUseCaseProvider = TrackClickUseCase_Factory.create(provideEventBusProvider,
        provideAnalyticDomain$app_releaseProvider);
    trackLiveScreenUseCaseProvider = TrackLiveScreenUseCase_Factory.create(provideEventBusProvider,
        provideAnalyticDomain$app_releaseProvider);
    // The highlight datastore is shared by the breaking news domain and the headline domain, which
    // appears at the end.
    provideHighlightDatastoreProvider = DoubleCheck.provider(DataModule_ProvideHighlightDatastoreFactory.create(dataModule,
        provideContextProvider, providePublicCruiserProvider, provideGsonProvider));
    provideBreakingNewsDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideBreakingNewsDomain$app_releaseFactory.create(domainModule,
        provideHighlightDatastoreProvider));
    breakingNewsUseCaseProvider = BreakingNewsUseCase_Factory.create(provideBreakingNewsDomain$app_releaseProvider);
    // This bundles seven use cases for the live screen. Every one of them must be assigned before
    // this line. The use cases are unscoped, so each LiveViewModel gets fresh use case objects
    // that share the scoped domains behind them.
    useCasesProvider = LiveViewModel_UseCases_Factory.create(playerLaunchLiveUseCaseProvider,
        playerStopUseCaseProvider, getLiveMetadataUseCaseProvider, stopRefreshLiveMetadataUseCaseProvider,
        trackClickUseCaseProvider, trackLiveScreenUseCaseProvider, breakingNewsUseCaseProvider);
    provideUiDateFormatBuilderProvider = DoubleCheck.provider(ApplicationModule_ProvideUiDateFormatBuilderFactory.create(applicationModule));
    mapperProvider2 = LiveMetadataUi_Mapper_Factory.create(provideContextProvider, provideUiDateFormatBuilderProvider);
    mapperProvider3 = BreakingNewsUi_Mapper_Factory.create(provideContextProvider);
    // Unscoped, so each request creates a new LiveViewModel. Only the EventBus and the scoped
    // domains are shared between those view models.
    liveViewModelProvider = LiveViewModel_Factory.create(useCasesProvider, provideEventBusProvider, mapperProvider2,
        mapperProvider3);
    showRepositoryImplProvider = ShowRepositoryImpl_Factory.create(provideShowDatastoreProvider);
    providShowRepositoryProvider = DoubleCheck.provider(DomainModule_ProvidShowRepositoryFactory.create(domainModule,
        showRepositoryImplProvider));
    getShowUseCaseProvider = GetShowUseCase_Factory.create(providShowRepositoryProvider);
    diffusionUseCaseProvider = DiffusionUseCase_Factory.create(provideDiffusionRepositoryProvider,
        provideFavouriteShowDatastoreProvider, provideServerClockDomain$app_releaseProvider);
    updateFavouriteShowUseCaseProvider = UpdateFavouriteShowUseCase_Factory.create(provideEventBusProvider,
        provideFavouriteShowDomain$app_releaseProvider);
    playerLaunchAodUseCaseProvider = PlayerLaunchAodUseCase_Factory.create(provideEventBusProvider,
        providePlayerDomain$app_releaseProvider);
    trackShowViewScreenUseCaseProvider = TrackShowViewScreenUseCase_Factory.create(provideEventBusProvider,
        provideAnalyticDomain$app_releaseProvider);
    // Bundles the use cases for the show screen. communicationUseCaseProvider and
    // trackClickUseCaseProvider are reused from the live-metadata and live-screen wiring, so they
    // must be assigned earlier.
    useCasesProvider2 = ShowViewModel_UseCases_Factory.create(getShowUseCaseProvider, diffusionUseCaseProvider,
        communicationUseCaseProvider, updateFavouriteShowUseCaseProvider, playerLaunchAodUseCaseProvider,
        trackClickUseCaseProvider, trackShowViewScreenUseCaseProvider);
    provideShareManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideShareManagerFactory.create(applicationModule,
        provideContextProvider));
    mapperProvider4 = CommunicationItemUI_Mapper_Factory.create(provideContextProvider);
    // Each get() builds a new ShowViewModel. The detail and last-diffusions mappers are created
    // inline here, so they are not shared with any other binding.
    showViewModelProvider = ShowViewModel_Factory.create(provideContextProvider, useCasesProvider2,
        provideFavouriteShowDomain$app_releaseProvider, provideShareManagerProvider,
        ShowDetailUi_Mapper_Factory.create(), ShowLastDiffusionsDetailUI_Mapper_Factory.create(),
        mapperProvider4);
    provideActualityDatastoreProvider = DoubleCheck.provider(DataModule_ProvideActualityDatastoreFactory.create(dataModule,
        providePublicCruiserProvider));
    // Depends on the history and diffusion repositories and the server clock domain, all assigned
    // much earlier. The headline domain below needs this domain too, so this line must come before
    // it.
    provideaActualityDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideaActualityDomain$app_releaseFactory.create(domainModule,
        provideEventBusProvider, provideHistoryRepositoryProvider, provideDiffusionRepositoryProvider,
        provideActualityDatastoreProvider, provideServerClockDomain$app_releaseProvider));
    // This must come last among its group, since it reads the highlight datastore, the actuality
    // domain and the actuality datastore assigned just above. It also reuses the remote config,
    // history and diffusion bindings.
    provideHeadlineDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideHeadlineDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideHighlightDatastoreProvider, provideaActualityDomain$app_releaseProvider,
        provideActualityDatastoreProvider, provideServerClockDomain$app_releaseProvider,
        provideRemoteConfigDatastoreProvider, provideHistoryRepositoryProvider,
        provideDiffusionRepositoryProvider));
  }
}
