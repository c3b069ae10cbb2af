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
import com.talviren.radio.franceinter.android.data.access.local.AppDatabase;
import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.access.webservice.LiveCruiser;
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore;
import com.talviren.radio.franceinter.android.data.appcontext.AppContextDatastore;
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;
import com.talviren.radio.franceinter.android.data.communication.CommunicationDataRepository;
import com.talviren.radio.franceinter.android.data.communication.CommunicationDatastore;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDataRepository;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.embed.EmbedDatastore;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;
import com.talviren.radio.franceinter.android.data.history.HistoryDataRepository;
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
import com.talviren.radio.franceinter.android.data.standby.StandbyDatastore;
import com.talviren.radio.franceinter.android.data.station.StationDatastore;
import com.talviren.radio.franceinter.android.data.step.StepDatastore;
import com.talviren.radio.franceinter.android.data.track.TrackDatastore;
import com.talviren.radio.franceinter.android.domain.actuality.ActualityDomain;
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto;
import com.talviren.radio.franceinter.android.domain.ads.config.AdConfig;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsRepository;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.FirebaseEventTracker;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.application.ApplicationDomain;
import com.talviren.radio.franceinter.android.domain.article.ArticleDomain;
import com.talviren.radio.franceinter.android.domain.breakingnews.BreakingNewsDomain;
import com.talviren.radio.franceinter.android.domain.breakingnews.usecase.BreakingNewsUseCase;
import com.talviren.radio.franceinter.android.domain.cast.CastDomain;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationRepository;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.franceinter.android.domain.device.DeviceRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.embedblacklist.EmbedDomain;
import com.talviren.radio.franceinter.android.domain.embedblacklist.usecase.GetEmbedBlacklistUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavoritesUseCase;
import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain;
import com.talviren.radio.franceinter.android.domain.headline.usecase.GetHeadlinesUseCase;
import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataRepository;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.GetLiveMetadataUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker;
import com.talviren.radio.franceinter.android.domain.onboarding.OnBoardingDomain;
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.OnBoardingHasBeenShownUseCase;
import com.talviren.radio.franceinter.android.domain.path.PathDomain;
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase;
import com.talviren.radio.franceinter.android.domain.playermore.PlayerMoreUseCase;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesRepository;
import com.talviren.radio.franceinter.android.domain.rating.RatingDomain;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository;
import com.talviren.radio.franceinter.android.domain.search.SearchDomain;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;
import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;
import com.talviren.radio.franceinter.android.domain.show.ShowRepository;
import com.talviren.radio.franceinter.android.domain.show.usecase.GetShowUseCase;
import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;
import com.talviren.radio.franceinter.android.domain.station.StationDomain;
import com.talviren.radio.franceinter.android.domain.station.StationRepository;
import com.talviren.radio.franceinter.android.domain.station.usecase.GetStationInterUseCase;
import com.talviren.radio.franceinter.android.domain.step.StepDomain;
import com.talviren.radio.franceinter.android.domain.track.TrackDomain;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsViewModel;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormViewModel;
import com.talviren.radio.franceinter.android.screen.extension.UiDateFormatBuilder;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesViewModel;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesViewModel;
import com.talviren.radio.franceinter.android.screen.home.live.LiveViewModel;
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogViewModel;
import com.talviren.radio.franceinter.android.service.player.PlaylistRepository;
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider;
import com.talviren.radio.franceinter.android.ui.model.BreakingNewsUi;
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionUi;
import com.talviren.radio.franceinter.android.ui.model.LiveMetadataUi;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;
import com.talviren.radio.franceinter.android.ui.utils.ad.AdManager;
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI;
import com.talviren.rating.data.RfRating;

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
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
	/**
	 * Maps each ViewModel class to the provider that builds it, so a screen asks for a ViewModel
	 * by class instead of naming a concrete provider. A ViewModel bound here must also have its
	 * own provider field below for the map to point at. Map.get returns null for a class that has
	 * no entry.
	 */
	private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

	/**
	 * Registered under AlarmsViewModel.class in the ViewModel map above.
	 */
	private Provider<AlarmsViewModel> alarmsViewModelProvider;

	private Provider<CommunicationFormViewModel> communicationFormViewModelProvider;

	/**
	 * Registered in the ViewModel map. getFavoritesUseCaseProvider sits next to it because it
	 * holds the use case of the same name.
	 */
	private Provider<FavoritesViewModel> favoritesViewModelProvider;

	private Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

	/**
	 * Registered in the ViewModel map, alongside getHeadlinesUseCaseProvider, which holds the use
	 * case of the same name.
	 */
	private Provider<HeadlinesViewModel> headlinesViewModelProvider;

	private Provider<GetHeadlinesUseCase> getHeadlinesUseCaseProvider;

	private Provider<LiveViewModel> liveViewModelProvider;

	/**
	 * Holds the Android Context binding. Datastores, the database and platform services such as
	 * WorkManager are usually built from a Context, so this provider sits near the root of the
	 * graph.
	 */
	private Provider<Context> provideContextProvider;

	/**
	 * The $app_release suffix is how Kotlin names an internal member on the JVM: the module name
	 * is appended to the member name. These field names therefore follow the module and build
	 * variant, so renaming either changes every field that carries the suffix.
	 */
	private Provider<ApplicationDomain> provideApplicationDomain$app_releaseProvider;

	private Provider<AppDatabase> provideAppDatabaseProvider;

	private Provider<SettingDatastore> provideSettingDatastoreProvider;

	private Provider<SettingDomain> provideSettingDomain$app_releaseProvider;

	private Provider<Tracker> provideATInternetTrackerProvider;

	private Provider<KirbyTracker> provideKirbyTrackerProvider;

	private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

	private Provider<EventBus> provideEventBusProvider;

	private Provider<ServerClockDatastore> provideServerClockDatastoreProvider;

	private Provider<ServerClockDomain> provideServerClockDomain$app_releaseProvider;

	private Provider<FavouriteShowDatastore> provideFavouriteShowDatastoreProvider;

	private Provider<FavouriteShowDomain> provideFavouriteShowDomain$app_releaseProvider;

	private Provider<HistoryDatastore> provideHistoryDatastoreProvider;

	private Provider<HistoryDomain> provideHistoryDomain$app_releaseProvider;

	private Provider<Gson> provideGsonProvider;

	private Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider;

	private Provider<StationDatastore> provideStationDatastoreProvider;

	private Provider<StationDomain> provideStationDomain$app_releaseProvider;

	private Provider<InstanceDataManager> provideInstanceDataManagerProvider;

	private Provider<DiffusionDatastore> provideDiffusionDatastoreProvider;

	private Provider<DiffusionDomain> provideDiffusionDomain$app_releaseProvider;

	private Provider<EmbedDatastore> provideEmbedDatastoreProvider;

	private Provider<EmbedDomain> provideEmbedDomain$app_releaseProvider;

	private Provider<FirebaseEventTracker> firebaseEventTrackerProvider;

	private Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

	private Provider<AnalyticDomain> provideAnalyticDomain$app_releaseProvider;

	private Provider<AppContextDatastore> provideAppContextDatastoreProvider;

	private Provider<AppContextDomain> provideAppContextDomain$app_releaseProvider;

	private Provider<LocalEmbedDatastore> provideLocalEmbedDatastoreProvider;

	private Provider<HighlightDatastore> provideHighlightDatastoreProvider;

	private Provider<ArticleDatastore> provideArticleDatastoreProvider;

	private Provider<ArticleDomain> provideArticleDomain$app_releaseProvider;

	private Provider<LiveMetadataDatastore> provideLiveMetadataDatastoreProvider;

	private Provider<LiveMetadataDomain> provideLiveMetadataDomain$app_releaseProvider;

	/**
	 * Listed just before the player use cases. Stopping, on-demand launch and live launch are each
	 * held as a separate provider.
	 */
	private Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider;

	private Provider<PlayerStopUseCase> playerStopUseCaseProvider;

	private Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

	private Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider;

	private Provider<ShowDatastore> provideShowDatastoreProvider;

	/**
	 * Kept with the spelling of the provider method it comes from. A rename on one side only would
	 * leave the names out of step.
	 */
	private Provider<ShowRepository> providShowRepositoryProvider;

	private Provider<GetShowUseCase> getShowUseCaseProvider;

	private Provider<PlayerMoreUseCase> playerMoreUseCaseProvider;

	/**
	 * Two providers cover diffusion data: one typed as the domain-side DiffusionRepository
	 * interface and one as the concrete DiffusionDataRepository. Code that depends on the
	 * interface goes through the first.
	 */
	private Provider<DiffusionRepository> provideDiffusionRepositoryProvider;

	private Provider<DiffusionDataRepository> diffusionDataRepositoryProvider;

	private Provider<DiffusionUseCase> diffusionUseCaseProvider;

	private Provider<CommunicationDatastore> provideCommunicationDatastoreProvider;

	/**
	 * Follows the same interface-versus-implementation split as diffusion: CommunicationRepository
	 * on the domain side and CommunicationDataRepository on the data side.
	 */
	private Provider<CommunicationRepository> providCommunicationRepositoryProvider;

	private Provider<CommunicationDataRepository> communicationDataRepositoryProvider;

	private Provider<CommunicationUseCase> communicationUseCaseProvider;

	/**
	 * Didomi, OkHttpClient, the remote config datastore and AdConfig are declared together ahead
	 * of AdManager.
	 */
	private Provider<Didomi> provideDidomiProvider;

	private Provider<OkHttpClient> provideOkHttpProvider;

	private Provider<RemoteConfigDatastore> provideRemoteConfigDatastoreProvider;

	private Provider<AdConfig> provideAdConfigProvider;

	private Provider<AdManager> provideAdManagerProvider;

	private Provider<SearchDatastore> provideSearchDatastoreProvider;

	private Provider<SearchDomain> provideSearchDomain$app_releaseProvider;

	private Provider<HeadlineDomain> provideHeadlineDomain$app_releaseProvider;

	private Provider<LiveCruiser> provideLiveCruiserProvider;

	private Provider<PublicCruiser> providePublicCruiserProvider;

	private Provider<RatingDatastore> provideRatingDatastoreProvider;

	private Provider<RgpdRepository> provideRgpdRepositoryProvider;

	private Provider<RatingDomain> provideRatingDomain$app_releaseProvider;

	private Provider<RfRating> provideRfRatingProvider;

	private Provider<StepDatastore> provideStepDatastoreProvider;

	private Provider<StepDomain> provideStepDomain$app_releaseProvider;

	private Provider<StandbyDatastore> provideStandbyDatastoreProvider;

	private Provider<StandbyDomain> provideStandbyDomain$app_releaseProvider;

	private Provider<TrackDatastore> provideTrackDatastoreProvider;

	private Provider<TrackDomain> provideTrackDomain$app_releaseProvider;

	private Provider<CastDomain> provideCastDomain$app_releaseProvider;

	private Provider<ConnectivityDomain> provideConnectivityDomain$app_releaseProvider;

	private Provider<PlayerDomain> providePlayerDomain$app_releaseProvider;

	private Provider<PlaylistRepository> providePlaylistRepositoryProvider;

	private Provider<CustomMediaProvider> provideMediaProvider;

	private Provider<PlayerConnector> providePlayerConnectorProvider;

	private Provider<GetEmbedBlacklistUseCase> getEmbedBlacklistUseCaseProvider;

	private Provider<DeviceRepository> provideDeviceRepositoryProvider;

	private Provider<AlarmsRepository> provideAlarmsRepositoryProvider;

	/**
	 * The alarm manager provider sits next to AlarmsRepository and DeviceRepository;
	 * alarmsUseCaseProvider follows them.
	 */
	private Provider<RfAlarmManager> provideAlarmManager$app_releaseProvider;

	private Provider<AlarmsUseCase> alarmsUseCaseProvider;

	private Provider<DefaultSharedPreferencesManager> provideDefaultSharedPreferencesManagerProvider;

	private Provider<PreferencesDataRepository> providePreferencesDataRepositoryProvider;

	private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

	private Provider<WorkManager> provideWorkManagerProvider;

	private Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

	/**
	 * Typed as the nested RefreshLiveMetadataWorker.Manager, not the worker itself. The
	 * WorkManager provider is declared earlier in this group.
	 */
	private Provider<RefreshLiveMetadataWorker.Manager> provideRefreshMetadataWorkerProvider;

	/**
	 * Live metadata follows the same split between the LiveMetadataRepository interface and the
	 * LiveMetadataDataRepository implementation.
	 */
	private Provider<LiveMetadataRepository> provideLiveMetadataRepositoryProvider;

	private Provider<LiveMetadataDataRepository> provideLiveMetadataDataRepositoryProvider;

	private Provider<GetLiveMetadataUseCase> getLiveMetadataUseCaseProvider;

	/**
	 * History follows the same split between the HistoryRepository interface and the
	 * HistoryDataRepository implementation.
	 */
	private Provider<HistoryRepository> provideHistoryRepositoryProvider;

	private Provider<HistoryDataRepository> historyDataRepositoryProvider;

	private Provider<ShareManager> provideShareManagerProvider;

	private Provider<PathDatastore> providePathDatastoreProvider;

	private Provider<PathDomain> providePathDomain$app_releaseProvider;

	private Provider<StationRepository> provideStationRepositoryProvider;

	private Provider<GetStationInterUseCase> getStationInterUseCaseProvider;

	/**
	 * The field name keeps the spelling of its provider method.
	 */
	private Provider<MarkdownRenderer> provideMarkdownRandererProvider;

	private Provider<PlayerMoreActionsSheetDialogViewModel> playerMoreActionsSheetDialogViewModelProvider;

	private Provider<PopularSearchDatastore> providePopularSearchDatastoreProvider;

	private Provider<PreferencesRepository> providePreferencesRepositoryProvider;

	private Provider<BreakingNewsUseCase> breakingNewsUseCaseProvider;

	private Provider<UiDateFormatBuilder> provideUiDateFormatBuilderProvider;

	private Provider<OnBoardingHasBeenShownUseCase> onBoardingHasBeenShownUseCaseProvider;

	private Provider<OnBoardingDomain> provideOnBoardingDomain$app_releaseProvider;

	/**
	 * The mapper fields share one base name and are told apart only by a numeric suffix, because
	 * each holds a nested Mapper class from a different outer type: ActualityDto here, then
	 * LiveMetadataUi, BreakingNewsUi, CommunicationItemUI and LastDiffusionUi. Look at the generic
	 * type, not the suffix, to know which mapper a field holds.
	 */
	private Provider<ActualityDto.Mapper> mapperProvider;

	private Provider<ActualityDatastore> provideActualityDatastoreProvider;

	/**
	 * The field name keeps the spelling of its provider method.
	 */
	private Provider<ActualityDomain> provideaActualityDomain$app_releaseProvider;

	private Provider<LiveMetadataUi.Mapper> mapperProvider2;

	private Provider<BreakingNewsUi.Mapper> mapperProvider3;

	private Provider<CommunicationItemUI.Mapper> mapperProvider4;

	private Provider<LastDiffusionUi.Mapper> mapperProvider5;

	/**
	 * Declared last, after the BreakingNewsUi mapper and breakingNewsUseCaseProvider.
	 */
	private Provider<BreakingNewsDomain> provideBreakingNewsDomain$app_releaseProvider;
}
