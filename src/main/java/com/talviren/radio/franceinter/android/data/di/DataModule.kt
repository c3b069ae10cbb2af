/*
 * Tells Dagger which concrete class to hand out for each datastore and repository interface. It
 * also builds the shared infrastructure objects: the Room database, the OkHttp client, Gson, the
 * Firebase Analytics and Didomi instances, and the external API base URL. Every provider is marked
 * @Singleton, so within the component that installs this module each binding is created once and
 * reused by all dependants. Most providers simply return an argument Dagger has already
 * constructed, so switching an implementation means changing which argument is returned. The base
 * URL depends on the BuildConfigRepository binding, and HistoryDatastore depends on AppDatabase,
 * so each of those pairs must stay in step.
 */
package com.talviren.radio.franceinter.android.data.di

import android.content.Context

import androidx.room.Room

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.talviren.radio.franceinter.android.data.access.local.AppDatabase
import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore
import com.talviren.radio.franceinter.android.data.actuality.CruiserActualityDatastore
import com.talviren.radio.franceinter.android.data.actuality.MockActualityDatastore
import com.talviren.radio.franceinter.android.data.alarm.AlarmDataRepository
import com.talviren.radio.franceinter.android.data.article.ArticleDataRepository
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore
import com.talviren.radio.franceinter.android.data.article.CruiserArticleDatastore
import com.talviren.radio.franceinter.android.data.article.MockArticleDatastore
import com.talviren.radio.franceinter.android.data.batch.BatchDataRepository
import com.talviren.radio.franceinter.android.data.batteryoptimizations.BatteryOptimizationsDataRepository
import com.talviren.radio.franceinter.android.data.buildconfig.DebugAppBuildConfig
import com.talviren.radio.franceinter.android.data.buildconfig.ReleaseBuildConfig
import com.talviren.radio.franceinter.android.data.device.DeviceDataRepository
import com.talviren.radio.franceinter.android.data.diffusion.CruiserDiffusionDatastore
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore
import com.talviren.radio.franceinter.android.data.diffusion.MockDiffusionDatastore
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDataRepository
import com.talviren.radio.franceinter.android.data.highlight.CruiserHighlightDatastore
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore
import com.talviren.radio.franceinter.android.data.highlight.MockHighlightDatastore
import com.talviren.radio.franceinter.android.data.history.HistoryDataRepository
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore
import com.talviren.radio.franceinter.android.data.interaction.InteractionDataRepository
import com.talviren.radio.franceinter.android.data.livemetadata.CruiserLiveMetadataDatastore
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDatastore
import com.talviren.radio.franceinter.android.data.livemetadata.MockLiveMetadataDatastore
import com.talviren.radio.franceinter.android.data.restrictcontent.RestrictContentDataRepository
import com.talviren.radio.franceinter.android.data.restrictcontent.RestrictContentDatastore
import com.talviren.radio.franceinter.android.data.restrictcontent.RestrictContentDatastoreImpl
import com.talviren.radio.franceinter.android.data.rgpd.RgpdRepositoryImpl
import com.talviren.radio.franceinter.android.data.search.CruiserSearchDatastore
import com.talviren.radio.franceinter.android.data.search.MockSearchDatastore
import com.talviren.radio.franceinter.android.data.search.SearchDatastore
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDataRepository
import com.talviren.radio.franceinter.android.data.show.CruiserShowDatastore
import com.talviren.radio.franceinter.android.data.show.MockShowDatastore
import com.talviren.radio.franceinter.android.data.show.ShowDatastore
import com.talviren.radio.franceinter.android.data.station.CruiserStationDatastore
import com.talviren.radio.franceinter.android.data.station.MockStationDatastore
import com.talviren.radio.franceinter.android.data.station.StationDataRepository
import com.talviren.radio.franceinter.android.data.station.StationDatastore
import com.talviren.radio.franceinter.android.data.step.CruiserStepDatastore
import com.talviren.radio.franceinter.android.data.step.MockStepDatastore
import com.talviren.radio.franceinter.android.data.step.StepDatastore
import com.talviren.radio.franceinter.android.data.track.TrackInteractionDataRepository
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsRepository
import com.talviren.radio.franceinter.android.domain.analytic.batch.BatchRepository
import com.talviren.radio.franceinter.android.domain.article.ArticleRepository
import com.talviren.radio.franceinter.android.domain.batteryoptimizations.BatteryOptimizationsRepository
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.device.DeviceRepository
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowRepository
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository
import com.talviren.radio.franceinter.android.domain.interaction.InteractionRepository
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentRepository
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository
import com.talviren.radio.franceinter.android.domain.station.StationRepository
import com.talviren.radio.franceinter.android.domain.track.TrackInteractionRepository

