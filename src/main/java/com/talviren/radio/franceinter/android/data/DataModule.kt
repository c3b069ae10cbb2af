/*
 * Wires the app's data layer for Dagger. It builds the shared infrastructure: the Room database,
 * the two web clients, two shared-preferences managers, one OkHttp client, Gson, Firebase
 * Analytics and Didomi. It then builds datastores and repositories from these pieces. Remote
 * content reaches the app through PublicCruiser, live metadata through LiveCruiser, local state
 * through the preferences managers, and history through a Room DAO, while several datastores also
 * read RemoteConfigDatastore. Each provider is a @Singleton, so every consumer in the component
 * shares one instance of each object.
 */
package com.talviren.radio.franceinter.android.data

import android.content.Context

import androidx.room.Room

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.talviren.radio.franceinter.android.data.access.local.AppDatabase
import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.access.webservice.LiveCruiser
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore
import com.talviren.radio.franceinter.android.data.actuality.CruiserActualityDatastore
import com.talviren.radio.franceinter.android.data.article.CruiserArticleDatastore
import com.talviren.radio.franceinter.android.data.buildconfig.ReleaseBuildConfig
import com.talviren.radio.franceinter.android.data.diffusion.CruiserDiffusionDatastore
import com.talviren.radio.franceinter.android.data.livemetadata.CruiserLiveMetadataDatastore
import com.talviren.radio.franceinter.android.data.search.CruiserSearchDatastore
import com.talviren.radio.franceinter.android.data.show.CruiserShowDatastore
import com.talviren.radio.franceinter.android.data.station.CruiserStationDatastore
import com.talviren.radio.franceinter.android.data.alarm.AlarmDataRepository
import com.talviren.radio.franceinter.android.data.appcontext.AppContextDatastore
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore
import com.talviren.radio.franceinter.android.data.communication.CommunicationDatastore
import com.talviren.radio.franceinter.android.data.device.DeviceDataRepository
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore
import com.talviren.radio.franceinter.android.data.dynamicblock.CruiserDynamicBlockDatastore
import com.talviren.radio.franceinter.android.data.dynamicblock.DynamicBlockDatastore
import com.talviren.radio.franceinter.android.data.embed.EmbedDatastore
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore
import com.talviren.radio.franceinter.android.data.highlight.CruiserHighlightDatastore
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore
import com.talviren.radio.franceinter.android.data.history.HistoryDataRepository
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore
import com.talviren.radio.franceinter.android.data.ligatus.LigatusDatastore
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDataRepository
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDatastore
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore
import com.talviren.radio.franceinter.android.data.pad.PadDatastore
import com.talviren.radio.franceinter.android.data.path.PathDatastore
import com.talviren.radio.franceinter.android.data.popularsearch.PopularSearchDatastore
import com.talviren.radio.franceinter.android.data.preferences.PreferencesDataRepository
import com.talviren.radio.franceinter.android.data.rating.RatingDatastore
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.data.rgpd.RgpdRepositoryImpl
import com.talviren.radio.franceinter.android.data.search.SearchDatastore
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import com.talviren.radio.franceinter.android.data.setting.SettingDatastore
import com.talviren.radio.franceinter.android.data.show.ShowDatastore
import com.talviren.radio.franceinter.android.data.standby.StandbyDatastore
import com.talviren.radio.franceinter.android.data.station.StationDataRepository
import com.talviren.radio.franceinter.android.data.station.StationDatastore
import com.talviren.radio.franceinter.android.data.step.CruiserStepDatastore
import com.talviren.radio.franceinter.android.data.step.StepDatastore
import com.talviren.radio.franceinter.android.data.track.TrackDatastore
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsRepository
import com.talviren.radio.franceinter.android.domain.device.DeviceRepository
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository
import com.talviren.radio.franceinter.android.domain.station.StationRepository
import com.talviren.radio.franceinter.android.service.player.PlaylistRepository
import com.readystatesoftware.chuck.ChuckInterceptor

import dagger.Module
import dagger.Provides

import io.didomi.sdk.Didomi

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

@Module
class DataModule {

    /**
     * Names and timeouts shared by the providers below; the timeouts are public so other code can
     * read the same values.
     */
    companion object {

        /**
         * File name of the Room database; changing it makes Room open a different, empty file, and
         * data stored under the old name is no longer read.
         */
        private const val ROOM_INTER_DEFAULT_DATABASE_NAME = "inter-database"

        /**
         * Timeouts in whole seconds, converted to Long in provideOkHttp: 5 s to open a connection
         * and 10 s between reads.
         */
        const val CONNECT_TIME_OUT_SECONDS = 5
        const val READ_TIME_OUT_SECONDS = 10
    }

