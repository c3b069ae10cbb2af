/*
 * Builds and holds the app's Dagger object graph. The constructor runs initialize and then
 * initialize2, which assign one Provider field per binding. Every module-provided binding, plus
 * the ViewModelFactory, is wrapped in DoubleCheck and so yields one instance per component;
 * class-constructed bindings stay unwrapped and build a new object on each get(). The public
 * inject methods fill already-built activities, fragments, views, receivers, the player service
 * and a worker through private helpers, which read scoped providers and call private getters that
 * construct fresh use cases. View models reach screens through one shared factory backed by a
 * class-keyed map of nine providers, and the nested Builder supplies the three modules.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import com.atinternet.tracker.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.talviren.android.kirbytracker.KirbyTracker;
import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.player.PlayerConnector;
import com.talviren.radio.franceinter.android.broadcastreceiver.AppAlarmCallbackReceiver;
import com.talviren.radio.franceinter.android.broadcastreceiver.AppAlarmCallbackReceiver_MembersInjector;
import com.talviren.radio.franceinter.android.broadcastreceiver.StandbyReceiver;
import com.talviren.radio.franceinter.android.broadcastreceiver.StandbyReceiver_MembersInjector;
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
import com.talviren.radio.franceinter.android.data.DataModule_ProvideEmbedDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideFavouriteShowDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideFirebaseAnalyticsFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideGsonFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideHighlightDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideHistoryDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideHistoryRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideLiveCruiserFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideLiveMetadataDataRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideLiveMetadataDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideLocalEmbedDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideOkHttpFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvidePathDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvidePlaylistRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvidePopularSearchDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvidePreferencesDataRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvidePublicCruiserFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideRatingDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideRemoteConfigDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideRgpdRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideSearchDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideServerClockDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideSettingDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideSharedPreferencesManagerFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideShowDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideStandbyDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideStationDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideStationRepositoryFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideStepDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideTrackDatastoreFactory;
import com.talviren.radio.franceinter.android.data.access.local.AppDatabase;
import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.access.webservice.LiveCruiser;
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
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
import com.talviren.radio.franceinter.android.data.embed.EmbedDatastore;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;
import com.talviren.radio.franceinter.android.data.history.HistoryDataRepository;
import com.talviren.radio.franceinter.android.data.history.HistoryDataRepository_Factory;
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore;
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDataRepository;
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDatastore;
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore;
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
import com.talviren.radio.franceinter.android.data.show.ShowRepositoryImpl_Factory;
import com.talviren.radio.franceinter.android.data.standby.StandbyDatastore;
import com.talviren.radio.franceinter.android.data.station.StationDataRepository;
import com.talviren.radio.franceinter.android.data.station.StationDataRepository_Factory;
import com.talviren.radio.franceinter.android.data.station.StationDatastore;
import com.talviren.radio.franceinter.android.data.step.StepDatastore;
import com.talviren.radio.franceinter.android.data.track.TrackDatastore;
import com.talviren.radio.franceinter.android.domain.DomainModule;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvidCommunicationRepositoryFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvidShowRepositoryFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideAlarmManager$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideAnalyticDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideAppContextDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideApplicationDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideArticleDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideBreakingNewsDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideCastDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideConnectivityDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideDiffusionDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideDiffusionRepositoryFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideEmbedDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideFavouriteShowDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideHeadlineDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideHistoryDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideLiveMetadataDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideLiveMetadataRepositoryFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideOnBoardingDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvidePathDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvidePlayerDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvidePreferencesRepositoryFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideRatingDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideRefreshMetadataWorkerFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideSearchDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideServerClockDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideSettingDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideStandbyDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideStationDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideStepDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideTrackDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideWorkManagerFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideaActualityDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.actuality.ActualityDomain;
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto;
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto_Mapper_Factory;
import com.talviren.radio.franceinter.android.domain.actuality.usecase.GetActualitiesBySectionUseCase;
import com.talviren.radio.franceinter.android.domain.actuality.usecase.GetActualitiesBySectionUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.actuality.usecase.GetActualitiesBySectionUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.ads.config.AdConfig;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsRepository;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.FirebaseEventTracker;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.FirebaseEventTracker_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.AbstractTrackSimpleViewScreenUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackActualityViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackActualityViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAlarmsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAlarmsViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAppIndexingClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAppIndexingClickUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAppIndexingClickUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackArticleViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCampaignUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationSuccessViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationSuccessViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackContactUsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackContactUsViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCreditsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCreditsViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackDiffusionViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackDiffusionViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackDiffusionViewScreenUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackFavouriteShowsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackFavouriteShowsViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackHeadlinesScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackHeadlinesScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLifecycleUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLifecycleUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLifecycleUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveDailymotionViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveDailymotionViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPictureInPictureUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPictureInPictureUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPictureInPictureUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPlayerExpandedViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPlayerExpandedViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackProgramsByDayViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackProgramsByDayViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSearchShowViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSearchShowViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSettingsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSettingsViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackShowViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackShowViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSplashscreenViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSplashscreenViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackStandbyViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackStandbyViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetAppStartContextUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetAppStartContextUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetAppStartContextUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetHuaweiProtectActivityAvailableUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetHuaweiProtectActivityAvailableUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetHuaweiProtectActivityAvailableUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnHuaweiProtectedAppActivationDialogClickedUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnHuaweiProtectedAppActivationDialogClickedUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnHuaweiProtectedAppActivationDialogClickedUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityDestroyedUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityDestroyedUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityDestroyedUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityStartedUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityStartedUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityStartedUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.application.ApplicationDomain;
import com.talviren.radio.franceinter.android.domain.application.usecase.OnApplicationCreatedUseCase;
import com.talviren.radio.franceinter.android.domain.application.usecase.OnApplicationCreatedUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.application.usecase.OnApplicationCreatedUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.article.ArticleDomain;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleBodyUseCase;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleUseCase;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.breakingnews.BreakingNewsDomain;
import com.talviren.radio.franceinter.android.domain.breakingnews.usecase.BreakingNewsUseCase;
import com.talviren.radio.franceinter.android.domain.breakingnews.usecase.BreakingNewsUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.cast.CastDomain;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StartListeningCastStateChangeUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StartListeningCastStateChangeUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StartListeningCastStateChangeUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StopListeningCastStateChangeUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StopListeningCastStateChangeUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StopListeningCastStateChangeUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationRepository;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StartListeningConnectivityChangeUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StartListeningConnectivityChangeUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StartListeningConnectivityChangeUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StopListeningConnectivityChangeUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StopListeningConnectivityChangeUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StopListeningConnectivityChangeUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.contact.ContactUseCase;
import com.talviren.radio.franceinter.android.domain.device.DeviceRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto_Mapper_Factory;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetDiffusionUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetDiffusionUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetOtherDiffusionsForDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetOtherDiffusionsForDiffusionUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetOtherDiffusionsForDiffusionUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.embedblacklist.EmbedDomain;
import com.talviren.radio.franceinter.android.domain.embedblacklist.usecase.GetEmbedBlacklistUseCase;
import com.talviren.radio.franceinter.android.domain.embedblacklist.usecase.GetEmbedBlacklistUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavoritesUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavoritesUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouritesShowIdsUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouritesShowIdsUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouritesShowIdsUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain;
import com.talviren.radio.franceinter.android.domain.headline.usecase.GetHeadlinesUseCase;
import com.talviren.radio.franceinter.android.domain.headline.usecase.GetHeadlinesUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataRepository;
import com.talviren.radio.franceinter.android.domain.livemetadata.mapper.LiveMetadataMapper_Factory;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.GetLiveMetadataUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.GetLiveMetadataUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StopRefreshLiveMetadataUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StopRefreshLiveMetadataUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker;
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker_MembersInjector;
import com.talviren.radio.franceinter.android.domain.onboarding.OnBoardingDomain;
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.OnBoardingHasBeenShownUseCase;
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.OnBoardingHasBeenShownUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.ShouldShowOnBoardingUseCase;
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.ShouldShowOnBoardingUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainSmartFeedUseCase;
import com.talviren.radio.franceinter.android.domain.path.PathDomain;
import com.talviren.radio.franceinter.android.domain.path.usecase.GetPathUseCase;
import com.talviren.radio.franceinter.android.domain.path.usecase.GetPathUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.path.usecase.GetPathUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerInitializeUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerInitializeUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.player.usecase.ResumePlayerUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.SavePlayerStateForResumingUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.SettingsUpdateQualityUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.SettingsUpdateQualityUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.SettingsUpdateQualityUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.playermore.PlayerMoreUseCase;
import com.talviren.radio.franceinter.android.domain.playermore.PlayerMoreUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesRepository;
import com.talviren.radio.franceinter.android.domain.rating.RatingDomain;
import com.talviren.radio.franceinter.android.domain.rating.usecase.GetRatingEnableUseCase;
import com.talviren.radio.franceinter.android.domain.rating.usecase.GetRatingEnableUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.rating.usecase.GetRatingEnableUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.rating.usecase.RatingMajorActionDoneUseCase;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.search.SearchDomain;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchResultUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchResultUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchResultUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchSuggestionsUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchSuggestionsUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchSuggestionsUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.search.usecase.SaveSearchHistoryUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.SaveSearchHistoryUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.search.usecase.SaveSearchHistoryUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;
import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;
import com.talviren.radio.franceinter.android.domain.setting.usecase.GetAutoStartLiveStatusUseCase;
import com.talviren.radio.franceinter.android.domain.setting.usecase.GetAutoStartLiveStatusUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.setting.usecase.GetAutoStartLiveStatusUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.setting.usecase.GetSavedQualityUseCase;
import com.talviren.radio.franceinter.android.domain.setting.usecase.SyncAccengageUseCase;
import com.talviren.radio.franceinter.android.domain.setting.usecase.UpdateBaseHostUseCase;
import com.talviren.radio.franceinter.android.domain.setting.usecase.UpdateBaseHostUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.show.ShowRepository;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto_Mapper_Factory;
import com.talviren.radio.franceinter.android.domain.show.usecase.GetShowUseCase;
import com.talviren.radio.franceinter.android.domain.show.usecase.GetShowUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;
import com.talviren.radio.franceinter.android.domain.standby.usecase.GetStandbyPreferenceUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.GetStandbyPreferenceUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.standby.usecase.GetStandbyPreferenceUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceActivatedUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceActivatedUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceActivatedUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceTimeMillisUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceTimeMillisUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceTimeMillisUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.startup.MigrationUseCase;
import com.talviren.radio.franceinter.android.domain.station.StationDomain;
import com.talviren.radio.franceinter.android.domain.station.StationRepository;
import com.talviren.radio.franceinter.android.domain.station.usecase.GetStationInterUseCase;
import com.talviren.radio.franceinter.android.domain.station.usecase.GetStationInterUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.step.StepDomain;
import com.talviren.radio.franceinter.android.domain.step.usecase.GetStepsForOneDayUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.GetStepsForOneDayUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.step.usecase.GetStepsForOneDayUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.step.usecase.StartListeningLiveDataUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.StartListeningLiveDataUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.step.usecase.StartListeningLiveDataUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.step.usecase.StopListeningLiveDataUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.StopListeningLiveDataUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.step.usecase.StopListeningLiveDataUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.track.TrackDomain;
import com.talviren.radio.franceinter.android.domain.track.usecase.GetTracksUseCase;
import com.talviren.radio.franceinter.android.domain.track.usecase.GetTracksUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.track.usecase.GetTracksUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsFragment;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsViewModel;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsViewModel_UseCases_Factory;
import com.talviren.radio.franceinter.android.screen.alarms.mapper.StationItemMapper;
import com.talviren.radio.franceinter.android.screen.alarms.mapper.StationItemMapper_Factory;
import com.talviren.radio.franceinter.android.screen.base.BaseActivity_MembersInjector;
import com.talviren.radio.franceinter.android.screen.base.MvvmFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory_Factory;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormActivity;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormActivity_MembersInjector;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormSuccessActivity;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormSuccessActivity_MembersInjector;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormViewModel;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.communicationsheet.CommunicationSheetDialogFragment;
import com.talviren.radio.franceinter.android.screen.communicationsheet.CommunicationSheetDialogFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.extension.UiDateFormatBuilder;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesFragment;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesViewModel;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesViewModel_UseCases_Factory;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesViewModel;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesViewModel_UseCases_Factory;
import com.talviren.radio.franceinter.android.screen.home.live.LiveFragment;
import com.talviren.radio.franceinter.android.screen.home.live.LiveFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.home.live.LiveViewModel;
import com.talviren.radio.franceinter.android.screen.home.live.LiveViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.home.live.LiveViewModel_UseCases_Factory;
import com.talviren.radio.franceinter.android.screen.onboarding.OnboardingActivity;
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogFragment;
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogViewModel;
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.settings.SettingsFragment;
import com.talviren.radio.franceinter.android.screen.settings.SettingsFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.settings.SettingsViewModel;
import com.talviren.radio.franceinter.android.screen.settings.SettingsViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.show.ShowBaseFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.show.ShowDetailUi_Mapper_Factory;
import com.talviren.radio.franceinter.android.screen.show.ShowFragment;
import com.talviren.radio.franceinter.android.screen.show.ShowFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.show.ShowLastDiffusionsDetailUI_Mapper_Factory;
import com.talviren.radio.franceinter.android.screen.show.ShowViewModel;
import com.talviren.radio.franceinter.android.screen.show.ShowViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.show.ShowViewModel_UseCases_Factory;
import com.talviren.radio.franceinter.android.screen.splash.SplashActivity;
import com.talviren.radio.franceinter.android.screen.splash.SplashActivity_MembersInjector;
import com.talviren.radio.franceinter.android.screen.splash.SplashViewModel;
import com.talviren.radio.franceinter.android.screen.splash.SplashViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.splash.SplashViewModel_UseCases_Factory;
import com.talviren.radio.franceinter.android.service.player.InterPlayerService;
import com.talviren.radio.franceinter.android.service.player.InterPlayerService_MembersInjector;
import com.talviren.radio.franceinter.android.service.player.PlaylistRepository;
import com.talviren.radio.franceinter.android.service.player.binder.InterPlayerAutoBinder;
import com.talviren.radio.franceinter.android.service.player.binder.InterPlayerAutoBinder_MembersInjector;
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider;
import com.talviren.radio.franceinter.android.ui.activity.LiveDailymotionActivity;
import com.talviren.radio.franceinter.android.ui.activity.LiveDailymotionActivity_MembersInjector;
import com.talviren.radio.franceinter.android.ui.activity.LiveDailymotionPipActivity;
import com.talviren.radio.franceinter.android.ui.activity.LiveDailymotionPipActivity_MembersInjector;
import com.talviren.radio.franceinter.android.ui.activity.MainActivity;
import com.talviren.radio.franceinter.android.ui.activity.MainActivity_MembersInjector;
import com.talviren.radio.franceinter.android.ui.activity.StarterActivity;
import com.talviren.radio.franceinter.android.ui.activity.StarterActivity_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.ActualitiesFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ActualitiesFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.AppLinkFragment;
import com.talviren.radio.franceinter.android.ui.fragment.AppLinkFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.ArticleFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ArticleFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.BaseFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.ContactFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ContactFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.CreditsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.CreditsFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.DiffusionFragment;
import com.talviren.radio.franceinter.android.ui.fragment.DiffusionFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.SearchFragment;
import com.talviren.radio.franceinter.android.ui.fragment.SearchFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.StandbyFragment;
import com.talviren.radio.franceinter.android.ui.fragment.StandbyFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.model.BreakingNewsUi;
import com.talviren.radio.franceinter.android.ui.model.BreakingNewsUi_Mapper_Factory;
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionUi;
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionUi_Mapper_Factory;
import com.talviren.radio.franceinter.android.ui.model.LiveMetadataUi;
import com.talviren.radio.franceinter.android.ui.model.LiveMetadataUi_Mapper_Factory;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;
import com.talviren.radio.franceinter.android.ui.utils.ad.AdManager;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView_MembersInjector;
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI;
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI_Mapper_Factory;
import com.talviren.radio.franceinter.android.ui.view.header.AlarmsHeaderView;
import com.talviren.radio.franceinter.android.ui.view.header.AlarmsHeaderView_MembersInjector;
import com.talviren.radio.franceinter.android.ui.view.header.ProgramsHeaderView;
import com.talviren.radio.franceinter.android.ui.view.header.ProgramsHeaderView_MembersInjector;
import com.talviren.rating.data.RfRating;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import fr.talviren.alarm.RfAlarmManager;

import io.didomi.sdk.Didomi;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ApplicationComponent by holding one javax.inject.Provider per binding, so each
 * dependency is built only when get() is called on its provider rather than when this component is
 * created. Each field type matches the binding it supplies, and a dependent provider can only be
 * wired after the providers it reads from exist.
 *
 * Application-wide dependency graph: one instance holds every provider, and each get... method
 * below builds a new use case object on each call rather than caching it; sharing comes only from
 * whatever the providers themselves return.
 *
 * Wires application-level dependencies for the use cases and view models of the app. Each private
 * getter below builds a new object on every call; whether the values it receives are shared
 * depends on how each Provider field is set up.
 *
 * Application-wide object graph. Each field holds a Provider, and nothing is built until get() is
 * first called on it. Providers wrapped in DoubleCheck hand out one shared instance for the life
 * of this component. The others build a new object on every get() call.
 *
 * Generated application component: injects members into the application,
 * the player, the activities, fragments, views, receivers and use cases.
 *
 * Dagger component for the application graph. Each inject method below fills the fields of an
 * object the caller already built, using only the providers held here. A method that calls get()
 * hands over the provider's current instance, so whether two targets share an object depends on
 * how that provider is scoped, not on this class.
 *
 * Injects members into fragments and use cases, building them from the providers the component holds.
 *
 * Dagger component that wires the application's fragments, views, broadcast receivers, worker and
 * use cases, and hands each one its dependencies. The Provider fields are set once when the
 * component is built. Every inject method below reads them, so none of them may run before the
 * fields are assigned.
 *
 * Unchecked, rawtypes and cast warnings are suppressed because the view-model map below stores
 * each typed Provider through a raw Provider cast.
 *
 * Provider fields hold dependencies that are resolved lazily. Each get() call is made at the
 * moment a getter runs, not when the component is built, so the fields must be assigned before
 * any getter is used.
 *
 * These provider fields are read by the injection methods below, so each must be assigned before
 * any inject call that uses it.
 *
 * Every provider field must be assigned before any inject method runs; an unassigned field fails
 * with a NullPointerException on the first get().
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
	/**
	 * Maps each ViewModel class to the provider that builds it, so a screen asks for a ViewModel
	 * by class instead of naming a concrete provider. A ViewModel bound here must also have its
	 * own provider field below for the map to point at. Map.get returns null for a class that has
	 * no entry.
	 *
	 * This is the map the view-model factory looks up by ViewModel class. Its values are providers,
	 * so every lookup can produce a fresh ViewModel even though the factory itself is shared.
	 */
	private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

	// Unscoped, so each get() builds a new AlarmsViewModel from the Context, the alarms UseCases
	// bundle and the station item mapper. It is assigned in initialize2 before the view-model map
	// that reads it.
	private Provider<AlarmsViewModel> alarmsViewModelProvider;

	// Builds a CommunicationFormViewModel from the Context, the communication use case provider
	// and its screen-tracking provider on every get(). Its only reader is the view-model map,
	// which CommunicationFormActivity reaches through the factory it receives.
	private Provider<CommunicationFormViewModel> communicationFormViewModelProvider;

	// Unscoped favorites view-model provider, fed by the favorites UseCases bundle, the Context
	// and the LastDiffusionUi mapper. The view-model map is its only reader.
	private Provider<FavoritesViewModel> favoritesViewModelProvider;

	// Read only by the favorites UseCases bundle. It combines the favourite-show datastore with
	// the show datastore, and both are scoped, so every GetFavoritesUseCase it builds reads the
	// same two stores.
	private Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

	// Builds a HeadlinesViewModel from its UseCases bundle, the server clock domain, the Context,
	// the EventBus and the LiveMetadataUi mapper provider, which LiveViewModel also reads.
	private Provider<HeadlinesViewModel> headlinesViewModelProvider;

	// Wraps the scoped HeadlineDomain and is read only when the headlines UseCases bundle is
	// built, so each new bundle gets its own use case over the one shared domain.
	private Provider<GetHeadlinesUseCase> getHeadlinesUseCaseProvider;

	// Unlike the other eight view-model providers, this one is assigned at the end of initialize
	// rather than in initialize2. The map built in initialize2 reads it, and the constructor's
	// call order makes sure it is set by then.
	private Provider<LiveViewModel> liveViewModelProvider;

	/**
	 * Holds the Android Context binding. Datastores, the database and platform services such as
	 * WorkManager are usually built from a Context, so this provider sits near the root of the
	 * graph.
	 *
	 * Among the getters, used only by getContactUseCase, which needs a Context rather than the
	 * EventBus.
	 *
	 * Shared by SearchFragment, which receives this Context directly, apart from the Context that
	 * the Android framework gives every fragment.
	 */
	private Provider<Context> provideContextProvider;

	// Scoped application domain built from the EventBus and the setting domain. Its only reader is
	// the OnApplicationCreatedUseCase injection that InterApplication receives.
	private Provider<ApplicationDomain> provideApplicationDomain$app_releaseProvider;

	// Scoped database built from the Context. The history datastore is the only binding in this
	// component built on it, so the database is first created when history data is first
	// requested.
	private Provider<AppDatabase> provideAppDatabaseProvider;

	// Built from the Context and the default shared-preferences manager. SettingDomain and
	// PlayerDomain both hold this one scoped instance.
	private Provider<SettingDatastore> provideSettingDatastoreProvider;

	// Scoped, built from the EventBus, the setting datastore and the unscoped Crashlytics tracker
	// provider. Read by ApplicationDomain and by every GetAutoStartLiveStatusUseCase this
	// component injects.
	private Provider<SettingDomain> provideSettingDomain$app_releaseProvider;

	// Scoped tracker built from the Context. AnalyticDomain receives the provider and MainActivity
	// receives it wrapped in a Lazy, so whichever of them calls get() first creates the tracker.
	private Provider<Tracker> provideATInternetTrackerProvider;

	// Scoped and built from the Context; AnalyticDomain is its only consumer in this component.
	private Provider<KirbyTracker> provideKirbyTrackerProvider;

	// Built by the application module with no inputs. Only the remote-config datastore wraps it,
	// and every other remote-config reader goes through that datastore.
	private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

	/**
	 * Almost every use case in this component takes the EventBus as its only constructor argument,
	 * so this provider is the common dependency of nearly all getters below.
	 *
	 * Most injected types get an EventBus. If it is a single shared bus, posts from receivers, views
	 * and the worker reach subscribed fragments.
	 */
	private Provider<EventBus> provideEventBusProvider;

	// Scoped datastore over the shared-preferences manager. Both network clients and
	// ServerClockDomain receive this same instance.
	private Provider<ServerClockDatastore> provideServerClockDatastoreProvider;

	// Scoped domain over the server-clock datastore. Read by the favourite-show, step, player,
	// actuality, headline, diffusion and search domains, by HeadlinesViewModel and by every
	// DiffusionUseCase.
	private Provider<ServerClockDomain> provideServerClockDomain$app_releaseProvider;

	// Scoped datastore over the shared-preferences manager. Read by the favourite-show domain, the
	// favorites and diffusion use cases and MigrationUseCase, so migration and normal use work on
	// the same instance.
	private Provider<FavouriteShowDatastore> provideFavouriteShowDatastoreProvider;

	// Scoped, built from the EventBus, the Context, the diffusion repository, the favourite-show
	// and show datastores and the server clock domain. PlayerDomain, DiffusionDomain,
	// ShowViewModel and the favourite-show use cases all share it.
	private Provider<FavouriteShowDomain> provideFavouriteShowDomain$app_releaseProvider;

	// Scoped datastore backed by the app database. The history domain, the diffusion data
	// repository and the player domain read it directly, and the history data repository wraps it
	// for the other domains.
	private Provider<HistoryDatastore> provideHistoryDatastoreProvider;

	// Read only by injectInterApplication, which hands it to the application object.
	private Provider<HistoryDomain> provideHistoryDomain$app_releaseProvider;

	// Single Gson instance shared by the step, communication and highlight datastores.
	private Provider<Gson> provideGsonProvider;

	/**
	 * Among the inject methods, read only by StandbyReceiver. The receiver reaches preferences
	 * directly as well as through the standby use cases.
	 */
	private Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider;

	// Scoped station datastore over the public web client; the unscoped station data repository
	// provider wraps it.
	private Provider<StationDatastore> provideStationDatastoreProvider;

	// Built from stationDataRepositoryProvider itself rather than from the scoped
	// StationRepository. It may therefore hold a StationDataRepository object other than the one
	// inside StationRepository, though both read the same scoped station datastore.
	private Provider<StationDomain> provideStationDomain$app_releaseProvider;

	// Scoped and built with no inputs, so every fragment that goes through the BaseFragment or
	// ShowBaseFragment injectors receives the same instance.
	private Provider<InstanceDataManager> provideInstanceDataManagerProvider;

	// Scoped datastore over the public web client and the remote-config datastore. Read by the
	// diffusion data repository and by the player, analytic and diffusion domains.
	private Provider<DiffusionDatastore> provideDiffusionDatastoreProvider;

	// Assigned in initialize2. It is read only when GetDiffusionUseCase or
	// GetOtherDiffusionsForDiffusionUseCase is member-injected, and DiffusionFragment injection is
	// the only path that does either.
	private Provider<DiffusionDomain> provideDiffusionDomain$app_releaseProvider;

	// Scoped, built from the remote-config datastore and read only by the embed domain.
	private Provider<EmbedDatastore> provideEmbedDatastoreProvider;

	// Scoped embed domain combining the remote and local embed datastores. It is read only through
	// the GetEmbedBlacklistUseCase provider, which the splash UseCases bundle uses.
	private Provider<EmbedDomain> provideEmbedDomain$app_releaseProvider;

	// Unscoped, so each get() builds a new FirebaseEventTracker from the connectivity domain and
	// FirebaseAnalytics. Only AnalyticDomain receives this provider.
	private Provider<FirebaseEventTracker> firebaseEventTrackerProvider;

	// Unscoped: SettingDomain and AnalyticDomain each receive a provider that builds a fresh
	// tracker per get(). getCrashlyticsTracker builds the same type with the same two arguments
	// for DiffusionFragment.
	private Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

	// Scoped analytic domain with eleven inputs. Every Track use case injected here, whichever
	// injector sets it, ends up holding this one instance.
	private Provider<AnalyticDomain> provideAnalyticDomain$app_releaseProvider;

	// Scoped datastore over the shared-preferences manager; only AppContextDomain reads it.
	private Provider<AppContextDatastore> provideAppContextDatastoreProvider;

	// Scoped, and it takes PlayerDomain as an input, so it must be assigned after it. Read by the
	// main-activity lifecycle use cases, the protect-activity use cases and
	// GetAppStartContextUseCase.
	private Provider<AppContextDomain> provideAppContextDomain$app_releaseProvider;

	// Scoped datastore over the shared-preferences manager, read by the embed, diffusion and
	// article domains.
	private Provider<LocalEmbedDatastore> provideLocalEmbedDatastoreProvider;

	// Scoped datastore built from the Context, the public web client and Gson. Read by the
	// breaking-news and headline domains.
	private Provider<HighlightDatastore> provideHighlightDatastoreProvider;

	// Scoped datastore over the public web client, read by the analytic domain and the article
	// domain.
	private Provider<ArticleDatastore> provideArticleDatastoreProvider;

	// Assigned in initialize2 after the Markdown renderer it takes. Read only when
	// GetArticleUseCase is injected.
	private Provider<ArticleDomain> provideArticleDomain$app_releaseProvider;

	// Scoped datastore over the live web client; its only reader is the live-metadata data
	// repository.
	private Provider<LiveMetadataDatastore> provideLiveMetadataDatastoreProvider;

	// Scoped live-metadata domain. Its inputs include the unscoped communication use case
	// provider, the refresh-worker manager and PlayerDomain, all assigned earlier in initialize.
	private Provider<LiveMetadataDomain> provideLiveMetadataDomain$app_releaseProvider;

	// Unscoped builder from the Context. The media provider and PlayerDomain each receive this
	// provider, so each can obtain its own builder object.
	private Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider;

	// Unscoped; its factory takes the EventBus and PlayerDomain providers, and only the
	// LiveViewModel UseCases bundle reads it. Other users get a PlayerStopUseCase from
	// getPlayerStopUseCase, built by newInstance and then member injection.
	private Provider<PlayerStopUseCase> playerStopUseCaseProvider;

	// Unscoped and shared as a provider by the show and headlines UseCases bundles. Fragments and
	// the alarm receiver get theirs from getPlayerLaunchAodUseCase instead.
	private Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

	// Unscoped; only the LiveViewModel UseCases bundle reads this provider. MainActivity,
	// DiffusionFragment and AppAlarmCallbackReceiver use getPlayerLaunchLiveUseCase.
	private Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider;

	// Scoped datastore over the public web client. Read by the favourite-show and analytic
	// domains, the show repository implementation and GetFavoritesUseCase.
	private Provider<ShowDatastore> provideShowDatastoreProvider;

	// Scoped show repository wrapping an unscoped ShowRepositoryImpl, so every GetShowUseCase
	// shares one repository.
	private Provider<ShowRepository> providShowRepositoryProvider;

	// Unscoped; read only by the ShowViewModel UseCases bundle.
	private Provider<GetShowUseCase> getShowUseCaseProvider;

	// Read only by the player-more dialog view model. MainActivity gets its PlayerMoreUseCase from
	// getPlayerMoreUseCase, a separate object over the same diffusion repository.
	private Provider<PlayerMoreUseCase> playerMoreUseCaseProvider;

	// Scoped domain-level diffusion repository wrapping the unscoped data repository below. Many
	// domains, both DiffusionUseCase routes and PlayerMoreUseCase read it.
	private Provider<DiffusionRepository> provideDiffusionRepositoryProvider;

	// Unscoped: each get() builds a DiffusionDataRepository from remote config, the diffusion
	// datastore, a diffusion DTO mapper and the history datastore. Only the scoped repository
	// above reads it, and DoubleCheck calls its delegate once, so one instance exists per
	// component.
	private Provider<DiffusionDataRepository> diffusionDataRepositoryProvider;

	// Unscoped; read by the show and favorites UseCases bundles. getDiffusionUseCase builds the
	// same type with the same three arguments for AppAlarmCallbackReceiver.
	private Provider<DiffusionUseCase> diffusionUseCaseProvider;

	// Scoped datastore built from Gson, the OkHttp client and the shared-preferences manager.
	private Provider<CommunicationDatastore> provideCommunicationDatastoreProvider;

	// Scoped communication repository wrapping the unscoped data repository below.
	private Provider<CommunicationRepository> providCommunicationRepositoryProvider;

	// Unscoped data repository over the communication datastore. The scoped repository above is
	// its only reader.
	private Provider<CommunicationDataRepository> communicationDataRepositoryProvider;

	// Unscoped. LiveMetadataDomain, the ShowViewModel UseCases bundle and
	// CommunicationFormViewModel each receive this provider, so each can hold a separate use case
	// over the same scoped repository and remote config.
	private Provider<CommunicationUseCase> communicationUseCaseProvider;

	// Scoped Didomi instance built with no inputs. The RGPD repository, InterApplication,
	// SplashActivity and SettingsFragment all receive this same object.
	private Provider<Didomi> provideDidomiProvider;

	// Scoped client built from the Context; only the communication datastore uses it.
	private Provider<OkHttpClient> provideOkHttpProvider;

	// Scoped remote-config datastore built from FirebaseRemoteConfig and the Context. The
	// diffusion, rating, embed, popular-search, live-metadata and communication bindings read it,
	// as do the headline domain and AdConfig.
	private Provider<RemoteConfigDatastore> provideRemoteConfigDatastoreProvider;

	// Scoped, built in initialize2 from the Context and the remote-config datastore. LiveFragment
	// is its only reader.
	private Provider<AdConfig> provideAdConfigProvider;

	// Scoped and built with no inputs; only SplashActivity receives it.
	private Provider<AdManager> provideAdManagerProvider;

	// Scoped search datastore over the public web client and the shared-preferences manager, read
	// only by the search domain.
	private Provider<SearchDatastore> provideSearchDatastoreProvider;

	// Scoped, and shared by the suggestion, result and history-saving search use cases that
	// SearchFragment receives.
	private Provider<SearchDomain> provideSearchDomain$app_releaseProvider;

	// Scoped headline domain with eight scoped inputs, read only by the GetHeadlinesUseCase
	// provider.
	private Provider<HeadlineDomain> provideHeadlineDomain$app_releaseProvider;

	// Scoped live web client built from the Context, the EventBus and the server-clock datastore.
	// The live-metadata datastore sits on it.
	private Provider<LiveCruiser> provideLiveCruiserProvider;

	// Scoped public web client with the same three inputs as the live client. Ten content
	// datastores are built on it, so it is assigned early in initialize.
	private Provider<PublicCruiser> providePublicCruiserProvider;

	// Scoped, built on the remote-config datastore and read only by the rating domain.
	private Provider<RatingDatastore> provideRatingDatastoreProvider;

	// Scoped RGPD repository built from the default shared-preferences manager, Didomi and
	// FirebaseAnalytics. PlayerDomain and every RgpdUseCase read it.
	private Provider<RgpdRepository> provideRgpdRepositoryProvider;

	// Scoped; read only when GetRatingEnableUseCase is injected into MainActivity.
	private Provider<RatingDomain> provideRatingDomain$app_releaseProvider;

	// Scoped, built from the Context; MainActivity is its only reader.
	private Provider<RfRating> provideRfRatingProvider;

	// Scoped step datastore built from the public web client, the Context and Gson.
	private Provider<StepDatastore> provideStepDatastoreProvider;

	// Scoped step domain. PlayerDomain takes it as an input, and the live-data listening and
	// day-steps use cases have it member-injected.
	private Provider<StepDomain> provideStepDomain$app_releaseProvider;

	// Scoped datastore over the shared-preferences manager, read only by the standby domain.
	private Provider<StandbyDatastore> provideStandbyDatastoreProvider;

	// Scoped standby domain; the three standby preference use cases all receive this one instance.
	private Provider<StandbyDomain> provideStandbyDomain$app_releaseProvider;

	// Scoped track datastore over the public web client, read only by the track domain.
	private Provider<TrackDatastore> provideTrackDatastoreProvider;

	// Scoped; GetTracksUseCase receives it through the injector method named injectStationDomain.
	private Provider<TrackDomain> provideTrackDomain$app_releaseProvider;

	// Scoped cast domain from the Context and the EventBus. Read by the cast listening use cases
	// and by the cast menu use case that every base fragment receives.
	private Provider<CastDomain> provideCastDomain$app_releaseProvider;

	// Scoped connectivity domain. Read by both tracker types, PlayerDomain, AppContextDomain,
	// AnalyticDomain and the connectivity listening use cases.
	private Provider<ConnectivityDomain> provideConnectivityDomain$app_releaseProvider;

	// Scoped player domain with fifteen provider inputs, the most of any binding here. Every one
	// of them must already be assigned when its factory is created, which places it late in
	// initialize.
	private Provider<PlayerDomain> providePlayerDomain$app_releaseProvider;

	// Scoped playlist repository built from the Context; PlayerDomain is its only reader.
	private Provider<PlaylistRepository> providePlaylistRepositoryProvider;

	// Scoped CustomMediaProvider built from the Context, the metadata builder provider and the
	// EventBus. PlayerDomain, InterPlayerService and InterPlayerAutoBinder share this one object.
	private Provider<CustomMediaProvider> provideMediaProvider;

	// Scoped; PlayerDomain and MainActivity hold the same connector.
	private Provider<PlayerConnector> providePlayerConnectorProvider;

	// Unscoped; read only by the splash UseCases bundle.
	private Provider<GetEmbedBlacklistUseCase> getEmbedBlacklistUseCaseProvider;

	// Scoped, built from the Context; both AlarmsUseCase construction routes read it.
	private Provider<DeviceRepository> provideDeviceRepositoryProvider;

	// Scoped repository wrapping an AlarmDataRepository factory that takes no inputs.
	private Provider<AlarmsRepository> provideAlarmsRepositoryProvider;

	/**
	 * The alarm manager provider sits next to AlarmsRepository and DeviceRepository;
	 * alarmsUseCaseProvider follows them.
	 *
	 * The $app_release suffix is part of the field name as it stands and must match wherever
	 * initialize assigns it.
	 */
	private Provider<RfAlarmManager> provideAlarmManager$app_releaseProvider;

	// Unscoped; feeds the alarms UseCases bundle. MainActivity's AlarmsUseCase comes from
	// getAlarmsUseCase instead, built with the same four scoped collaborators.
	private Provider<AlarmsUseCase> alarmsUseCaseProvider;

	// Scoped manager built from the Context, shared by the setting datastore and the RGPD
	// repository.
	private Provider<DefaultSharedPreferencesManager> provideDefaultSharedPreferencesManagerProvider;

	// Scoped; read only by the domain preferences repository that wraps it.
	private Provider<PreferencesDataRepository> providePreferencesDataRepositoryProvider;

	// Scoped, built from the Context; read by the RGPD repository, AnalyticDomain and
	// FirebaseEventTracker.
	private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

	// Scoped WorkManager built from the Context; only the refresh-worker manager uses it.
	private Provider<WorkManager> provideWorkManagerProvider;

	// Scoped, built by the application module with no inputs; both Crashlytics tracker routes read
	// it.
	private Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

	// Scoped manager built on WorkManager; LiveMetadataDomain is its only reader.
	private Provider<RefreshLiveMetadataWorker.Manager> provideRefreshMetadataWorkerProvider;

	// Scoped domain repository over the scoped live-metadata data repository below.
	private Provider<LiveMetadataRepository> provideLiveMetadataRepositoryProvider;

	// Scoped, built from the live-metadata datastore and remote config.
	private Provider<LiveMetadataDataRepository> provideLiveMetadataDataRepositoryProvider;

	// Unscoped; read only by the LiveViewModel UseCases bundle.
	private Provider<GetLiveMetadataUseCase> getLiveMetadataUseCaseProvider;

	// Scoped history repository, read by the step, actuality, headline and diffusion domains.
	private Provider<HistoryRepository> provideHistoryRepositoryProvider;

	// Unscoped data repository that combines the history datastore with the ActualityDto mapper
	// provider; only the scoped repository above reads it.
	private Provider<HistoryDataRepository> historyDataRepositoryProvider;

	// Scoped, built from the Context. DiffusionFragment, ArticleFragment,
	// PlayerMoreActionsSheetDialogFragment and ShowViewModel share it.
	private Provider<ShareManager> provideShareManagerProvider;

	// Scoped path datastore over the public web client.
	private Provider<PathDatastore> providePathDatastoreProvider;

	// Scoped; read only by GetPathUseCase, which AppLinkFragment receives.
	private Provider<PathDomain> providePathDomain$app_releaseProvider;

	// Scoped station repository; PlayerDomain is its only reader in this component.
	private Provider<StationRepository> provideStationRepositoryProvider;

	// Unscoped; MainActivity receives it wrapped in a Lazy.
	private Provider<GetStationInterUseCase> getStationInterUseCaseProvider;

	// Scoped renderer built with no inputs, shared by the diffusion and article domains and by the
	// diffusion and article fragments.
	private Provider<MarkdownRenderer> provideMarkdownRandererProvider;

	// Unscoped, built from the Context, the PlayerMoreUseCase provider and the click-tracking
	// provider. The view-model map is its only reader.
	private Provider<PlayerMoreActionsSheetDialogViewModel> playerMoreActionsSheetDialogViewModelProvider;

	// Scoped, built on the remote-config datastore and read only by the search domain.
	private Provider<PopularSearchDatastore> providePopularSearchDatastoreProvider;

	// Scoped; read by the onboarding domain, OnBoardingHasBeenShownUseCase and both AlarmsUseCase
	// routes.
	private Provider<PreferencesRepository> providePreferencesRepositoryProvider;

	// Unscoped; read only by the LiveViewModel UseCases bundle.
	private Provider<BreakingNewsUseCase> breakingNewsUseCaseProvider;

	// Scoped, built with no inputs; read by the LiveMetadataUi mapper and by
	// CommunicationSheetDialogFragment.
	private Provider<UiDateFormatBuilder> provideUiDateFormatBuilderProvider;

	// Unscoped, built from the preferences repository directly rather than through the onboarding
	// domain.
	private Provider<OnBoardingHasBeenShownUseCase> onBoardingHasBeenShownUseCaseProvider;

	// Scoped; read only by ShouldShowOnBoardingUseCase.
	private Provider<OnBoardingDomain> provideOnBoardingDomain$app_releaseProvider;

	/**
	 * The mapper fields share one base name and are told apart only by a numeric suffix, because
	 * each holds a nested Mapper class from a different outer type: ActualityDto here, then
	 * LiveMetadataUi, BreakingNewsUi, CommunicationItemUI and LastDiffusionUi. Look at the generic
	 * type, not the suffix, to know which mapper a field holds.
	 *
	 * The numeric suffixes only keep apart several providers of different nested Mapper types. The
	 * number carries no meaning beyond that.
	 */
	private Provider<ActualityDto.Mapper> mapperProvider;

	// Scoped datastore over the public web client, read by the actuality and headline domains.
	private Provider<ActualityDatastore> provideActualityDatastoreProvider;

	// Scoped; read by the headline domain and by GetActualitiesBySectionUseCase.
	private Provider<ActualityDomain> provideaActualityDomain$app_releaseProvider;

	// Unscoped mapper built from the Context and UiDateFormatBuilder. LiveViewModel and
	// HeadlinesViewModel both take this provider.
	private Provider<LiveMetadataUi.Mapper> mapperProvider2;

	// Unscoped, built from the Context; LiveViewModel is its only reader.
	private Provider<BreakingNewsUi.Mapper> mapperProvider3;

	// Unscoped, built from the Context; ShowViewModel is its only reader.
	private Provider<CommunicationItemUI.Mapper> mapperProvider4;

	// Unscoped, built from the Context; FavoritesViewModel is its only reader.
	private Provider<LastDiffusionUi.Mapper> mapperProvider5;

	// Scoped, over the highlight datastore; the BreakingNewsUseCase provider is its only reader.
	private Provider<BreakingNewsDomain> provideBreakingNewsDomain$app_releaseProvider;

  // Unscoped; read only by the alarms UseCases bundle.
  private Provider<TrackAlarmsViewScreenUseCase> trackAlarmsViewScreenUseCaseProvider;

  // Unscoped; read only by the favorites UseCases bundle.
  private Provider<TrackFavouriteShowsViewScreenUseCase>
      trackFavouriteShowsViewScreenUseCaseProvider;

  // Splash bundle of five use-case providers: embed blacklist, RGPD, onboarding check,
  // onboarding-shown and splash screen tracking.
  private Provider<SplashViewModel.UseCases> useCasesProvider6;

  // Unscoped; read by the splash bundle and the SettingsViewModel provider. getRgpdUseCase
  // constructs the same type for InterPlayerService and SettingsFragment.
  private Provider<RgpdUseCase> rgpdUseCaseProvider;

  // Unscoped and reached only through the view-model map. SettingsFragment is handed a
  // SettingsViewModel from getSettingsViewModel instead.
  private Provider<SettingsViewModel> settingsViewModelProvider;

  // Unscoped; wraps the scoped onboarding domain and is read only by the splash bundle.
  private Provider<ShouldShowOnBoardingUseCase> shouldShowOnBoardingUseCaseProvider;

  // Unscoped, but its only reader is the scoped show repository, so one instance backs it per
  // component.
  private Provider<ShowRepositoryImpl> showRepositoryImplProvider;

  // Unscoped, built from the Context, the show UseCases bundle, the favourite-show domain,
  // ShareManager, two mappers created inline and the CommunicationItemUI mapper.
  private Provider<ShowViewModel> showViewModelProvider;

  // Unscoped; built from the splash bundle alone.
  private Provider<SplashViewModel> splashViewModelProvider;

  // Unscoped. The scoped StationRepository reads it, and so does StationDomain, which receives
  // this provider itself.
  private Provider<StationDataRepository> stationDataRepositoryProvider;

  // Unscoped, built from the Context; AlarmsViewModel is its only reader.
  private Provider<StationItemMapper> stationItemMapperProvider;

  // Unscoped; read only by the LiveViewModel UseCases bundle.
  private Provider<StopRefreshLiveMetadataUseCase> stopRefreshLiveMetadataUseCaseProvider;

  // Unscoped; read by five UseCases bundles (live, show, headlines, alarms, favorites) and by the
  // player-more dialog view model. Screens injected directly get theirs from getTrackClickUseCase.
  private Provider<TrackClickUseCase> trackClickUseCaseProvider;

  // Unscoped; read only by the CommunicationFormViewModel provider.
  private Provider<TrackCommunicationViewScreenUseCase>
      trackCommunicationViewScreenUseCaseProvider;

  // Unscoped; read only by the headlines UseCases bundle.
  private Provider<TrackHeadlinesScreenUseCase> trackHeadlinesScreenUseCaseProvider;

  // Unscoped; read only by the live UseCases bundle.
  private Provider<TrackLiveScreenUseCase> trackLiveScreenUseCaseProvider;

  // Unscoped; read only by the show UseCases bundle.
  private Provider<TrackShowViewScreenUseCase> trackShowViewScreenUseCaseProvider;

  // Unscoped; read only by the splash UseCases bundle.
  private Provider<TrackSplashscreenViewScreenUseCase> trackSplashscreenViewScreenUseCaseProvider;

  // Unscoped; MainActivity receives it wrapped in a Lazy, so one instance per injected activity is
  // built on first use.
  private Provider<UpdateBaseHostUseCase> updateBaseHostUseCaseProvider;

  // Unscoped; read only by the show UseCases bundle. DiffusionFragment and SearchFragment use
  // getUpdateFavouriteShowUseCase.
  private Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider;

  // Live bundle of seven use-case providers. Like the mapper fields, the UseCases providers differ
  // only by numeric suffix, so the generic type tells which view model each bundle serves.
  private Provider<LiveViewModel.UseCases> useCasesProvider;

  // Show bundle of seven use-case providers.
  private Provider<ShowViewModel.UseCases> useCasesProvider2;

  // Headlines bundle of four use-case providers.
  private Provider<HeadlinesViewModel.UseCases> useCasesProvider3;

  // Alarms bundle of three use-case providers.
  private Provider<AlarmsViewModel.UseCases> useCasesProvider4;

  // Favorites bundle of four use-case providers.
  private Provider<FavoritesViewModel.UseCases> useCasesProvider5;

  // Scoped, so every activity and fragment that takes a ViewModelFactory receives the same factory
  // over the view-model map.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Private, so components come only from Builder.build. initialize must run before initialize2
  // because the second method reads many provider fields the first assigns; the reverse order
  // would hand factories null providers.
  private DaggerApplicationComponent(ApplicationModule applicationModule,
      DomainModule domainModule,
      DataModule dataModule) {
    initialize(applicationModule, domainModule, dataModule);
    initialize2(applicationModule, domainModule, dataModule);
  }

  // Each call returns a new Builder, and each component it builds keeps its own DoubleCheck
  // caches, so scoped objects are cached per component.
  public static Builder builder() {
    return new Builder();
  }

  // Getter pattern used by most methods below: newInstance takes only the EventBus, then the
  // matching inject helper sets the domain field and returns the same object, so construction and
  // injection happen in one expression.
  private OnApplicationCreatedUseCase getOnApplicationCreatedUseCase() {
    return injectOnApplicationCreatedUseCase(
        OnApplicationCreatedUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private OnMainActivityStartedUseCase getOnMainActivityStartedUseCase() {
    return injectOnMainActivityStartedUseCase(
        OnMainActivityStartedUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private OnMainActivityDestroyedUseCase getOnMainActivityDestroyedUseCase() {
    return injectOnMainActivityDestroyedUseCase(
        OnMainActivityDestroyedUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private PlayerInitializeUseCase getPlayerInitializeUseCase() {
    return injectPlayerInitializeUseCase(
        PlayerInitializeUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Plain constructor with no member injection. Both arguments are scoped, so migration works on
  // the same favourite-show datastore and preferences manager the rest of the app uses.
  private MigrationUseCase getMigrationUseCase() {
    return new MigrationUseCase(provideFavouriteShowDatastoreProvider.get(), provideSharedPreferencesManagerProvider.get());
  }

  private TrackLifecycleUseCase getTrackLifecycleUseCase() {
    return injectTrackLifecycleUseCase(
        TrackLifecycleUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Mirrors rgpdUseCaseProvider with the same two scoped arguments. Used for InterPlayerService
  // and inside getSettingsViewModel.
  private RgpdUseCase getRgpdUseCase() {
    return new RgpdUseCase(provideRgpdRepositoryProvider.get(), providePlayerDomain$app_releaseProvider.get());
  }

  // Twelve injection sites call this getter, and each gets its own TrackClickUseCase; all of them
  // share the scoped AnalyticDomain set by injectTrackClickUseCase.
  private TrackClickUseCase getTrackClickUseCase() {
    return injectTrackClickUseCase(
        TrackClickUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // The start and stop connectivity use cases are separate objects, but member injection gives
  // both the same scoped ConnectivityDomain, so they act on one domain instance.
  private StartListeningConnectivityChangeUseCase getStartListeningConnectivityChangeUseCase() {
    return injectStartListeningConnectivityChangeUseCase(
        StartListeningConnectivityChangeUseCase_Factory.newInstance(
            provideEventBusProvider.get()));
  }

  private StopListeningConnectivityChangeUseCase getStopListeningConnectivityChangeUseCase() {
    return injectStopListeningConnectivityChangeUseCase(
        StopListeningConnectivityChangeUseCase_Factory.newInstance(
            provideEventBusProvider.get()));
  }

  // Start and stop cast use cases likewise receive one scoped CastDomain.
  private StartListeningCastStateChangeUseCase getStartListeningCastStateChangeUseCase() {
    return injectStartListeningCastStateChangeUseCase(
        StartListeningCastStateChangeUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private StopListeningCastStateChangeUseCase getStopListeningCastStateChangeUseCase() {
    return injectStopListeningCastStateChangeUseCase(
        StopListeningCastStateChangeUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Also called for DiffusionFragment and AppAlarmCallbackReceiver. Each call returns a new use
  // case over the shared PlayerDomain.
  private PlayerLaunchLiveUseCase getPlayerLaunchLiveUseCase() {
    return injectPlayerLaunchLiveUseCase(
        PlayerLaunchLiveUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Called for MainActivity, StandbyReceiver and AppAlarmCallbackReceiver, each getting its own
  // instance over one PlayerDomain.
  private PlayerStopUseCase getPlayerStopUseCase() {
    return injectPlayerStopUseCase(
        PlayerStopUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Both protect-activity use cases share the scoped AppContextDomain.
  private GetHuaweiProtectActivityAvailableUseCase getGetHuaweiProtectActivityAvailableUseCase() {
    return injectGetHuaweiProtectActivityAvailableUseCase(
        GetHuaweiProtectActivityAvailableUseCase_Factory.newInstance(
            provideEventBusProvider.get()));
  }

  private OnHuaweiProtectedAppActivationDialogClickedUseCase
      getOnHuaweiProtectedAppActivationDialogClickedUseCase() {
    return injectOnHuaweiProtectedAppActivationDialogClickedUseCase(
        OnHuaweiProtectedAppActivationDialogClickedUseCase_Factory.newInstance(
            provideEventBusProvider.get()));
  }

  // Its analytic domain is set through the abstract simple-view-screen injector, the same route
  // used by the other simple screen trackers.
  private TrackPlayerExpandedViewScreenUseCase getTrackPlayerExpandedViewScreenUseCase() {
    return injectTrackPlayerExpandedViewScreenUseCase(
        TrackPlayerExpandedViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Member injection gives it the scoped SettingDomain.
  private GetAutoStartLiveStatusUseCase getGetAutoStartLiveStatusUseCase() {
    return injectGetAutoStartLiveStatusUseCase(
        GetAutoStartLiveStatusUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackAppIndexingClickUseCase getTrackAppIndexingClickUseCase() {
    return injectTrackAppIndexingClickUseCase(
        TrackAppIndexingClickUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Start and stop live-data use cases both receive the scoped StepDomain.
  private StartListeningLiveDataUseCase getStartListeningLiveDataUseCase() {
    return injectStartListeningLiveDataUseCase(
        StartListeningLiveDataUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private StopListeningLiveDataUseCase getStopListeningLiveDataUseCase() {
    return injectStopListeningLiveDataUseCase(
        StopListeningLiveDataUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Gets the scoped rating domain, which is built from the EventBus and the rating datastore on
  // its first request.
  private GetRatingEnableUseCase getGetRatingEnableUseCase() {
    return injectGetRatingEnableUseCase(
        GetRatingEnableUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Built with a plain constructor from the EventBus only; unlike the newInstance getters, nothing
  // is member-injected afterwards.
  private ResumePlayerUseCase getResumePlayerUseCase() {
    return new ResumePlayerUseCase(provideEventBusProvider.get());
  }

  // Same four collaborators, in the same order, as alarmsUseCaseProvider. MainActivity's instance
  // is therefore separate from the one inside AlarmsViewModel's bundle but shares every scoped
  // dependency.
  private AlarmsUseCase getAlarmsUseCase() {
    return new AlarmsUseCase(providePreferencesRepositoryProvider.get(), provideAlarmManager$app_releaseProvider.get(), provideDeviceRepositoryProvider.get(), provideAlarmsRepositoryProvider.get());
  }

  // Plain constructor from the EventBus; MainActivity is the only caller.
  private TrackCampaignUseCase getTrackCampaignUseCase() {
    return new TrackCampaignUseCase(provideEventBusProvider.get());
  }

  private SavePlayerStateForResumingUseCase getSavePlayerStateForResumingUseCase() {
    return new SavePlayerStateForResumingUseCase(provideEventBusProvider.get());
  }

  // New PlayerMoreUseCase over the scoped diffusion repository, used only for MainActivity.
  private PlayerMoreUseCase getPlayerMoreUseCase() {
    return new PlayerMoreUseCase(provideDiffusionRepositoryProvider.get());
  }

  // Used only by StarterActivity; the app-context domain arrives by member injection.
  private GetAppStartContextUseCase getGetAppStartContextUseCase() {
    return injectGetAppStartContextUseCase(
        GetAppStartContextUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Called once per Dailymotion activity injection, so the full-screen and picture-in-picture
  // activities hold separate trackers.
  private TrackLiveDailymotionViewScreenUseCase getTrackLiveDailymotionViewScreenUseCase() {
    return injectTrackLiveDailymotionViewScreenUseCase(
        TrackLiveDailymotionViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackPictureInPictureUseCase getTrackPictureInPictureUseCase() {
    return injectTrackPictureInPictureUseCase(
        TrackPictureInPictureUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Only CommunicationFormSuccessActivity takes this tracker.
  private TrackCommunicationSuccessViewScreenUseCase getTrackCommunicationSuccessViewScreenUseCase(
      ) {
    return injectTrackCommunicationSuccessViewScreenUseCase(TrackCommunicationSuccessViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Called for every fragment that goes through the BaseFragment or ShowBaseFragment injectors, so
  // each such fragment owns its own cast menu use case over the shared CastDomain.
  private OnCreateNewCastOptionMenuEventUseCase getOnCreateNewCastOptionMenuEventUseCase() {
    return injectOnCreateNewCastOptionMenuEventUseCase(OnCreateNewCastOptionMenuEventUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Used only by ProgramsFragment.
  private TrackProgramsByDayViewScreenUseCase getTrackProgramsByDayViewScreenUseCase() {
    return injectTrackProgramsByDayViewScreenUseCase(TrackProgramsByDayViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Used only by ProgramsDayPageFragment; steps come through the scoped StepDomain.
  private GetStepsForOneDayUseCase getGetStepsForOneDayUseCase() {
    return injectGetStepsForOneDayUseCase(GetStepsForOneDayUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Called for the programs-day-page, diffusion and actualities fragments and for
  // AppAlarmCallbackReceiver.
  private PlayerLaunchAodUseCase getPlayerLaunchAodUseCase() {
    return injectPlayerLaunchAodUseCase(PlayerLaunchAodUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Same two arguments as crashlyticsTrackerProvider; only DiffusionFragment receives a tracker
  // from here.
  private CrashlyticsTracker getCrashlyticsTracker() {
    return new CrashlyticsTracker(provideConnectivityDomain$app_releaseProvider.get(), provideFirebaseCrashlyticsProvider.get());
  }

  // Used only by DiffusionFragment; member injection sets the scoped DiffusionDomain.
  private GetDiffusionUseCase getGetDiffusionUseCase() {
    return injectGetDiffusionUseCase(GetDiffusionUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackDiffusionViewScreenUseCase getTrackDiffusionViewScreenUseCase() {
    return injectTrackDiffusionViewScreenUseCase(TrackDiffusionViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Called for DiffusionFragment and SearchFragment, each getting its own instance on the shared
  // FavouriteShowDomain.
  private GetFavouritesShowIdsUseCase getGetFavouritesShowIdsUseCase() {
    return injectGetFavouritesShowIdsUseCase(GetFavouritesShowIdsUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Same two callers and the same shared FavouriteShowDomain as the getter above.
  private UpdateFavouriteShowUseCase getUpdateFavouriteShowUseCase() {
    return injectUpdateFavouriteShowUseCase(UpdateFavouriteShowUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetOtherDiffusionsForDiffusionUseCase getGetOtherDiffusionsForDiffusionUseCase() {
    return injectGetOtherDiffusionsForDiffusionUseCase(GetOtherDiffusionsForDiffusionUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Member injection sets the scoped TrackDomain.
  private GetTracksUseCase getGetTracksUseCase() {
    return injectGetTracksUseCase(GetTracksUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Plain constructor with the EventBus; DiffusionFragment and ArticleFragment each get one.
  private RatingMajorActionDoneUseCase getRatingMajorActionDoneUseCase() {
    return new RatingMajorActionDoneUseCase(provideEventBusProvider.get());
  }

  // Only ActualitiesFragment receives it; member injection sets the scoped actuality domain.
  private GetActualitiesBySectionUseCase getGetActualitiesBySectionUseCase() {
    return injectGetActualitiesBySectionUseCase(GetActualitiesBySectionUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackActualityViewScreenUseCase getTrackActualityViewScreenUseCase() {
    return injectTrackActualityViewScreenUseCase(TrackActualityViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Only ArticleFragment receives it; the article domain is set by member injection.
  private GetArticleUseCase getGetArticleUseCase() {
    return injectGetArticleUseCase(GetArticleUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Plain constructors over the EventBus; ArticleFragment is the only caller of this getter and
  // the next.
  private GetArticleBodyUseCase getGetArticleBodyUseCase() {
    return new GetArticleBodyUseCase(provideEventBusProvider.get());
  }

  private TrackArticleViewScreenUseCase getTrackArticleViewScreenUseCase() {
    return new TrackArticleViewScreenUseCase(provideEventBusProvider.get());
  }

  // CreditsFragment and ContactFragment each get a separate ContactUseCase over the one scoped
  // Context.
  private ContactUseCase getContactUseCase() {
    return new ContactUseCase(provideContextProvider.get());
  }

  private TrackCreditsViewScreenUseCase getTrackCreditsViewScreenUseCase() {
    return injectTrackCreditsViewScreenUseCase(TrackCreditsViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackSettingsViewScreenUseCase getTrackSettingsViewScreenUseCase() {
    return injectTrackSettingsViewScreenUseCase(TrackSettingsViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Plain constructor over the EventBus; SettingsFragment is the only caller.
  private SyncAccengageUseCase getSyncAccengageUseCase() {
    return new SyncAccengageUseCase(provideEventBusProvider.get());
  }

  // Member injection sets the scoped PlayerDomain.
  private SettingsUpdateQualityUseCase getSettingsUpdateQualityUseCase() {
    return injectSettingsUpdateQualityUseCase(SettingsUpdateQualityUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Plain constructor over the EventBus; SettingsFragment only.
  private GetSavedQualityUseCase getGetSavedQualityUseCase() {
    return new GetSavedQualityUseCase(provideEventBusProvider.get());
  }

  // Builds a SettingsViewModel directly with a new RgpdUseCase, outside the view-model map, so
  // SettingsFragment's instance is not one that settingsViewModelProvider built.
  private com.talviren.radio.franceinter.android.screen.settings.SettingsViewModel getSettingsViewModel(
      ) {
    return new com.talviren.radio.franceinter.android.screen.settings.SettingsViewModel(getRgpdUseCase());
  }

  // All three standby preference getters set the same scoped StandbyDomain, so StandbyFragment and
  // StandbyReceiver act on one domain.
  private GetStandbyPreferenceUseCase getGetStandbyPreferenceUseCase() {
    return injectGetStandbyPreferenceUseCase(GetStandbyPreferenceUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private SetStandbyPreferenceActivatedUseCase getSetStandbyPreferenceActivatedUseCase() {
    return injectSetStandbyPreferenceActivatedUseCase(SetStandbyPreferenceActivatedUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private SetStandbyPreferenceTimeMillisUseCase getSetStandbyPreferenceTimeMillisUseCase() {
    return injectSetStandbyPreferenceTimeMillisUseCase(SetStandbyPreferenceTimeMillisUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackStandbyViewScreenUseCase getTrackStandbyViewScreenUseCase() {
    return injectTrackStandbyViewScreenUseCase(TrackStandbyViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Used only by AppLinkFragment; the path domain is set by member injection.
  private GetPathUseCase getGetPathUseCase() {
    return injectGetPathUseCase(GetPathUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // The suggestions, result and history-saving search getters all inject the same scoped
  // SearchDomain.
  private GetSearchSuggestionsUseCase getGetSearchSuggestionsUseCase() {
    return injectGetSearchSuggestionsUseCase(GetSearchSuggestionsUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetSearchResultUseCase getGetSearchResultUseCase() {
    return injectGetSearchResultUseCase(GetSearchResultUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private SaveSearchHistoryUseCase getSaveSearchHistoryUseCase() {
    return injectSaveSearchHistoryUseCase(SaveSearchHistoryUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackSearchShowViewScreenUseCase getTrackSearchShowViewScreenUseCase() {
    return injectTrackSearchShowViewScreenUseCase(TrackSearchShowViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackContactUsViewScreenUseCase getTrackContactUsViewScreenUseCase() {
    return injectTrackContactUsViewScreenUseCase(TrackContactUsViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  // Same three arguments as diffusionUseCaseProvider; AppAlarmCallbackReceiver is the only caller.
  private DiffusionUseCase getDiffusionUseCase() {
    return new DiffusionUseCase(provideDiffusionRepositoryProvider.get(), provideFavouriteShowDatastoreProvider.get(), provideServerClockDomain$app_releaseProvider.get());
  }

  // Builds the provider graph; scoped bindings are wrapped in DoubleCheck.
  private void initialize(ApplicationModule applicationModule, DomainModule domainModule, DataModule dataModule) {
    // Assigned first because most later factories take it as an input. Each create call stores the
    // provider objects it is given, so any field it reads must already be assigned or the factory
    // holds null.
    provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModule));
    // Scoped database; built on the first get() of the history datastore, its only consumer here.
    provideAppDatabaseProvider = DoubleCheck.provider(DataModule_ProvideAppDatabaseFactory.create(dataModule,
        provideContextProvider));
    provideHistoryDatastoreProvider = DoubleCheck.provider(DataModule_ProvideHistoryDatastoreFactory.create(dataModule,
        provideAppDatabaseProvider));
    // Scoped EventBus, so every reader in this component shares one bus. It is assigned before the
    // history domain that follows, its first reader.
    provideEventBusProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusFactory.create(applicationModule));
    provideHistoryDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideHistoryDomain$app_releaseFactory.create(domainModule,
        provideHistoryDatastoreProvider, provideEventBusProvider));
    // The default preferences manager must exist before the setting datastore and, later, the RGPD
    // repository take it.
    provideDefaultSharedPreferencesManagerProvider = DoubleCheck.provider(DataModule_ProvideDefaultSharedPreferencesManagerFactory.create(dataModule,
        provideContextProvider));
    provideSettingDatastoreProvider = DoubleCheck.provider(DataModule_ProvideSettingDatastoreFactory.create(dataModule,
        provideContextProvider, provideDefaultSharedPreferencesManagerProvider));
    // The connectivity domain comes before the Crashlytics tracker, which takes it.
    provideConnectivityDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideConnectivityDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider));
    provideFirebaseCrashlyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseCrashlyticsFactory.create(applicationModule));
    // Left unscoped: SettingDomain and AnalyticDomain receive this factory, and each get() on it
    // constructs a new tracker.
    crashlyticsTrackerProvider = CrashlyticsTracker_Factory.create(provideConnectivityDomain$app_releaseProvider,
        provideFirebaseCrashlyticsProvider);
    // Needs the EventBus, the setting datastore and the Crashlytics factory, all assigned above.
    provideSettingDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideSettingDomain$app_releaseFactory.create(domainModule,
        provideEventBusProvider, provideSettingDatastoreProvider, crashlyticsTrackerProvider));
    // ApplicationDomain comes right after SettingDomain, its only input besides the bus.
    provideApplicationDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideApplicationDomain$app_releaseFactory.create(domainModule,
        provideEventBusProvider, provideSettingDomain$app_releaseProvider));
    // Separate from the default preferences manager. This one backs the app-context, server-clock,
    // favourite-show, communication, local-embed, standby and search datastores, plus
    // MigrationUseCase and StandbyReceiver.
    provideSharedPreferencesManagerProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferencesManagerFactory.create(dataModule,
        provideContextProvider));
    provideAppContextDatastoreProvider = DoubleCheck.provider(DataModule_ProvideAppContextDatastoreFactory.create(dataModule,
        provideSharedPreferencesManagerProvider));
    // Unscoped metadata builder, created before the media provider and PlayerDomain, which both
    // take it.
    playableItemMetadataBuilderProvider = PlayableItemMetadataBuilder_Factory.create(provideContextProvider);
    // The player connector and media provider are built before PlayerDomain, which needs both.
    providePlayerConnectorProvider = DoubleCheck.provider(ApplicationModule_ProvidePlayerConnectorFactory.create(applicationModule,
        provideContextProvider));
    provideMediaProvider = DoubleCheck.provider(ApplicationModule_ProvideMediaProviderFactory.create(applicationModule,
        provideContextProvider, playableItemMetadataBuilderProvider, provideEventBusProvider));
    provideServerClockDatastoreProvider = DoubleCheck.provider(DataModule_ProvideServerClockDatastoreFactory.create(dataModule,
        provideSharedPreferencesManagerProvider));
    // Public web client, assigned before the diffusion, station, show, step, article, highlight,
    // actuality, track, path and search datastores built on it.
    providePublicCruiserProvider = DoubleCheck.provider(DataModule_ProvidePublicCruiserFactory.create(dataModule,
        provideContextProvider, provideEventBusProvider, provideServerClockDatastoreProvider));
    // The remote-config pair is set up before the diffusion datastore, the first of its many
    // readers.
    provideFirebaseRemoteConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseRemoteConfigFactory.create(applicationModule));
    provideRemoteConfigDatastoreProvider = DoubleCheck.provider(DataModule_ProvideRemoteConfigDatastoreFactory.create(dataModule,
        provideFirebaseRemoteConfigProvider, provideContextProvider));
    provideDiffusionDatastoreProvider = DoubleCheck.provider(DataModule_ProvideDiffusionDatastoreFactory.create(dataModule,
        providePublicCruiserProvider, provideRemoteConfigDatastoreProvider));
    provideStationDatastoreProvider = DoubleCheck.provider(DataModule_ProvideStationDatastoreFactory.create(dataModule,
        providePublicCruiserProvider));
    // Unscoped station data repository; the scoped StationRepository wraps it next, and
    // StationDomain later takes the same factory.
    stationDataRepositoryProvider = StationDataRepository_Factory.create(provideStationDatastoreProvider);
    provideStationRepositoryProvider = DoubleCheck.provider(DataModule_ProvideStationRepositoryFactory.create(dataModule,
        stationDataRepositoryProvider));
    // The diffusion data repository combines remote config, the diffusion datastore, a DTO mapper
    // factory created inline and the history datastore; the scoped DiffusionRepository wraps it
    // next.
    diffusionDataRepositoryProvider = DiffusionDataRepository_Factory.create(provideRemoteConfigDatastoreProvider,
        provideDiffusionDatastoreProvider, DiffusionDto_Mapper_Factory.create(), provideHistoryDatastoreProvider);
    provideDiffusionRepositoryProvider = DoubleCheck.provider(DomainModule_ProvideDiffusionRepositoryFactory.create(domainModule,
        diffusionDataRepositoryProvider));
    // The favourite-show datastore, show datastore and server-clock domain are assigned here
    // because FavouriteShowDomain, right after, reads all three.
    provideFavouriteShowDatastoreProvider = DoubleCheck.provider(DataModule_ProvideFavouriteShowDatastoreFactory.create(dataModule,
        provideSharedPreferencesManagerProvider));
    provideShowDatastoreProvider = DoubleCheck.provider(DataModule_ProvideShowDatastoreFactory.create(dataModule,
        providePublicCruiserProvider));
    provideServerClockDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideServerClockDomain$app_releaseFactory.create(domainModule,
        provideServerClockDatastoreProvider));
    provideFavouriteShowDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideFavouriteShowDomain$app_releaseFactory.create(domainModule,
        provideEventBusProvider, provideContextProvider, provideDiffusionRepositoryProvider,
        provideFavouriteShowDatastoreProvider, provideShowDatastoreProvider, provideServerClockDomain$app_releaseProvider));
    // The ActualityDto mapper composes a diffusion mapper and a show mapper; the history data
    // repository is its only reader.
    mapperProvider = ActualityDto_Mapper_Factory.create(DiffusionDto_Mapper_Factory.create(),
        ShowDto_Mapper_Factory.create());
    historyDataRepositoryProvider = HistoryDataRepository_Factory.create(provideHistoryDatastoreProvider,
        mapperProvider);
    provideHistoryRepositoryProvider = DoubleCheck.provider(DataModule_ProvideHistoryRepositoryFactory.create(dataModule,
        historyDataRepositoryProvider));
    // Gson is created here, before its first reader, the step datastore.
    provideGsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory.create(dataModule));
    provideStepDatastoreProvider = DoubleCheck.provider(DataModule_ProvideStepDatastoreFactory.create(dataModule,
        providePublicCruiserProvider, provideContextProvider, provideGsonProvider));
    // The step domain needs the diffusion and history repositories and the server clock, all
    // assigned above, and must precede PlayerDomain.
    provideStepDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideStepDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider, provideDiffusionRepositoryProvider,
        provideHistoryRepositoryProvider, provideStepDatastoreProvider, provideServerClockDomain$app_releaseProvider));
    // The playlist repository, Didomi, FirebaseAnalytics and the RGPD repository are the last
    // inputs PlayerDomain needs.
    providePlaylistRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePlaylistRepositoryFactory.create(dataModule,
        provideContextProvider));
    provideDidomiProvider = DoubleCheck.provider(DataModule_ProvideDidomiFactory.create(dataModule));
    provideFirebaseAnalyticsProvider = DoubleCheck.provider(DataModule_ProvideFirebaseAnalyticsFactory.create(dataModule,
        provideContextProvider));
    provideRgpdRepositoryProvider = DoubleCheck.provider(DataModule_ProvideRgpdRepositoryFactory.create(dataModule,
        provideDefaultSharedPreferencesManagerProvider, provideDidomiProvider, provideFirebaseAnalyticsProvider));
    // Every input listed here is assigned above; moving this call higher would hand the factory
    // null providers.
    providePlayerDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvidePlayerDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider, playableItemMetadataBuilderProvider,
        providePlayerConnectorProvider, provideMediaProvider, provideHistoryDatastoreProvider,
        provideDiffusionDatastoreProvider, provideStationRepositoryProvider, provideSettingDatastoreProvider,
        provideFavouriteShowDomain$app_releaseProvider, provideStepDomain$app_releaseProvider,
        provideConnectivityDomain$app_releaseProvider, provideServerClockDomain$app_releaseProvider,
        providePlaylistRepositoryProvider, provideRgpdRepositoryProvider));
    // Must follow PlayerDomain, which it takes as its last input.
    provideAppContextDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideAppContextDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider, provideAppContextDatastoreProvider,
        provideConnectivityDomain$app_releaseProvider, providePlayerDomain$app_releaseProvider));
    provideArticleDatastoreProvider = DoubleCheck.provider(DataModule_ProvideArticleDatastoreFactory.create(dataModule,
        providePublicCruiserProvider));
    // The ATInternet tracker, the Firebase event tracker and the Kirby tracker come before
    // AnalyticDomain, which takes all three along with the Crashlytics factory.
    provideATInternetTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideATInternetTrackerFactory.create(applicationModule,
        provideContextProvider));
    firebaseEventTrackerProvider = FirebaseEventTracker_Factory.create(provideConnectivityDomain$app_releaseProvider,
        provideFirebaseAnalyticsProvider);
    provideKirbyTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideKirbyTrackerFactory.create(applicationModule,
        provideContextProvider));
    provideAnalyticDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideAnalyticDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider, provideConnectivityDomain$app_releaseProvider,
        provideShowDatastoreProvider, provideDiffusionDatastoreProvider, provideArticleDatastoreProvider,
        provideATInternetTrackerProvider, provideFirebaseAnalyticsProvider, crashlyticsTrackerProvider,
        firebaseEventTrackerProvider, provideKirbyTrackerProvider));
    provideCastDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideCastDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider));
    // Unscoped; its only reader is MainActivity's Lazy.
    updateBaseHostUseCaseProvider = UpdateBaseHostUseCase_Factory.create(provideEventBusProvider);
    // The station domain reads the unscoped stationDataRepositoryProvider directly, and
    // GetStationInterUseCase takes this domain next.
    provideStationDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideStationDomain$app_releaseFactory.create(domainModule,
        provideEventBusProvider, stationDataRepositoryProvider));
    getStationInterUseCaseProvider = GetStationInterUseCase_Factory.create(provideEventBusProvider,
        provideStationDomain$app_releaseProvider);
    provideRfRatingProvider = DoubleCheck.provider(ApplicationModule_ProvideRfRatingFactory.create(applicationModule,
        provideContextProvider));
    // The rating datastore sits on remote config; the rating domain built next reads it.
    provideRatingDatastoreProvider = DoubleCheck.provider(DataModule_ProvideRatingDatastoreFactory.create(dataModule,
        provideRemoteConfigDatastoreProvider));
    provideRatingDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideRatingDomain$app_releaseFactory.create(domainModule,
        provideEventBusProvider, provideRatingDatastoreProvider));
    // The preferences repository, alarm manager, device repository and alarms repository feed
    // AlarmsUseCase, whose provider is created later in initialize2.
    providePreferencesDataRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePreferencesDataRepositoryFactory.create(dataModule,
        provideContextProvider));
    providePreferencesRepositoryProvider = DoubleCheck.provider(DomainModule_ProvidePreferencesRepositoryFactory.create(domainModule,
        providePreferencesDataRepositoryProvider));
    provideAlarmManager$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideAlarmManager$app_releaseFactory.create(domainModule,
        provideContextProvider));
    provideDeviceRepositoryProvider = DoubleCheck.provider(DataModule_ProvideDeviceRepositoryFactory.create(dataModule,
        provideContextProvider));
    // The AlarmDataRepository factory is created inline with no inputs and wrapped by the scoped
    // alarms repository.
    provideAlarmsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAlarmsRepositoryFactory.create(dataModule,
        AlarmDataRepository_Factory.create()));
    // The launch-live and stop providers are created here because the live UseCases bundle, built
    // further down, reads them.
    playerLaunchLiveUseCaseProvider = PlayerLaunchLiveUseCase_Factory.create(provideEventBusProvider,
        providePlayerDomain$app_releaseProvider);
    playerStopUseCaseProvider = PlayerStopUseCase_Factory.create(provideEventBusProvider,
        providePlayerDomain$app_releaseProvider);
    // The OkHttp client is built before the communication datastore, its only reader.
    provideOkHttpProvider = DoubleCheck.provider(DataModule_ProvideOkHttpFactory.create(dataModule,
        provideContextProvider));
    provideCommunicationDatastoreProvider = DoubleCheck.provider(DataModule_ProvideCommunicationDatastoreFactory.create(dataModule,
        provideGsonProvider, provideOkHttpProvider, provideSharedPreferencesManagerProvider));
    communicationDataRepositoryProvider = CommunicationDataRepository_Factory.create(provideCommunicationDatastoreProvider);
    providCommunicationRepositoryProvider = DoubleCheck.provider(DomainModule_ProvidCommunicationRepositoryFactory.create(domainModule,
        communicationDataRepositoryProvider));
    // Unscoped communication use case; LiveMetadataDomain, the show bundle and
    // CommunicationFormViewModel each take this provider.
    communicationUseCaseProvider = CommunicationUseCase_Factory.create(providCommunicationRepositoryProvider,
        provideRemoteConfigDatastoreProvider);
    // The live web client takes the same three inputs as the public one; the live-metadata chain
    // of datastore, data repository and domain repository follows it.
    provideLiveCruiserProvider = DoubleCheck.provider(DataModule_ProvideLiveCruiserFactory.create(dataModule,
        provideContextProvider, provideEventBusProvider, provideServerClockDatastoreProvider));
    provideLiveMetadataDatastoreProvider = DoubleCheck.provider(DataModule_ProvideLiveMetadataDatastoreFactory.create(dataModule,
        provideLiveCruiserProvider));
    provideLiveMetadataDataRepositoryProvider = DoubleCheck.provider(DataModule_ProvideLiveMetadataDataRepositoryFactory.create(dataModule,
        provideLiveMetadataDatastoreProvider, provideRemoteConfigDatastoreProvider));
    provideLiveMetadataRepositoryProvider = DoubleCheck.provider(DomainModule_ProvideLiveMetadataRepositoryFactory.create(domainModule,
        provideLiveMetadataDataRepositoryProvider));
    // WorkManager and the refresh-worker manager come before LiveMetadataDomain, which takes the
    // manager.
    provideWorkManagerProvider = DoubleCheck.provider(DomainModule_ProvideWorkManagerFactory.create(domainModule,
        provideContextProvider));
    provideRefreshMetadataWorkerProvider = DoubleCheck.provider(DomainModule_ProvideRefreshMetadataWorkerFactory.create(domainModule,
        provideWorkManagerProvider));
    // The live-metadata mapper factory is created inline; all other inputs, PlayerDomain included,
    // are already assigned.
    provideLiveMetadataDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideLiveMetadataDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideEventBusProvider, communicationUseCaseProvider,
        provideLiveMetadataRepositoryProvider, provideRefreshMetadataWorkerProvider, providePlayerDomain$app_releaseProvider,
        LiveMetadataMapper_Factory.create()));
    // These four providers, the two player providers above and the breaking-news provider below
    // make up the seven inputs of the live UseCases bundle.
    getLiveMetadataUseCaseProvider = GetLiveMetadataUseCase_Factory.create(provideEventBusProvider,
        provideLiveMetadataDomain$app_releaseProvider);
    stopRefreshLiveMetadataUseCaseProvider = StopRefreshLiveMetadataUseCase_Factory.create(provideEventBusProvider,
        provideLiveMetadataDomain$app_releaseProvider);
    trackClickUseCaseProvider = TrackClickUseCase_Factory.create(provideEventBusProvider,
        provideAnalyticDomain$app_releaseProvider);
    trackLiveScreenUseCaseProvider = TrackLiveScreenUseCase_Factory.create(provideEventBusProvider,
        provideAnalyticDomain$app_releaseProvider);
    // The highlight datastore feeds the breaking-news domain here and the headline domain at the
    // end of initialize.
    provideHighlightDatastoreProvider = DoubleCheck.provider(DataModule_ProvideHighlightDatastoreFactory.create(dataModule,
        provideContextProvider, providePublicCruiserProvider, provideGsonProvider));
    provideBreakingNewsDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideBreakingNewsDomain$app_releaseFactory.create(domainModule,
        provideHighlightDatastoreProvider));
    breakingNewsUseCaseProvider = BreakingNewsUseCase_Factory.create(provideBreakingNewsDomain$app_releaseProvider);
    // The bundle factory is unscoped, so each LiveViewModel built later gets a new bundle of seven
    // use-case providers.
    useCasesProvider = LiveViewModel_UseCases_Factory.create(playerLaunchLiveUseCaseProvider,
        playerStopUseCaseProvider, getLiveMetadataUseCaseProvider, stopRefreshLiveMetadataUseCaseProvider,
        trackClickUseCaseProvider, trackLiveScreenUseCaseProvider, breakingNewsUseCaseProvider);
    // UiDateFormatBuilder is scoped; the LiveMetadataUi mapper created next takes it, and the
    // headlines view model later reuses that mapper provider.
    provideUiDateFormatBuilderProvider = DoubleCheck.provider(ApplicationModule_ProvideUiDateFormatBuilderFactory.create(applicationModule));
    mapperProvider2 = LiveMetadataUi_Mapper_Factory.create(provideContextProvider, provideUiDateFormatBuilderProvider);
    mapperProvider3 = BreakingNewsUi_Mapper_Factory.create(provideContextProvider);
    // The LiveViewModel provider is complete here; the view-model map in initialize2 picks it up.
    liveViewModelProvider = LiveViewModel_Factory.create(useCasesProvider, provideEventBusProvider, mapperProvider2,
        mapperProvider3);
    // Show repository chain: an unscoped implementation, a scoped wrapper, then GetShowUseCase.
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
    // Seven providers for the show bundle; the diffusion, communication and click providers here
    // are the same provider objects other bundles read.
    useCasesProvider2 = ShowViewModel_UseCases_Factory.create(getShowUseCaseProvider, diffusionUseCaseProvider,
        communicationUseCaseProvider, updateFavouriteShowUseCaseProvider, playerLaunchAodUseCaseProvider,
        trackClickUseCaseProvider, trackShowViewScreenUseCaseProvider);
    // ShareManager is assigned here because ShowViewModel, built two steps later, takes it.
    provideShareManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideShareManagerFactory.create(applicationModule,
        provideContextProvider));
    mapperProvider4 = CommunicationItemUI_Mapper_Factory.create(provideContextProvider);
    // Two mapper factories are created inline, so ShowViewModel's detail mappers are not held in
    // fields.
    showViewModelProvider = ShowViewModel_Factory.create(provideContextProvider, useCasesProvider2,
        provideFavouriteShowDomain$app_releaseProvider, provideShareManagerProvider,
        ShowDetailUi_Mapper_Factory.create(), ShowLastDiffusionsDetailUI_Mapper_Factory.create(),
        mapperProvider4);
    // The actuality datastore comes before the actuality domain and the headline domain, which
    // both read it.
    provideActualityDatastoreProvider = DoubleCheck.provider(DataModule_ProvideActualityDatastoreFactory.create(dataModule,
        providePublicCruiserProvider));
    provideaActualityDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideaActualityDomain$app_releaseFactory.create(domainModule,
        provideEventBusProvider, provideHistoryRepositoryProvider, provideDiffusionRepositoryProvider,
        provideActualityDatastoreProvider, provideServerClockDomain$app_releaseProvider));
    // The headline domain closes initialize; its eight inputs are all scoped and assigned above,
    // and its GetHeadlinesUseCase provider is created at the start of initialize2.
    provideHeadlineDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideHeadlineDomain$app_releaseFactory.create(domainModule,
        provideContextProvider, provideHighlightDatastoreProvider, provideaActualityDomain$app_releaseProvider,
        provideActualityDatastoreProvider, provideServerClockDomain$app_releaseProvider,
        provideRemoteConfigDatastoreProvider, provideHistoryRepositoryProvider,
        provideDiffusionRepositoryProvider));
  }

  // Continues the wiring; the parameters are the same three module objects passed to initialize.
  // It reads many fields initialize assigned, so the constructor calls it second.
  private void initialize2(final ApplicationModule applicationModuleParam,
      final DomainModule domainModuleParam, final DataModule dataModuleParam) {
    // Headlines chain: use case, tracker, bundle, then the view model, which also reuses the
    // LiveMetadataUi mapper provider.
    this.getHeadlinesUseCaseProvider = GetHeadlinesUseCase_Factory.create(provideHeadlineDomain$app_releaseProvider);
    this.trackHeadlinesScreenUseCaseProvider = TrackHeadlinesScreenUseCase_Factory.create(provideEventBusProvider, provideAnalyticDomain$app_releaseProvider);
    this.useCasesProvider3 = HeadlinesViewModel_UseCases_Factory.create(getHeadlinesUseCaseProvider, playerLaunchAodUseCaseProvider, trackClickUseCaseProvider, trackHeadlinesScreenUseCaseProvider);
    this.headlinesViewModelProvider = HeadlinesViewModel_Factory.create(useCasesProvider3, provideServerClockDomain$app_releaseProvider, provideContextProvider, provideEventBusProvider, mapperProvider2);
    // Alarms chain; this use case provider is built from the same four scoped providers
    // getAlarmsUseCase reads.
    this.alarmsUseCaseProvider = AlarmsUseCase_Factory.create(providePreferencesRepositoryProvider, provideAlarmManager$app_releaseProvider, provideDeviceRepositoryProvider, provideAlarmsRepositoryProvider);
    this.trackAlarmsViewScreenUseCaseProvider = TrackAlarmsViewScreenUseCase_Factory.create(provideEventBusProvider, provideAnalyticDomain$app_releaseProvider);
    this.useCasesProvider4 = AlarmsViewModel_UseCases_Factory.create(alarmsUseCaseProvider, trackClickUseCaseProvider, trackAlarmsViewScreenUseCaseProvider);
    this.stationItemMapperProvider = StationItemMapper_Factory.create(provideContextProvider);
    this.alarmsViewModelProvider = AlarmsViewModel_Factory.create(provideContextProvider, useCasesProvider4, stationItemMapperProvider);
    // Favorites chain: tracker, favorites use case, bundle (which reuses the diffusion use case
    // provider), LastDiffusionUi mapper, then the view model.
    this.trackFavouriteShowsViewScreenUseCaseProvider = TrackFavouriteShowsViewScreenUseCase_Factory.create(provideEventBusProvider, provideAnalyticDomain$app_releaseProvider);
    this.getFavoritesUseCaseProvider = GetFavoritesUseCase_Factory.create(provideFavouriteShowDatastoreProvider, provideShowDatastoreProvider);
    this.useCasesProvider5 = FavoritesViewModel_UseCases_Factory.create(trackClickUseCaseProvider, trackFavouriteShowsViewScreenUseCaseProvider, getFavoritesUseCaseProvider, diffusionUseCaseProvider);
    this.mapperProvider5 = LastDiffusionUi_Mapper_Factory.create(provideContextProvider);
    this.favoritesViewModelProvider = FavoritesViewModel_Factory.create(useCasesProvider5, provideContextProvider, mapperProvider5);
    // The embed datastores must precede the embed domain, and the embed domain must precede the
    // blacklist use case the splash bundle reads.
    this.provideEmbedDatastoreProvider = DoubleCheck.provider(DataModule_ProvideEmbedDatastoreFactory.create(dataModuleParam, provideRemoteConfigDatastoreProvider));
    this.provideLocalEmbedDatastoreProvider = DoubleCheck.provider(DataModule_ProvideLocalEmbedDatastoreFactory.create(dataModuleParam, provideSharedPreferencesManagerProvider));
    this.provideEmbedDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideEmbedDomain$app_releaseFactory.create(domainModuleParam, provideEventBusProvider, provideEmbedDatastoreProvider, provideLocalEmbedDatastoreProvider));
    this.getEmbedBlacklistUseCaseProvider = GetEmbedBlacklistUseCase_Factory.create(provideEventBusProvider, provideEmbedDomain$app_releaseProvider);
    // Provider twin of getRgpdUseCase; both the splash bundle and the SettingsViewModel provider
    // read it.
    this.rgpdUseCaseProvider = RgpdUseCase_Factory.create(provideRgpdRepositoryProvider, providePlayerDomain$app_releaseProvider);
    // Onboarding providers: the check goes through the scoped onboarding domain, while the
    // has-been-shown use case reads the preferences repository directly.
    this.provideOnBoardingDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideOnBoardingDomain$app_releaseFactory.create(domainModuleParam, providePreferencesRepositoryProvider));
    this.shouldShowOnBoardingUseCaseProvider = ShouldShowOnBoardingUseCase_Factory.create(provideOnBoardingDomain$app_releaseProvider);
    this.onBoardingHasBeenShownUseCaseProvider = OnBoardingHasBeenShownUseCase_Factory.create(providePreferencesRepositoryProvider);
    this.trackSplashscreenViewScreenUseCaseProvider = TrackSplashscreenViewScreenUseCase_Factory.create(provideEventBusProvider, provideAnalyticDomain$app_releaseProvider);
    // The splash bundle takes five providers, and the splash view model is built from that bundle
    // alone.
    this.useCasesProvider6 = SplashViewModel_UseCases_Factory.create(getEmbedBlacklistUseCaseProvider, rgpdUseCaseProvider, shouldShowOnBoardingUseCaseProvider, onBoardingHasBeenShownUseCaseProvider, trackSplashscreenViewScreenUseCaseProvider);
    this.splashViewModelProvider = SplashViewModel_Factory.create(useCasesProvider6);
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(rgpdUseCaseProvider);
    // The communication form view model takes the Context, the communication use case provider
    // from initialize and its own tracker.
    this.trackCommunicationViewScreenUseCaseProvider = TrackCommunicationViewScreenUseCase_Factory.create(provideEventBusProvider, provideAnalyticDomain$app_releaseProvider);
    this.communicationFormViewModelProvider = CommunicationFormViewModel_Factory.create(provideContextProvider, communicationUseCaseProvider, trackCommunicationViewScreenUseCaseProvider);
    // This PlayerMoreUseCase provider exists only for the dialog view model created next.
    this.playerMoreUseCaseProvider = PlayerMoreUseCase_Factory.create(provideDiffusionRepositoryProvider);
    this.playerMoreActionsSheetDialogViewModelProvider = PlayerMoreActionsSheetDialogViewModel_Factory.create(provideContextProvider, playerMoreUseCaseProvider, trackClickUseCaseProvider);
    // Nine entries, matching the capacity passed to builder: live, show, headlines, alarms,
    // favorites, splash, settings, communication form and the player-more dialog. Each typed
    // provider is cast to a raw Provider to fit the map's value type, and each must be assigned
    // above because the builder stores what it is given.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(LiveViewModel.class, (Provider) liveViewModelProvider).put(ShowViewModel.class, (Provider) showViewModelProvider).put(HeadlinesViewModel.class, (Provider) headlinesViewModelProvider).put(AlarmsViewModel.class, (Provider) alarmsViewModelProvider).put(FavoritesViewModel.class, (Provider) favoritesViewModelProvider).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(CommunicationFormViewModel.class, (Provider) communicationFormViewModelProvider).put(PlayerMoreActionsSheetDialogViewModel.class, (Provider) playerMoreActionsSheetDialogViewModelProvider).build();
    // Scoped factory over the map just built, so it must come after it; every screen reads the map
    // through this one factory.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // The providers from here on are read only by the inject helpers and getters, never by a
    // factory in initialize, so assigning them at this point is early enough.
    this.provideAdManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAdManagerFactory.create(applicationModuleParam));
    this.provideInstanceDataManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideInstanceDataManagerFactory.create(applicationModuleParam));
    this.provideAdConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideAdConfigFactory.create(applicationModuleParam, provideContextProvider, provideRemoteConfigDatastoreProvider));
    // The Markdown renderer comes before the diffusion and article domains, which take it.
    this.provideMarkdownRandererProvider = DoubleCheck.provider(ApplicationModule_ProvideMarkdownRandererFactory.create(applicationModuleParam));
    // The diffusion domain takes ten inputs, including a DTO mapper factory created inline.
    this.provideDiffusionDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideDiffusionDomain$app_releaseFactory.create(domainModuleParam, provideContextProvider, provideEventBusProvider, provideLocalEmbedDatastoreProvider, provideMarkdownRandererProvider, provideDiffusionRepositoryProvider, provideDiffusionDatastoreProvider, provideHistoryRepositoryProvider, provideFavouriteShowDomain$app_releaseProvider, provideServerClockDomain$app_releaseProvider, DiffusionDto_Mapper_Factory.create()));
    // Track chain: datastore, then domain.
    this.provideTrackDatastoreProvider = DoubleCheck.provider(DataModule_ProvideTrackDatastoreFactory.create(dataModuleParam, providePublicCruiserProvider));
    this.provideTrackDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideTrackDomain$app_releaseFactory.create(domainModuleParam, provideEventBusProvider, provideTrackDatastoreProvider));
    this.provideArticleDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideArticleDomain$app_releaseFactory.create(domainModuleParam, provideContextProvider, provideEventBusProvider, provideArticleDatastoreProvider, provideMarkdownRandererProvider, provideLocalEmbedDatastoreProvider));
    // Standby chain over the shared-preferences manager.
    this.provideStandbyDatastoreProvider = DoubleCheck.provider(DataModule_ProvideStandbyDatastoreFactory.create(dataModuleParam, provideSharedPreferencesManagerProvider));
    this.provideStandbyDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideStandbyDomain$app_releaseFactory.create(domainModuleParam, provideEventBusProvider, provideStandbyDatastoreProvider));
    // Path chain over the public web client.
    this.providePathDatastoreProvider = DoubleCheck.provider(DataModule_ProvidePathDatastoreFactory.create(dataModuleParam, providePublicCruiserProvider));
    this.providePathDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvidePathDomain$app_releaseFactory.create(domainModuleParam, provideEventBusProvider, providePathDatastoreProvider));
    // The search datastores come before the search domain, the last provider assigned; it also
    // reads the server clock and diffusion repository from initialize.
    this.provideSearchDatastoreProvider = DoubleCheck.provider(DataModule_ProvideSearchDatastoreFactory.create(dataModuleParam, providePublicCruiserProvider, provideSharedPreferencesManagerProvider));
    this.providePopularSearchDatastoreProvider = DoubleCheck.provider(DataModule_ProvidePopularSearchDatastoreFactory.create(dataModuleParam, provideRemoteConfigDatastoreProvider));
    this.provideSearchDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideSearchDomain$app_releaseFactory.create(domainModuleParam, provideEventBusProvider, provideSearchDatastoreProvider, providePopularSearchDatastoreProvider, provideServerClockDomain$app_releaseProvider, provideDiffusionRepositoryProvider));
  }

  // Delegates to the member-injection helper and returns the same application object it was given.
  @Override
  public InterApplication injectApplication(InterApplication application) {
    return injectInterApplication(application);
  }

  @Override
  public void inject(InterPlayerService service) {
    injectInterPlayerService(service);
  }

  // Each public inject method below delegates to the private helper of matching name; none of them
  // creates its target, they only fill it.
  @Override
  public void inject(InterPlayerAutoBinder binder) {
    injectInterPlayerAutoBinder(binder);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(StarterActivity activity) {
    injectStarterActivity(activity);
  }

  @Override
  public void inject(OnboardingActivity activity) {
    injectOnboardingActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(LiveDailymotionActivity activity) {
    injectLiveDailymotionActivity(activity);
  }

  @Override
  public void inject(LiveDailymotionPipActivity activity) {
    injectLiveDailymotionPipActivity(activity);
  }

  @Override
  public void inject(CommunicationFormActivity activity) {
    injectCommunicationFormActivity(activity);
  }

  @Override
  public void inject(CommunicationFormSuccessActivity activity) {
    injectCommunicationFormSuccessActivity(activity);
  }

  // Fragment routes start here; most of them first set the same three base-fragment members before
  // their own.
  @Override
  public void inject(LiveFragment fragment) {
    injectLiveFragment(fragment);
  }

  @Override
  public void inject(HeadlinesFragment fragment) {
    injectHeadlinesFragment(fragment);
  }

  @Override
  public void inject(ProgramsFragment fragment) {
    injectProgramsFragment(fragment);
  }

  @Override
  public void inject(ProgramsDayPageFragment fragment) {
    injectProgramsDayPageFragment(fragment);
  }

  @Override
  public void inject(DiffusionFragment fragment) {
    injectDiffusionFragment(fragment);
  }

  @Override
  public void inject(ShowFragment fragment) {
    injectShowFragment(fragment);
  }

  @Override
  public void inject(ActualitiesFragment fragment) {
    injectActualitiesFragment(fragment);
  }

  @Override
  public void inject(ArticleFragment fragment) {
    injectArticleFragment(fragment);
  }

  @Override
  public void inject(AlarmsFragment fragment) {
    injectAlarmsFragment(fragment);
  }

  @Override
  public void inject(CreditsFragment fragment) {
    injectCreditsFragment(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  @Override
  public void inject(StandbyFragment fragment) {
    injectStandbyFragment(fragment);
  }

  @Override
  public void inject(FavoritesFragment fragment) {
    injectFavoritesFragment(fragment);
  }

  @Override
  public void inject(AppLinkFragment fragment) {
    injectAppLinkFragment(fragment);
  }

  @Override
  public void inject(SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  @Override
  public void inject(ContactFragment fragment) {
    injectContactFragment(fragment);
  }

  @Override
  public void inject(CommunicationSheetDialogFragment fragment) {
    injectCommunicationSheetDialogFragment(fragment);
  }

  @Override
  public void inject(PlayerMoreActionsSheetDialogFragment fragment) {
    injectPlayerMoreActionsSheetDialogFragment(fragment);
  }

  @Override
  public void inject(DynamicProgressCircleButtonView view) {
    injectDynamicProgressCircleButtonView(view);
  }

  @Override
  public void inject(ProgramsHeaderView view) {
    injectProgramsHeaderView(view);
  }

  @Override
  public void inject(AlarmsHeaderView view) {
    injectAlarmsHeaderView(view);
  }

  // Receiver and worker routes follow; they take no ViewModelFactory.
  @Override
  public void inject(StandbyReceiver receiver) {
    injectStandbyReceiver(receiver);
  }

  @Override
  public void inject(AppAlarmCallbackReceiver receiver) {
    injectAppAlarmCallbackReceiver(receiver);
  }

  @Override
  public void inject(RefreshLiveMetadataWorker worker) {
    injectRefreshLiveMetadataWorker(worker);
  }

  // Sets the scoped ApplicationDomain on the use case that getOnApplicationCreatedUseCase just
  // built. Helpers like this one return their argument so the getter can construct and inject in
  // one expression.
  private OnApplicationCreatedUseCase injectOnApplicationCreatedUseCase(
      OnApplicationCreatedUseCase instance) {
    OnApplicationCreatedUseCase_MembersInjector.injectApplicationDomain(instance, provideApplicationDomain$app_releaseProvider.get());
    return instance;
  }

  // The started and destroyed lifecycle use cases both get the same scoped AppContextDomain.
  private OnMainActivityStartedUseCase injectOnMainActivityStartedUseCase(
      OnMainActivityStartedUseCase instance) {
    OnMainActivityStartedUseCase_MembersInjector.injectAppContextDomain(instance, provideAppContextDomain$app_releaseProvider.get());
    return instance;
  }

  private OnMainActivityDestroyedUseCase injectOnMainActivityDestroyedUseCase(
      OnMainActivityDestroyedUseCase instance) {
    OnMainActivityDestroyedUseCase_MembersInjector.injectAppContextDomain(instance, provideAppContextDomain$app_releaseProvider.get());
    return instance;
  }

  // The first get() on this provider runs the PlayerDomain module factory; later calls return the
  // cached domain.
  private PlayerInitializeUseCase injectPlayerInitializeUseCase(
      PlayerInitializeUseCase instance) {
    PlayerInitializeUseCase_MembersInjector.injectPlayerDomain(instance, providePlayerDomain$app_releaseProvider.get());
    return instance;
  }

  private TrackLifecycleUseCase injectTrackLifecycleUseCase(TrackLifecycleUseCase instance) {
    TrackLifecycleUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  // Eight members are set in this order. The six use cases are fresh from their getters, while the
  // history domain and Didomi are scoped objects shared with the rest of the graph.
  private InterApplication injectInterApplication(InterApplication instance) {
    InterApplication_MembersInjector.injectHistoryDomain(instance, provideHistoryDomain$app_releaseProvider.get());
    InterApplication_MembersInjector.injectOnApplicationCreatedUseCase(instance, getOnApplicationCreatedUseCase());
    InterApplication_MembersInjector.injectOnMainActivityStartedUseCase(instance, getOnMainActivityStartedUseCase());
    InterApplication_MembersInjector.injectOnMainActivityDestroyedUseCase(instance, getOnMainActivityDestroyedUseCase());
    InterApplication_MembersInjector.injectPlayerInitializeUseCase(instance, getPlayerInitializeUseCase());
    InterApplication_MembersInjector.injectMigrationUseCase(instance, getMigrationUseCase());
    InterApplication_MembersInjector.injectTrackLifecycleUseCase(instance, getTrackLifecycleUseCase());
    InterApplication_MembersInjector.injectDidomi(instance, provideDidomiProvider.get());
    return instance;
  }

  // The service gets the scoped media provider and a new RgpdUseCase over the scoped RGPD
  // repository and PlayerDomain.
  private InterPlayerService injectInterPlayerService(InterPlayerService instance) {
    InterPlayerService_MembersInjector.injectMediaProvider(instance, provideMediaProvider.get());
    InterPlayerService_MembersInjector.injectRgpdUseCase(instance, getRgpdUseCase());
    return instance;
  }

  private TrackClickUseCase injectTrackClickUseCase(TrackClickUseCase instance) {
    TrackClickUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  // The auto binder shares the media provider with the service and PlayerDomain, but its click
  // tracker is its own.
  private InterPlayerAutoBinder injectInterPlayerAutoBinder(InterPlayerAutoBinder instance) {
    InterPlayerAutoBinder_MembersInjector.injectMediaProvider(instance, provideMediaProvider.get());
    InterPlayerAutoBinder_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    return instance;
  }

  private StartListeningConnectivityChangeUseCase injectStartListeningConnectivityChangeUseCase(
      StartListeningConnectivityChangeUseCase instance) {
    StartListeningConnectivityChangeUseCase_MembersInjector.injectConnectivityDomain(instance, provideConnectivityDomain$app_releaseProvider.get());
    return instance;
  }

  private StopListeningConnectivityChangeUseCase injectStopListeningConnectivityChangeUseCase(
      StopListeningConnectivityChangeUseCase instance) {
    StopListeningConnectivityChangeUseCase_MembersInjector.injectConnectivityDomain(instance, provideConnectivityDomain$app_releaseProvider.get());
    return instance;
  }

  private StartListeningCastStateChangeUseCase injectStartListeningCastStateChangeUseCase(
      StartListeningCastStateChangeUseCase instance) {
    StartListeningCastStateChangeUseCase_MembersInjector.injectCastDomain(instance, provideCastDomain$app_releaseProvider.get());
    return instance;
  }

  private StopListeningCastStateChangeUseCase injectStopListeningCastStateChangeUseCase(
      StopListeningCastStateChangeUseCase instance) {
    StopListeningCastStateChangeUseCase_MembersInjector.injectCastDomain(instance, provideCastDomain$app_releaseProvider.get());
    return instance;
  }

  private PlayerLaunchLiveUseCase injectPlayerLaunchLiveUseCase(PlayerLaunchLiveUseCase instance) {
    PlayerLaunchLiveUseCase_MembersInjector.injectPlayerDomain(instance, providePlayerDomain$app_releaseProvider.get());
    return instance;
  }

  private PlayerStopUseCase injectPlayerStopUseCase(PlayerStopUseCase instance) {
    PlayerStopUseCase_MembersInjector.injectPlayerDomain(instance, providePlayerDomain$app_releaseProvider.get());
    return instance;
  }

  private GetHuaweiProtectActivityAvailableUseCase injectGetHuaweiProtectActivityAvailableUseCase(
      GetHuaweiProtectActivityAvailableUseCase instance) {
    GetHuaweiProtectActivityAvailableUseCase_MembersInjector.injectAppContextDomain(instance, provideAppContextDomain$app_releaseProvider.get());
    return instance;
  }

  private OnHuaweiProtectedAppActivationDialogClickedUseCase injectOnHuaweiProtectedAppActivationDialogClickedUseCase(
      OnHuaweiProtectedAppActivationDialogClickedUseCase instance) {
    OnHuaweiProtectedAppActivationDialogClickedUseCase_MembersInjector.injectAppContextDomain(instance, provideAppContextDomain$app_releaseProvider.get());
    return instance;
  }

  // Uses the abstract simple-view-screen injector, which also sets the analytic domain for the
  // Dailymotion, communication-success, programs-by-day, actuality, credits, settings, standby,
  // search-show and contact-us trackers.
  private TrackPlayerExpandedViewScreenUseCase injectTrackPlayerExpandedViewScreenUseCase(
      TrackPlayerExpandedViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  private GetAutoStartLiveStatusUseCase injectGetAutoStartLiveStatusUseCase(
      GetAutoStartLiveStatusUseCase instance) {
    GetAutoStartLiveStatusUseCase_MembersInjector.injectSettingDomain(instance, provideSettingDomain$app_releaseProvider.get());
    return instance;
  }

  private TrackAppIndexingClickUseCase injectTrackAppIndexingClickUseCase(
      TrackAppIndexingClickUseCase instance) {
    TrackAppIndexingClickUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  private StartListeningLiveDataUseCase injectStartListeningLiveDataUseCase(
      StartListeningLiveDataUseCase instance) {
    StartListeningLiveDataUseCase_MembersInjector.injectStepDomain(instance, provideStepDomain$app_releaseProvider.get());
    return instance;
  }

  private StopListeningLiveDataUseCase injectStopListeningLiveDataUseCase(
      StopListeningLiveDataUseCase instance) {
    StopListeningLiveDataUseCase_MembersInjector.injectStepDomain(instance, provideStepDomain$app_releaseProvider.get());
    return instance;
  }

  private GetRatingEnableUseCase injectGetRatingEnableUseCase(GetRatingEnableUseCase instance) {
    GetRatingEnableUseCase_MembersInjector.injectRatingDomain(instance, provideRatingDomain$app_releaseProvider.get());
    return instance;
  }

  // Twenty-six members, most of them fresh use cases. The ATInternet tracker, base-host and
  // station use cases arrive as Lazy wrappers, so they are built on first use rather than here;
  // the rating object, player connector and EventBus are scoped objects.
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    MainActivity_MembersInjector.injectStartListeningConnectivityChangeUseCase(instance, getStartListeningConnectivityChangeUseCase());
    MainActivity_MembersInjector.injectStopListeningConnectivityChangeUseCase(instance, getStopListeningConnectivityChangeUseCase());
    MainActivity_MembersInjector.injectStartListeningCastStateChangeUseCase(instance, getStartListeningCastStateChangeUseCase());
    MainActivity_MembersInjector.injectStopListeningCastStateChangeUseCase(instance, getStopListeningCastStateChangeUseCase());
    MainActivity_MembersInjector.injectPlayerLaunchLiveUseCase(instance, getPlayerLaunchLiveUseCase());
    MainActivity_MembersInjector.injectPlayerStopUseCase(instance, getPlayerStopUseCase());
    MainActivity_MembersInjector.injectGetHuaweiProtectActivityAvailableUseCase(instance, getGetHuaweiProtectActivityAvailableUseCase());
    MainActivity_MembersInjector.injectOnHuaweiProtectedAppActivationDialogClickedUseCase(instance, getOnHuaweiProtectedAppActivationDialogClickedUseCase());
    MainActivity_MembersInjector.injectTrackPlayerExpandedViewScreenUseCase(instance, getTrackPlayerExpandedViewScreenUseCase());
    MainActivity_MembersInjector.injectGetAutoStartLiveStatusUseCase(instance, getGetAutoStartLiveStatusUseCase());
    MainActivity_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    MainActivity_MembersInjector.injectTrackAppIndexingClickUseCase(instance, getTrackAppIndexingClickUseCase());
    MainActivity_MembersInjector.injectStartListeningLiveDataUseCase(instance, getStartListeningLiveDataUseCase());
    MainActivity_MembersInjector.injectStopListeningLiveDataUseCase(instance, getStopListeningLiveDataUseCase());
    // DoubleCheck.lazy caches the first value inside the Lazy. For the scoped tracker this only
    // delays creation; for the two unscoped use-case providers it fixes one instance per
    // MainActivity injection, built on its first get().
    MainActivity_MembersInjector.injectTrackerATInternet(instance, DoubleCheck.lazy(provideATInternetTrackerProvider));
    MainActivity_MembersInjector.injectUpdateBaseHostUseCase(instance, DoubleCheck.lazy(updateBaseHostUseCaseProvider));
    MainActivity_MembersInjector.injectGetStationInterUseCase(instance, DoubleCheck.lazy(getStationInterUseCaseProvider));
    MainActivity_MembersInjector.injectRfRating(instance, provideRfRatingProvider.get());
    MainActivity_MembersInjector.injectGetRatingEnableUseCase(instance, getGetRatingEnableUseCase());
    MainActivity_MembersInjector.injectResumePlayerUseCase(instance, getResumePlayerUseCase());
    // This AlarmsUseCase is separate from AlarmsViewModel's but uses the same scoped preferences,
    // alarm manager, device and alarms repositories.
    MainActivity_MembersInjector.injectAlarmsUseCase(instance, getAlarmsUseCase());
    MainActivity_MembersInjector.injectTrackCampaignUseCase(instance, getTrackCampaignUseCase());
    MainActivity_MembersInjector.injectSavePlayerStateForResumingUseCase(instance, getSavePlayerStateForResumingUseCase());
    MainActivity_MembersInjector.injectPlayerMoreUseCase(instance, getPlayerMoreUseCase());
    MainActivity_MembersInjector.injectPlayerConnector(instance, providePlayerConnectorProvider.get());
    return instance;
  }

  private GetAppStartContextUseCase injectGetAppStartContextUseCase(
      GetAppStartContextUseCase instance) {
    GetAppStartContextUseCase_MembersInjector.injectAppContextDomain(instance, provideAppContextDomain$app_releaseProvider.get());
    return instance;
  }

  // The starter activity needs only the bus and the app-start context use case.
  private StarterActivity injectStarterActivity(StarterActivity instance) {
    StarterActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    StarterActivity_MembersInjector.injectGetAppStartContextUseCase(instance, getGetAppStartContextUseCase());
    return instance;
  }

  // Only the ViewModelFactory is injected, through the BaseActivity injector; the activity obtains
  // any view model from that factory.
  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // Splash gets AdManager and Didomi, both scoped, and the shared ViewModelFactory, which resolves
  // SplashViewModel through the map.
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectAdManager(instance, provideAdManagerProvider.get());
    SplashActivity_MembersInjector.injectDidomi(instance, provideDidomiProvider.get());
    SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private TrackLiveDailymotionViewScreenUseCase injectTrackLiveDailymotionViewScreenUseCase(
      TrackLiveDailymotionViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  // Each injection builds a new screen tracker for this activity.
  private LiveDailymotionActivity injectLiveDailymotionActivity(LiveDailymotionActivity instance) {
    LiveDailymotionActivity_MembersInjector.injectTrackLiveDailymotionViewScreenUseCase(instance, getTrackLiveDailymotionViewScreenUseCase());
    return instance;
  }

  private TrackPictureInPictureUseCase injectTrackPictureInPictureUseCase(
      TrackPictureInPictureUseCase instance) {
    TrackPictureInPictureUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  // The picture-in-picture activity gets its own Dailymotion screen tracker plus a
  // picture-in-picture tracker; neither is shared with the full-screen activity.
  private LiveDailymotionPipActivity injectLiveDailymotionPipActivity(
      LiveDailymotionPipActivity instance) {
    LiveDailymotionPipActivity_MembersInjector.injectTrackLiveDailymotionViewScreenUseCase(instance, getTrackLiveDailymotionViewScreenUseCase());
    LiveDailymotionPipActivity_MembersInjector.injectTrackPictureInPictureUseCase(instance, getTrackPictureInPictureUseCase());
    return instance;
  }

  // Like OnboardingActivity, the form activity receives only the factory, and
  // CommunicationFormViewModel comes out of the map.
  private CommunicationFormActivity injectCommunicationFormActivity(
      CommunicationFormActivity instance) {
    CommunicationFormActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private TrackCommunicationSuccessViewScreenUseCase injectTrackCommunicationSuccessViewScreenUseCase(
      TrackCommunicationSuccessViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  private CommunicationFormSuccessActivity injectCommunicationFormSuccessActivity(
      CommunicationFormSuccessActivity instance) {
    CommunicationFormSuccessActivity_MembersInjector.injectTrackCommunicationSuccessViewScreenUseCase(instance, getTrackCommunicationSuccessViewScreenUseCase());
    return instance;
  }

  private OnCreateNewCastOptionMenuEventUseCase injectOnCreateNewCastOptionMenuEventUseCase(
      OnCreateNewCastOptionMenuEventUseCase instance) {
    OnCreateNewCastOptionMenuEventUseCase_MembersInjector.injectCastDomain(instance, provideCastDomain$app_releaseProvider.get());
    return instance;
  }

  // The base-fragment trio comes first (EventBus, InstanceDataManager, cast menu use case), then
  // the view-model factory, then the scoped AdConfig, which only LiveFragment receives.
  private LiveFragment injectLiveFragment(LiveFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    MvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LiveFragment_MembersInjector.injectAdConfig(instance, provideAdConfigProvider.get());
    return instance;
  }

  // Same as LiveFragment without the ad configuration; HeadlinesViewModel is resolved through the
  // factory.
  private HeadlinesFragment injectHeadlinesFragment(HeadlinesFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    MvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private TrackProgramsByDayViewScreenUseCase injectTrackProgramsByDayViewScreenUseCase(
      TrackProgramsByDayViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  // No ViewModelFactory is set here, only the base trio and two trackers.
  private ProgramsFragment injectProgramsFragment(ProgramsFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    ProgramsFragment_MembersInjector.injectTrackProgramsByDayViewScreenUseCase(instance, getTrackProgramsByDayViewScreenUseCase());
    ProgramsFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    return instance;
  }

  private GetStepsForOneDayUseCase injectGetStepsForOneDayUseCase(
      GetStepsForOneDayUseCase instance) {
    GetStepsForOneDayUseCase_MembersInjector.injectStepDomain(instance, provideStepDomain$app_releaseProvider.get());
    return instance;
  }

  private PlayerLaunchAodUseCase injectPlayerLaunchAodUseCase(PlayerLaunchAodUseCase instance) {
    PlayerLaunchAodUseCase_MembersInjector.injectPlayerDomain(instance, providePlayerDomain$app_releaseProvider.get());
    return instance;
  }

  // The EventBus is set twice, once by the base-fragment injector and once by this fragment's own
  // injector; both calls receive the same scoped bus.
  private ProgramsDayPageFragment injectProgramsDayPageFragment(
      ProgramsDayPageFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    ProgramsDayPageFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    ProgramsDayPageFragment_MembersInjector.injectGetStepsForOneDayUseCase(instance, getGetStepsForOneDayUseCase());
    ProgramsDayPageFragment_MembersInjector.injectPlayerLaunchAodUseCase(instance, getPlayerLaunchAodUseCase());
    ProgramsDayPageFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    return instance;
  }

  private GetDiffusionUseCase injectGetDiffusionUseCase(GetDiffusionUseCase instance) {
    GetDiffusionUseCase_MembersInjector.injectDiffusionDomain(instance, provideDiffusionDomain$app_releaseProvider.get());
    return instance;
  }

  private TrackDiffusionViewScreenUseCase injectTrackDiffusionViewScreenUseCase(
      TrackDiffusionViewScreenUseCase instance) {
    TrackDiffusionViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  private GetFavouritesShowIdsUseCase injectGetFavouritesShowIdsUseCase(
      GetFavouritesShowIdsUseCase instance) {
    GetFavouritesShowIdsUseCase_MembersInjector.injectFavouriteShowDomain(instance, provideFavouriteShowDomain$app_releaseProvider.get());
    return instance;
  }

  private UpdateFavouriteShowUseCase injectUpdateFavouriteShowUseCase(
      UpdateFavouriteShowUseCase instance) {
    UpdateFavouriteShowUseCase_MembersInjector.injectFavouriteShowDomain(instance, provideFavouriteShowDomain$app_releaseProvider.get());
    return instance;
  }

  private GetOtherDiffusionsForDiffusionUseCase injectGetOtherDiffusionsForDiffusionUseCase(
      GetOtherDiffusionsForDiffusionUseCase instance) {
    GetOtherDiffusionsForDiffusionUseCase_MembersInjector.injectDiffusionDomain(instance, provideDiffusionDomain$app_releaseProvider.get());
    return instance;
  }

  private GetTracksUseCase injectGetTracksUseCase(GetTracksUseCase instance) {
    GetTracksUseCase_MembersInjector.injectStationDomain(instance, provideTrackDomain$app_releaseProvider.get());
    return instance;
  }

  // Seventeen members in all: the base trio plus fourteen fragment members.
  // OutbrainSmartFeedUseCase is built with a plain constructor on each injection rather than
  // coming from any provider.
  private DiffusionFragment injectDiffusionFragment(DiffusionFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    DiffusionFragment_MembersInjector.injectCrashlyticsTracker(instance, getCrashlyticsTracker());
    DiffusionFragment_MembersInjector.injectGetDiffusionUseCase(instance, getGetDiffusionUseCase());
    DiffusionFragment_MembersInjector.injectPlayerLaunchAodUseCase(instance, getPlayerLaunchAodUseCase());
    DiffusionFragment_MembersInjector.injectPlayerLaunchLiveUseCase(instance, getPlayerLaunchLiveUseCase());
    DiffusionFragment_MembersInjector.injectTrackDiffusionViewScreenUseCase(instance, getTrackDiffusionViewScreenUseCase());
    DiffusionFragment_MembersInjector.injectShareManager(instance, provideShareManagerProvider.get());
    DiffusionFragment_MembersInjector.injectGetFavouritesShowIdsUseCase(instance, getGetFavouritesShowIdsUseCase());
    DiffusionFragment_MembersInjector.injectUpdateFavouriteShowUseCase(instance, getUpdateFavouriteShowUseCase());
    DiffusionFragment_MembersInjector.injectGetOtherDiffusionsForDiffusionUseCase(instance, getGetOtherDiffusionsForDiffusionUseCase());
    DiffusionFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    DiffusionFragment_MembersInjector.injectGetTracksUseCase(instance, getGetTracksUseCase());
    DiffusionFragment_MembersInjector.injectRatingMajorActionDoneUseCase(instance, getRatingMajorActionDoneUseCase());
    DiffusionFragment_MembersInjector.injectMarkdownRenderer(instance, provideMarkdownRandererProvider.get());
    DiffusionFragment_MembersInjector.injectOutbrainSmartFeedUseCase(instance, new OutbrainSmartFeedUseCase());
    return instance;
  }

  // ShowFragment uses the ShowBaseFragment injector for the trio, not BaseFragment's, then takes
  // the view-model factory through its own injector.
  private ShowFragment injectShowFragment(ShowFragment instance) {
    ShowBaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    ShowBaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    ShowBaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    ShowFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private GetActualitiesBySectionUseCase injectGetActualitiesBySectionUseCase(
      GetActualitiesBySectionUseCase instance) {
    GetActualitiesBySectionUseCase_MembersInjector.injectActualityDomain(instance, provideaActualityDomain$app_releaseProvider.get());
    return instance;
  }

  private TrackActualityViewScreenUseCase injectTrackActualityViewScreenUseCase(
      TrackActualityViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  // Base trio plus four members; the section-based actualities use case is set through the
  // injector method named injectGetActualitiesByStationUseCase.
  private ActualitiesFragment injectActualitiesFragment(ActualitiesFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    ActualitiesFragment_MembersInjector.injectGetActualitiesByStationUseCase(instance, getGetActualitiesBySectionUseCase());
    ActualitiesFragment_MembersInjector.injectPlayerLaunchAodUseCase(instance, getPlayerLaunchAodUseCase());
    ActualitiesFragment_MembersInjector.injectTrackActualityViewScreenUseCase(instance, getTrackActualityViewScreenUseCase());
    ActualitiesFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    return instance;
  }

  private GetArticleUseCase injectGetArticleUseCase(GetArticleUseCase instance) {
    GetArticleUseCase_MembersInjector.injectArticleDomain(instance, provideArticleDomain$app_releaseProvider.get());
    return instance;
  }

  // Base trio plus eight members. It shares ShareManager and the Markdown renderer with
  // DiffusionFragment and gets its own OutbrainSmartFeedUseCase.
  private ArticleFragment injectArticleFragment(ArticleFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    ArticleFragment_MembersInjector.injectGetArticleUseCase(instance, getGetArticleUseCase());
    ArticleFragment_MembersInjector.injectGetArticleBodyUseCase(instance, getGetArticleBodyUseCase());
    ArticleFragment_MembersInjector.injectShareManager(instance, provideShareManagerProvider.get());
    ArticleFragment_MembersInjector.injectMarkdownRenderer(instance, provideMarkdownRandererProvider.get());
    ArticleFragment_MembersInjector.injectTrackArticleViewScreenUseCase(instance, getTrackArticleViewScreenUseCase());
    ArticleFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    ArticleFragment_MembersInjector.injectRatingMajorActionDoneUseCase(instance, getRatingMajorActionDoneUseCase());
    ArticleFragment_MembersInjector.injectOutbrainSmartFeedUseCase(instance, new OutbrainSmartFeedUseCase());
    return instance;
  }

  // Only the base trio and the factory are set; AlarmsViewModel comes through the map.
  private AlarmsFragment injectAlarmsFragment(AlarmsFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    MvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private TrackCreditsViewScreenUseCase injectTrackCreditsViewScreenUseCase(
      TrackCreditsViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  // Base trio plus a ContactUseCase over the scoped Context and a credits screen tracker.
  private CreditsFragment injectCreditsFragment(CreditsFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    CreditsFragment_MembersInjector.injectContactUseCase(instance, getContactUseCase());
    CreditsFragment_MembersInjector.injectTrackCreditsViewScreenUseCase(instance, getTrackCreditsViewScreenUseCase());
    return instance;
  }

  private TrackSettingsViewScreenUseCase injectTrackSettingsViewScreenUseCase(
      TrackSettingsViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  private SettingsUpdateQualityUseCase injectSettingsUpdateQualityUseCase(
      SettingsUpdateQualityUseCase instance) {
    SettingsUpdateQualityUseCase_MembersInjector.injectPlayerDomain(instance, providePlayerDomain$app_releaseProvider.get());
    return instance;
  }

  // SettingsFragment skips the base-fragment injector and sets its own EventBus. Its
  // SettingsViewModel comes straight from getSettingsViewModel, not through the map.
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    SettingsFragment_MembersInjector.injectTrackSettingsViewScreenUseCase(instance, getTrackSettingsViewScreenUseCase());
    SettingsFragment_MembersInjector.injectSyncAccengageUseCase(instance, getSyncAccengageUseCase());
    SettingsFragment_MembersInjector.injectSettingsUpdateQualityUseCase(instance, getSettingsUpdateQualityUseCase());
    SettingsFragment_MembersInjector.injectGetSavedQualityUseCase(instance, getGetSavedQualityUseCase());
    SettingsFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    SettingsFragment_MembersInjector.injectSettingsViewModel(instance, getSettingsViewModel());
    SettingsFragment_MembersInjector.injectDidomi(instance, provideDidomiProvider.get());
    return instance;
  }

  private GetStandbyPreferenceUseCase injectGetStandbyPreferenceUseCase(
      GetStandbyPreferenceUseCase instance) {
    GetStandbyPreferenceUseCase_MembersInjector.injectStandbyDomain(
        instance, provideStandbyDomain$app_releaseProvider.get());
    return instance;
  }

  private SetStandbyPreferenceActivatedUseCase injectSetStandbyPreferenceActivatedUseCase(
      SetStandbyPreferenceActivatedUseCase instance) {
    SetStandbyPreferenceActivatedUseCase_MembersInjector.injectStandbyDomain(
        instance, provideStandbyDomain$app_releaseProvider.get());
    return instance;
  }

  private SetStandbyPreferenceTimeMillisUseCase injectSetStandbyPreferenceTimeMillisUseCase(
      SetStandbyPreferenceTimeMillisUseCase instance) {
    SetStandbyPreferenceTimeMillisUseCase_MembersInjector.injectStandbyDomain(
        instance, provideStandbyDomain$app_releaseProvider.get());
    return instance;
  }

  private TrackStandbyViewScreenUseCase injectTrackStandbyViewScreenUseCase(
      TrackStandbyViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(
        instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  // Base trio plus the three standby preference use cases, which share one StandbyDomain, and a
  // screen tracker.
  private StandbyFragment injectStandbyFragment(StandbyFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(
        instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(
        instance, getOnCreateNewCastOptionMenuEventUseCase());
    StandbyFragment_MembersInjector.injectGetStandbyPreferenceUseCase(
        instance, getGetStandbyPreferenceUseCase());
    StandbyFragment_MembersInjector.injectSetStandbyPreferenceActivatedUseCase(
        instance, getSetStandbyPreferenceActivatedUseCase());
    StandbyFragment_MembersInjector.injectSetStandbyPreferenceTimeMillisUseCase(
        instance, getSetStandbyPreferenceTimeMillisUseCase());
    StandbyFragment_MembersInjector.injectTrackStandbyViewScreenUseCase(
        instance, getTrackStandbyViewScreenUseCase());
    return instance;
  }

  // Like AlarmsFragment, only the trio and the factory are set; FavoritesViewModel comes through
  // the factory.
  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(
        instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(
        instance, getOnCreateNewCastOptionMenuEventUseCase());
    MvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private GetPathUseCase injectGetPathUseCase(GetPathUseCase instance) {
    GetPathUseCase_MembersInjector.injectPathDomain(
        instance, providePathDomain$app_releaseProvider.get());
    return instance;
  }

  // AppLinkFragment adds only GetPathUseCase over the scoped path domain.
  private AppLinkFragment injectAppLinkFragment(AppLinkFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(
        instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(
        instance, getOnCreateNewCastOptionMenuEventUseCase());
    AppLinkFragment_MembersInjector.injectGetPathUseCase(instance, getGetPathUseCase());
    return instance;
  }

  private GetSearchSuggestionsUseCase injectGetSearchSuggestionsUseCase(
      GetSearchSuggestionsUseCase instance) {
    GetSearchSuggestionsUseCase_MembersInjector.injectSearchDomain(
        instance, provideSearchDomain$app_releaseProvider.get());
    return instance;
  }

  private GetSearchResultUseCase injectGetSearchResultUseCase(GetSearchResultUseCase instance) {
    GetSearchResultUseCase_MembersInjector.injectSearchDomain(
        instance, provideSearchDomain$app_releaseProvider.get());
    return instance;
  }

  private SaveSearchHistoryUseCase injectSaveSearchHistoryUseCase(SaveSearchHistoryUseCase instance) {
    SaveSearchHistoryUseCase_MembersInjector.injectSearchDomain(
        instance, provideSearchDomain$app_releaseProvider.get());
    return instance;
  }

  private TrackSearchShowViewScreenUseCase injectTrackSearchShowViewScreenUseCase(
      TrackSearchShowViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(
        instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  // Like ProgramsDayPageFragment, it sets the EventBus through both injectors with the same scoped
  // bus. It also gets the scoped Context and three search use cases that share one SearchDomain.
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(
        instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(
        instance, getOnCreateNewCastOptionMenuEventUseCase());
    SearchFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    SearchFragment_MembersInjector.injectContext(instance, provideContextProvider.get());
    SearchFragment_MembersInjector.injectGetSearchSuggestionsUseCase(
        instance, getGetSearchSuggestionsUseCase());
    SearchFragment_MembersInjector.injectGetSearchResultUseCase(
        instance, getGetSearchResultUseCase());
    SearchFragment_MembersInjector.injectSaveSearchHistoryUseCase(
        instance, getSaveSearchHistoryUseCase());
    SearchFragment_MembersInjector.injectGetFavouritesShowIdsUseCase(
        instance, getGetFavouritesShowIdsUseCase());
    SearchFragment_MembersInjector.injectUpdateFavouriteShowUseCase(
        instance, getUpdateFavouriteShowUseCase());
    SearchFragment_MembersInjector.injectTrackSearchShowViewScreenUseCase(
        instance, getTrackSearchShowViewScreenUseCase());
    SearchFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    return instance;
  }

  private TrackContactUsViewScreenUseCase injectTrackContactUsViewScreenUseCase(
      TrackContactUsViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(
        instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  // Base trio plus a screen tracker, a click tracker and its own ContactUseCase.
  private ContactFragment injectContactFragment(ContactFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(
        instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(
        instance, getOnCreateNewCastOptionMenuEventUseCase());
    ContactFragment_MembersInjector.injectTrackContactUsViewScreenUseCase(
        instance, getTrackContactUsViewScreenUseCase());
    ContactFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    ContactFragment_MembersInjector.injectContactUseCase(instance, getContactUseCase());
    return instance;
  }

  // The dialog gets no base-fragment members; it takes the scoped date-format builder, a click
  // tracker and the bus.
  private CommunicationSheetDialogFragment injectCommunicationSheetDialogFragment(
      CommunicationSheetDialogFragment instance) {
    CommunicationSheetDialogFragment_MembersInjector.injectUiDateFormatBuilder(
        instance, provideUiDateFormatBuilderProvider.get());
    CommunicationSheetDialogFragment_MembersInjector.injectTrackClickUseCase(
        instance, getTrackClickUseCase());
    CommunicationSheetDialogFragment_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    return instance;
  }

  // The dialog's view model is resolved through the shared factory, and ShareManager and the bus
  // are scoped.
  private PlayerMoreActionsSheetDialogFragment injectPlayerMoreActionsSheetDialogFragment(
      PlayerMoreActionsSheetDialogFragment instance) {
    PlayerMoreActionsSheetDialogFragment_MembersInjector.injectShareManager(
        instance, provideShareManagerProvider.get());
    PlayerMoreActionsSheetDialogFragment_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    PlayerMoreActionsSheetDialogFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  // The three view routes set only the EventBus, the same scoped bus the fragments receive.
  private DynamicProgressCircleButtonView injectDynamicProgressCircleButtonView(
      DynamicProgressCircleButtonView instance) {
    DynamicProgressCircleButtonView_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    return instance;
  }

  private ProgramsHeaderView injectProgramsHeaderView(ProgramsHeaderView instance) {
    ProgramsHeaderView_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  private AlarmsHeaderView injectAlarmsHeaderView(AlarmsHeaderView instance) {
    AlarmsHeaderView_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  // The receiver gets the preferences manager that also backs the standby datastore, a stop use
  // case over PlayerDomain and the activated-preference use case over the shared StandbyDomain.
  private StandbyReceiver injectStandbyReceiver(StandbyReceiver instance) {
    StandbyReceiver_MembersInjector.injectSharedPreferencesManager(
        instance, provideSharedPreferencesManagerProvider.get());
    StandbyReceiver_MembersInjector.injectPlayerStopUseCase(instance, getPlayerStopUseCase());
    StandbyReceiver_MembersInjector.injectSetStandbyPreferenceActivatedUseCase(
        instance, getSetStandbyPreferenceActivatedUseCase());
    return instance;
  }

  // Six members: the launch-live, launch-Aod and stop use cases all reach the same PlayerDomain,
  // and the DiffusionUseCase comes from getDiffusionUseCase.
  private AppAlarmCallbackReceiver injectAppAlarmCallbackReceiver(
      AppAlarmCallbackReceiver instance) {
    AppAlarmCallbackReceiver_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    AppAlarmCallbackReceiver_MembersInjector.injectPlayerLaunchLiveUseCase(
        instance, getPlayerLaunchLiveUseCase());
    AppAlarmCallbackReceiver_MembersInjector.injectPlayerLaunchAodUseCase(
        instance, getPlayerLaunchAodUseCase());
    AppAlarmCallbackReceiver_MembersInjector.injectTrackClickUseCase(
        instance, getTrackClickUseCase());
    AppAlarmCallbackReceiver_MembersInjector.injectPlayerStopUseCase(
        instance, getPlayerStopUseCase());
    AppAlarmCallbackReceiver_MembersInjector.injectDiffusionUseCase(
        instance, getDiffusionUseCase());
    return instance;
  }

  // The worker receives only the bus.
  private RefreshLiveMetadataWorker injectRefreshLiveMetadataWorker(RefreshLiveMetadataWorker instance) {
    RefreshLiveMetadataWorker_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    return instance;
  }

  // Collects the three modules; each setter null-checks its argument and returns this builder so
  // calls chain.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private DomainModule domainModule;

    private DataModule dataModule;

    /**
     * Private, so instances come only from DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * Mandatory module. Preconditions.checkNotNull throws NullPointerException for a null
     * argument, so a null is rejected here rather than at build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional: a null argument throws here, and leaving it unset makes build create a default
     * DomainModule.
     */
    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    /**
     * Optional in the same way; an unset data module is replaced by a no-argument DataModule at
     * build.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Only the application module is required: checkBuilderRequirement throws
     * IllegalStateException when it is unset. Each build call creates a new component with its own
     * scoped caches, so two calls yield two separate graphs that share only the module objects.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // The default is stored in the builder field itself, so a second build call reuses this same
      // DomainModule.
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new DaggerApplicationComponent(applicationModule, domainModule, dataModule);
    }
  }
}