import dagger.Module
import dagger.Provides

import io.didomi.sdk.Didomi

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * The [DataModule] binds the implementations to their interfaces for the datastores and
 * repositories.
 * It also instantiates the [AppDatabase] to handle the local save.
 */
@Module
class DataModule {

    // ---- Datastore
    @Provides
    @Singleton
    fun provideActualityDatastore(
        mock: MockActualityDatastore,
        cruiser: CruiserActualityDatastore,
    ): ActualityDatastore = cruiser

    /**
     * Returns the Cruiser implementation, so every ArticleDatastore consumer talks to it. Because
     * the singleton scope caches whatever is returned, returning the other argument would switch
     * all consumers at once.
     */
    @Provides
    @Singleton
    fun provideArticleDatastore(
        mock: MockArticleDatastore,
        cruiser: CruiserArticleDatastore,
    ): ArticleDatastore = cruiser

    /**
     * Follows the same pattern as the article binding: DiffusionDatastore resolves to the Cruiser
     * class.
     */
    @Provides
    @Singleton
    fun provideDiffusionDatastore(
        mock: MockDiffusionDatastore,
        cruiser: CruiserDiffusionDatastore,
    ): DiffusionDatastore = cruiser

    /**
     * ShowDatastore resolves to the Cruiser class, and one cached instance is shared across the
     * graph.
     */
    @Provides
    @Singleton
    fun provideShowDatastore(
        mock: MockShowDatastore,
        cruiser: CruiserShowDatastore,
    ): ShowDatastore = cruiser

    /**
     * StationDatastore resolves to the Cruiser class, and one cached instance is shared across the
     * graph.
     */
    @Provides
    @Singleton
    fun provideStationDatastore(
        mock: MockStationDatastore,
        cruiser: CruiserStationDatastore,
    ): StationDatastore = cruiser

    /**
     * RestrictContentDatastore has a single implementation and no alternative argument, so this is
     * a plain interface-to-class binding.
     */
    @Provides
    @Singleton
    fun provideRestrictContentDatastore(
        restrictContentDatastoreImpl: RestrictContentDatastoreImpl,
    ): RestrictContentDatastore = restrictContentDatastoreImpl

    /**
     * LiveMetadataDatastore resolves to the Cruiser class under the same pattern.
     */
    @Provides
    @Singleton
    fun provideLiveMetadataDatastore(
        mock: MockLiveMetadataDatastore,
        cruiser: CruiserLiveMetadataDatastore,
    ): LiveMetadataDatastore = cruiser

    /**
     * SearchDatastore resolves to the Cruiser class under the same pattern.
     */
    @Provides
    @Singleton
    fun provideSearchDatastore(
        mock: MockSearchDatastore,
        cruiser: CruiserSearchDatastore,
    ): SearchDatastore = cruiser

    /**
     * StepDatastore resolves to the Cruiser class under the same pattern.
     */
    @Provides
    @Singleton
    fun provideStepDatastore(
        mock: MockStepDatastore,
        cruiser: CruiserStepDatastore,
    ): StepDatastore = cruiser

    /**
     * This is the last datastore binding, and like the others it resolves to the Cruiser class.
     */
    @Provides
    @Singleton
    fun provideHighlightDatastore(
            mock: MockHighlightDatastore,
            cruiser: CruiserHighlightDatastore,
    ): HighlightDatastore = cruiser

    // ---- Repository
    @Provides
    @Singleton
    fun provideBuildConfigRepository(
        releaseBuildConfigRepository: ReleaseBuildConfig,
        debugBuildConfigRepository: DebugAppBuildConfig,
    ): BuildConfigRepository = releaseBuildConfigRepository

    /**
     * From here to the device binding, each provider takes exactly one data-layer class and
     * returns it typed as its domain interface, so domain code depends only on the interface.
     */
    @Provides
    @Singleton
    fun provideInteractionRepository(
        interactionDataRepository: InteractionDataRepository,
    ): InteractionRepository = interactionDataRepository

    @Provides
    @Singleton
    fun provideHistoryRepository(
        historyDataRepository: HistoryDataRepository,
    ): HistoryRepository = historyDataRepository

    @Provides
    @Singleton
    fun provideArticleRepository(
        articleDataRepository: ArticleDataRepository,
    ): ArticleRepository = articleDataRepository