    /**
     * Builds the single Room database with no extra builder options; in this module, history
     * storage reads it through diffusionHistoryDao().
     */
    @Singleton
    @Provides
    @Inject
    fun provideAppDatabase(context: Context) =
        Room.databaseBuilder(context, AppDatabase::class.java, ROOM_INTER_DEFAULT_DATABASE_NAME)
            .build() as AppDatabase

    /**
     * Builds the client for public content. The endpoint comes from a new ReleaseBuildConfig
     * instance at creation time. ServerClockDatastore is injected, so Dagger builds that datastore
     * and the preferences manager it needs first. The trailing cast only fixes the declared return
     * type.
     */
    @Singleton
    @Provides
    @Inject
    fun providePublicCruiser(
        context: Context,
        eventBus: EventBus,
        serverClockDatastore: ServerClockDatastore
    ) =
        PublicCruiser(context, eventBus, ReleaseBuildConfig().externalApiEndPoint, serverClockDatastore) as PublicCruiser

    /**
     * Built from the same endpoint and dependencies as PublicCruiser but kept as a separate
     * singleton; in this module only the live metadata datastore consumes it.
     */
    @Singleton
    @Provides
    @Inject
    fun provideLiveCruiser(
        context: Context,
        eventBus: EventBus,
        serverClockDatastore: ServerClockDatastore
    ) =
        LiveCruiser(context, eventBus, ReleaseBuildConfig().externalApiEndPoint, serverClockDatastore) as LiveCruiser

    /**
     * General preferences manager; most local-state datastores here (standby, favourites, server
     * clock, embeds, search, pad, app context, communication) take this one.
     */
    @Singleton
    @Provides
    @Inject
    fun provideSharedPreferencesManager(context: Context) =
        SharedPreferencesManager(context) as SharedPreferencesManager

    /**
     * Separate default-preferences manager, taken here by SettingDatastore and the RGPD
     * repository.
     */
    @Singleton
    @Provides
    @Inject
    fun provideDefaultSharedPreferencesManager(context: Context) =
        DefaultSharedPreferencesManager(context) as DefaultSharedPreferencesManager

    /**
     * The popular search, Ligatus and rating datastores depend only on RemoteConfigDatastore.
     */
    @Singleton
    @Provides
    @Inject
    fun providePopularSearchDatastore(
        remoteConfigDatastore: RemoteConfigDatastore
    ) =
        PopularSearchDatastore(remoteConfigDatastore) as PopularSearchDatastore

    @Singleton
    @Provides
    @Inject
    fun provideLigatusDatastore(remoteConfigDatastore: RemoteConfigDatastore) =
        LigatusDatastore(remoteConfigDatastore) as LigatusDatastore

    @Singleton
    @Provides
    @Inject
    fun provideRatingDatastore(remoteConfigDatastore: RemoteConfigDatastore) =
        RatingDatastore(remoteConfigDatastore) as RatingDatastore

    /**
     * Wraps FirebaseRemoteConfig together with the context; many datastores below take this shared
     * instance.
     */
    @Singleton
    @Provides
    @Inject
    fun provideRemoteConfigDatastore(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        context: Context
    ) =
        RemoteConfigDatastore(firebaseRemoteConfig, context) as RemoteConfigDatastore

    /**
     * Exposes the cruiser-backed implementation under the ShowDatastore interface, so consumers
     * inject the interface type.
     */
    @Singleton
    @Provides
    @Inject
    fun provideShowDatastore(publicCruiser: PublicCruiser) =
        CruiserShowDatastore(publicCruiser) as ShowDatastore

    /**
     * Takes only the DAO from the database, so history storage is limited to what that DAO offers.
     */
    @Singleton
    @Provides
    @Inject
    fun provideHistoryDatastore(appDatabase: AppDatabase) =
        HistoryDatastore(appDatabase.diffusionHistoryDao()) as HistoryDatastore

    @Singleton
    @Provides
    @Inject
    fun provideStationDatastore(publicCruiser: PublicCruiser) =
        CruiserStationDatastore(publicCruiser) as StationDatastore

    /**
     * Only publicCruiser is passed to CruiserStepDatastore.
     */
    @Singleton
    @Provides
    @Inject
    fun provideStepDatastore(publicCruiser: PublicCruiser, context: Context, gson: Gson) =
        CruiserStepDatastore(publicCruiser) as StepDatastore

    /**
     * Builds settings on top of the default preferences manager rather than the general one.
     */
    @Singleton
    @Provides
    @Inject
    fun provideSettingDatastore(
        context: Context, defaultSharedPreferencesManager: DefaultSharedPreferencesManager
    ) =
        SettingDatastore(context, defaultSharedPreferencesManager)

    /**
     * Diffusions come from the public client, with remote configuration passed alongside.
     */
    @Singleton
    @Provides
    @Inject
    fun provideDiffusionDatastore(
        publicCruiser: PublicCruiser,
        remoteConfigDatastore: RemoteConfigDatastore
    ) =
        CruiserDiffusionDatastore(publicCruiser, remoteConfigDatastore) as DiffusionDatastore
    @Singleton
    @Provides
    @Inject
    fun provideActualityDatastore(publicCruiser: PublicCruiser) =
        CruiserActualityDatastore(publicCruiser) as ActualityDatastore

    @Singleton
    @Provides
    @Inject
    fun provideArticleDatastore(publicCruiser: PublicCruiser) =
        CruiserArticleDatastore(publicCruiser) as ArticleDatastore

    /**
     * App context state is kept in the general preferences manager.
     */
    @Singleton
    @Provides
    @Inject
    fun provideAppContextDatastore(sharedPreferencesManager: SharedPreferencesManager) =
        AppContextDatastore(sharedPreferencesManager) as AppContextDatastore

    /**
     * Combines Gson and the shared OkHttp client with the general preferences, so its requests get
     * the same timeouts and interceptor as the other OkHttp users.
     */
    @Singleton
    @Provides
    @Inject
    fun provideCommunicationDatastore(
        gson: Gson,
        okHttpClient: OkHttpClient,
        sharedPreferencesManager: SharedPreferencesManager
    ) =
        CommunicationDatastore(gson, okHttpClient, sharedPreferencesManager)

    /**
     * Returns the injected StationDataRepository as the domain StationRepository type. Domain code
     * can then inject the interface and still receive this same singleton.
     */
    @Singleton
    @Provides
    @Inject
    fun provideStationRepository(stationDataRepository: StationDataRepository) =
        stationDataRepository as StationRepository

    @Singleton
    @Provides
    @Inject
    fun provideStandbyDatastore(sharedPreferencesManager: SharedPreferencesManager) =
        StandbyDatastore(sharedPreferencesManager)

    @Singleton
    @Provides
    @Inject
    fun provideFavouriteShowDatastore(sharedPreferencesManager: SharedPreferencesManager) =
        FavouriteShowDatastore(sharedPreferencesManager)

    /**
     * Built from preferences alone; both cruisers depend on it, so giving it a cruiser dependency
     * would create a cycle Dagger rejects.
     */
    @Singleton
    @Provides
    @Inject
    fun provideServerClockDatastore(sharedPreferencesManager: SharedPreferencesManager) =
        ServerClockDatastore(sharedPreferencesManager)

    /**
     * Calls the web through the shared OkHttp client and Gson rather than through a cruiser.
     */
    @Singleton
    @Provides
    @Inject
    fun provideDynamicBlockDatastore(context: Context, gson: Gson, okHttpClient: OkHttpClient) =
        CruiserDynamicBlockDatastore(gson, okHttpClient) as DynamicBlockDatastore

    @Singleton
    @Provides
    @Inject
    fun provideEmbedDatastore(remoteConfigDatastore: RemoteConfigDatastore) =
        EmbedDatastore(remoteConfigDatastore)

    @Singleton
    @Provides
    @Inject
    fun provideLocalEmbedDatastore(sharedPreferencesManager: SharedPreferencesManager) =
        LocalEmbedDatastore(sharedPreferencesManager)

    /**
     * Path, search, highlight, pad and track data all go through the same PublicCruiser instance.
     */
    @Singleton
    @Provides
    @Inject
    fun providePathDatastore(publicCruiser: PublicCruiser) =
        PathDatastore(publicCruiser) as PathDatastore

    @Singleton
    @Provides
    @Inject
    fun provideSearchDatastore(
        publicCruiser: PublicCruiser, sharedPreferencesManager: SharedPreferencesManager
    ) =
        CruiserSearchDatastore(publicCruiser, sharedPreferencesManager) as SearchDatastore