    @Provides
    @Singleton
    fun provideAlarmsRepository(
        alarmDataRepository: AlarmDataRepository,
    ): AlarmsRepository = alarmDataRepository

    /**
     * Dagger matches bindings by return type, not method name, so this binds
     * FavouriteShowRepository.
     */
    @Provides
    @Singleton
    fun provideFavouriteRepository(
        favouriteShowDataRepository: FavouriteShowDataRepository,
    ): FavouriteShowRepository = favouriteShowDataRepository

    @Provides
    @Singleton
    fun provideStationRepository(
        stationDataRepository: StationDataRepository,
    ): StationRepository = stationDataRepository

    /**
     * Binds the ServerClockRepository interface, even though the method name ends in
     * DataRepository.
     */
    @Provides
    @Singleton
    fun provideServerClockDataRepository(
        serverClockDataRepository: ServerClockDataRepository,
    ): ServerClockRepository = serverClockDataRepository

    /**
     * Despite the method name, this binds RestrictContentRepository. Dagger ignores the name, so
     * only the return type matters.
     */
    @Provides
    @Singleton
    fun provideAbTestDataRepository(
        restrictContentDataRepository: RestrictContentDataRepository,
    ): RestrictContentRepository = restrictContentDataRepository

    @Provides
    @Singleton
    fun provideTrackingInteractionRepository(
        trackInteractionDataRepository: TrackInteractionDataRepository,
    ): TrackInteractionRepository = trackInteractionDataRepository

    @Provides
    @Singleton
    fun provideBatchRepository(
        batchDataRepository: BatchDataRepository,
    ): BatchRepository = batchDataRepository

    /**
     * The RgpdRepository interface resolves to RgpdRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideRgpdRepository(
        rgpdRepositoryImpl: RgpdRepositoryImpl,
    ): RgpdRepository = rgpdRepositoryImpl

    @Provides
    @Singleton
    fun provideBatteryOptimizationsRepository(
        batteryOptimizationsDataRepository: BatteryOptimizationsDataRepository,
    ): BatteryOptimizationsRepository = batteryOptimizationsDataRepository

    /**
     * Written as an expression body but it is the same one-argument binding as the ones above.
     */
    @Provides
    @Singleton
    fun provideDeviceRepository(deviceDataRepository: DeviceDataRepository): DeviceRepository =
        deviceDataRepository

    // ---- Database
    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, ROOM_INTER_DEFAULT_DATABASE_NAME)
            .build()

    /**
     * Builds HistoryDatastore directly from the DAO of the singleton AppDatabase provided just
     * above, so it shares that one database. Since Room is built without allowMainThreadQueries, a
     * blocking DAO query on the main thread throws.
     */
    @Provides
    @Singleton
    fun provideHistoryDatastore(
        appDatabase: AppDatabase,
    ): HistoryDatastore = HistoryDatastore(appDatabase.diffusionHistoryDao())

    // ---- Miscellaneous
    @Provides
    @Singleton
    fun provideOkHttp(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(CONNECT_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
        .readTimeout(READ_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
        .build()

    /**
     * Provides one shared Gson with default settings; no custom type adapters or naming policy are
     * registered here.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * FirebaseAnalytics.getInstance already returns a process-wide instance, so the singleton
     * scope only caches that reference.
     */
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    /**
     * Didomi.getInstance takes no context and returns the SDK's own singleton; this provider does
     * not initialize it.
     */
    @Provides
    @Singleton
    fun provideDidomi(): Didomi = Didomi.getInstance()

    @Provides
    @Singleton
    @ExternalApiBaseUrl
    fun provideExternalApiBaseUrl(buildConfigRepository: BuildConfigRepository): String =
        buildConfigRepository.getExternalApiEndPoint()

    /**
     * Holds the constants that feed the database and HTTP client providers.
     */
    companion object {
        // Room uses this name as the database file name. Renaming it makes Room open a new, empty
        // file and leaves the existing data behind.
        private const val ROOM_INTER_DEFAULT_DATABASE_NAME = "inter-database"

        // provideOkHttp reads this and converts it to Long for OkHttp's timeout API; it allows 5
        // seconds to establish a connection. Unlike the database name it is public, so it can be
        // read outside this class.
        const val CONNECT_TIME_OUT_SECONDS = 5
        // Sets the longest gap allowed between bytes while reading a response, at 10 seconds. It
        // bounds each read, not the whole call, so a slow but steady download does not time out.
        const val READ_TIME_OUT_SECONDS = 10
    }
}