    @Singleton
    @Provides
    @Inject
    fun provideHighlightDatastore(
        context: Context, publicCruiser: PublicCruiser, gson: Gson
    ) =
        CruiserHighlightDatastore(publicCruiser) as HighlightDatastore

    /**
     * Pad data combines the public client, general preferences and remote configuration.
     */
    @Singleton
    @Provides
    @Inject
    fun providePadDatastore(
        publicCruiser: PublicCruiser,
        sharedPreferencesManager: SharedPreferencesManager,
        remoteConfigDatastore: RemoteConfigDatastore
    ) =
        PadDatastore(publicCruiser, sharedPreferencesManager, remoteConfigDatastore)

    @Singleton
    @Provides
    @Inject
    fun provideTrackDatastore(publicCruiser: PublicCruiser) =
        TrackDatastore(publicCruiser) as TrackDatastore

    /**
     * Single OkHttp client, shared by the communication and dynamic-block datastores.
     */
    @Singleton
    @Provides
    @Inject
    fun provideOkHttp(context: Context) =
        OkHttpClient.Builder().apply {
            // Only the connect and read timeouts are set, so the other timeouts keep the OkHttp
            // builder defaults.
            connectTimeout(CONNECT_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
            readTimeout(READ_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
            // Chuck records HTTP traffic for inspection; showNotification(false) stops it from
            // posting a notification for each call.
            val chuckInterceptor =
            ChuckInterceptor(context).showNotification(false)
            // Added as an application interceptor, so it sees each call once, before OkHttp's
            // redirects and retries.
            addInterceptor(chuckInterceptor)
        }.build()

    /**
     * getInstance returns Firebase's process-wide analytics object; the RGPD repository receives
     * it.
     */
    @Singleton
    @Provides
    @Inject
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    /**
     * Plain Gson with default settings, shared by every consumer that parses JSON here.
     */
    @Singleton
    @Provides
    @Inject
    fun provideGson(): Gson =
        Gson()

    /**
     * The playlist repository needs only the context.
     */
    @Singleton
    @Provides
    @Inject
    fun providePlaylistRepository(context: Context): PlaylistRepository =
        PlaylistRepository(context)

    /**
     * Live metadata is read through LiveCruiser and exposed under the LiveMetadataDatastore
     * interface.
     */
    @Singleton
    @Provides
    @Inject
    fun provideLiveMetadataDatastore(
        liveCruiser: LiveCruiser
    ) = CruiserLiveMetadataDatastore(liveCruiser) as LiveMetadataDatastore

    /**
     * Combines the live metadata datastore with remote configuration into one repository.
     */
    @Singleton
    @Provides
    @Inject
    fun provideLiveMetadataDataRepository(
        liveMetadataDatastore: LiveMetadataDatastore,
        remoteConfigDatastore: RemoteConfigDatastore
    ) = LiveMetadataDataRepository(liveMetadataDatastore, remoteConfigDatastore)

    @Singleton
    @Provides
    @Inject
    fun providePreferencesDataRepository(context: Context) = PreferencesDataRepository(context)

    /**
     * Exposes DeviceDataRepository under the domain DeviceRepository type.
     */
    @Singleton
    @Provides
    @Inject
    fun provideDeviceRepository(context: Context): DeviceRepository =
        DeviceDataRepository(context)

    /**
     * Binds the injected AlarmDataRepository to the domain AlarmsRepository interface without
     * wrapping it.
     */
    @Singleton
    @Provides
    @Inject
    fun provideAlarmsRepository(
        alarmDataRepository: AlarmDataRepository
    ): AlarmsRepository = alarmDataRepository

    /**
     * Returns the Didomi SDK's shared instance from getInstance().
     */
    @Singleton
    @Provides
    @Inject
    fun provideDidomi(): Didomi = Didomi.getInstance()

    /**
     * The parameter named sharedPreferencesManager has the type DefaultSharedPreferencesManager,
     * so consent state goes to the default preferences, not the general manager.
     */
    @Singleton
    @Provides
    @Inject
    fun provideRgpdRepository(
        sharedPreferencesManager: DefaultSharedPreferencesManager,
        didomi: Didomi,
        firebaseAnalytics: FirebaseAnalytics
    ): RgpdRepository {
        return RgpdRepositoryImpl(sharedPreferencesManager, didomi, firebaseAnalytics)
    }

    /**
     * Binds HistoryDataRepository to the domain HistoryRepository interface.
     */
    @Singleton
    @Provides
    @Inject
    fun provideHistoryRepository(historyDataRepository: HistoryDataRepository): HistoryRepository =
        historyDataRepository
}
