/*
 * Builds the domain-layer objects of the radio app for a Dagger graph and binds repository and
 * datastore interfaces to the implementations they are served by. Each provider is scoped as a
 * singleton, so every consumer in the same component shares one instance of, for example, the
 * EventBus-driven domains or ConnectivityDomain. Dagger resolves the dependencies of each provider
 * from its parameter types, so the order of declarations here has no effect on build order.
 * Several domains are built from others provided here: analytics, app context and player all take
 * the same ConnectivityDomain, the player also takes StepDomain, and live metadata refresh is
 * wired through WorkManager into RefreshLiveMetadataWorker.Manager.
 */
package com.talviren.radio.franceinter.android.domain

import android.content.Context
import android.content.pm.PackageManager

import androidx.work.WorkManager

import com.atinternet.tracker.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.soltebex.SolteBexFactory
import com.talviren.android.kirbytracker.KirbyTracker
import com.talviren.player.PlayerConnector
import com.talviren.radio.franceinter.android.data.abtest.ABTestDataRepository
import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore
import com.talviren.radio.franceinter.android.data.appcontext.AppContextDatastore
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore
import com.talviren.radio.franceinter.android.data.communication.CommunicationDataRepository
import com.talviren.radio.franceinter.android.data.preferences.PreferencesDataRepository
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDataRepository
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore
import com.talviren.radio.franceinter.android.data.embed.EmbedDatastore
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDataRepository
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore
import com.talviren.radio.franceinter.android.data.path.PathDatastore
import com.talviren.radio.franceinter.android.data.preferences.PreferencesDatastoreImpl
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import com.talviren.radio.franceinter.android.data.setting.SettingDatastore
import com.talviren.radio.franceinter.android.data.show.ShowDatastore
import com.talviren.radio.franceinter.android.data.show.ShowRepositoryImpl
import com.talviren.radio.franceinter.android.data.station.StationDataRepository
import com.talviren.radio.franceinter.android.data.step.StepDatastore
import com.talviren.radio.franceinter.android.domain.abtest.ABTestRepository
import com.talviren.radio.franceinter.android.domain.actuality.ActualityUseCase
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain
import com.talviren.radio.franceinter.android.domain.analytic.batch.BatchRepository
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker
import com.talviren.radio.franceinter.android.domain.analytic.tracker.FirebaseEventTracker
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.cast.CastDomain
import com.talviren.radio.franceinter.android.domain.communication.CommunicationRepository
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.embedblacklist.EmbedDomain
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.FavoritesUseCase
import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain
import com.talviren.radio.franceinter.android.domain.history.HistoryDomain
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository
import com.talviren.radio.franceinter.android.domain.interaction.InteractionRepository
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataRepository
import com.talviren.radio.franceinter.android.domain.livemetadata.mapper.LiveMetadataMapper
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StartRefreshLiveMetadataUseCase
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StopRefreshLiveMetadataUseCase
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker
import com.talviren.radio.franceinter.android.domain.onboarding.OnBoardingDomain
import com.talviren.radio.franceinter.android.domain.packageinfo.PackageInfoDomain
import com.talviren.radio.franceinter.android.domain.path.PathDomain
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesRepository
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository
import com.talviren.radio.franceinter.android.domain.show.ShowRepository
import com.talviren.radio.franceinter.android.domain.station.StationDomain
import com.talviren.radio.franceinter.android.domain.station.StationRepository
import com.talviren.radio.franceinter.android.domain.step.CruiserStepDomain
import com.talviren.radio.franceinter.android.domain.step.StepDomain
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.service.player.PlaylistDatastore
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider

import dagger.Module
import dagger.Provides

import fr.talviren.alarm.RfAlarmManager

import javax.inject.Singleton

import org.greenrobot.eventbus.EventBus

/**
 * Dagger keys each binding by its return type, so a second provider returning any type already
 * bound here, or in another module of the same component, fails at compile time with a duplicate
 * binding error; the function names themselves carry no meaning for the graph.
 */
@Module
class DomainModule {

    /**
     * The single AnalyticDomain receives the same ConnectivityDomain and FavouriteShowDatastore
     * instances that other singletons in this module receive, so state kept by those objects is
     * shared rather than duplicated.
     */
    @Provides
    @Singleton
    fun provideAnalyticDomain(
        context: Context,
        eventBus: EventBus,
        connectivityDomain: ConnectivityDomain,
        showDatastore: ShowDatastore,
        diffusionDatastore: DiffusionDatastore,
        articleDatastore: ArticleDatastore,
        tracker: Tracker,
        firebaseAnalytics: FirebaseAnalytics,
        crashlyticsTracker: CrashlyticsTracker,
        firebaseEventTracker: FirebaseEventTracker,
        kirbyTracker: KirbyTracker,
        favouriteShowDatastore: FavouriteShowDatastore,
    ): AnalyticDomain {
        // Arguments are passed by position, so they must stay in the exact order of the
        // AnalyticDomain constructor; several are datastores of different types, so a wrong order
        // fails at compile time rather than silently.
        return AnalyticDomain(
            context,
            eventBus,
            connectivityDomain,
            showDatastore,
            diffusionDatastore,
            articleDatastore,
            tracker,
            firebaseAnalytics,
            crashlyticsTracker,
            firebaseEventTracker,
            kirbyTracker,
            favouriteShowDatastore,
        )
    }

    /**
     * AppContextDomain depends on ConnectivityDomain, which Dagger creates first through
     * provideConnectivityDomain because of this parameter.
     */
    @Provides
    @Singleton
    fun provideAppContextDomain(
        context: Context,
        eventBus: EventBus,
        appContextDatastore: AppContextDatastore,
        connectivityDomain: ConnectivityDomain,
    ): AppContextDomain {
        return AppContextDomain(context, eventBus, appContextDatastore, connectivityDomain)
    }

    /**
     * CastDomain needs only the Context and EventBus, so it can be created independently of every
     * other domain here.
     */
    @Provides
    @Singleton
    fun provideCastDomain(context: Context, eventBus: EventBus): CastDomain {
        return CastDomain(context, eventBus)
    }

    /**
     * Binds the CommunicationRepository interface to the data-layer instance by returning it
     * unchanged, so no wrapper object is created; consumers asking for either type get the same
     * singleton only if the implementation is itself scoped the same way.
     */
    @Provides
    @Singleton
    fun provideCommunicationRepository(
        communicationDataRepository: CommunicationDataRepository,
    ): CommunicationRepository {
        return communicationDataRepository
    }

    /**
     * One ConnectivityDomain serves analytics, app context and player; because it is a singleton,
     * all three observe the same connectivity state and EventBus.
     */
    @Provides
    @Singleton
    fun provideConnectivityDomain(context: Context, eventBus: EventBus): ConnectivityDomain {
        return ConnectivityDomain(context, eventBus)
    }

    /**
     * Interface binding with the same pattern as the other repository providers; HeadlineDomain,
     * PlayerDomain and StepDomain all resolve DiffusionRepository through here.
     */
    @Provides
    @Singleton
    fun provideDiffusionRepository(
        diffusionDataRepository: DiffusionDataRepository,
    ): DiffusionRepository {
        return diffusionDataRepository
    }

    /**
     * EmbedDomain combines the remote EmbedDatastore with the LocalEmbedDatastore, both injected
     * from elsewhere in the graph.
     */
    @Provides
    @Singleton
    fun provideEmbedDomain(
        eventBus: EventBus,
        embedDatastore: EmbedDatastore,
        localEmbedDatastore: LocalEmbedDatastore,
    ): EmbedDomain {
        return EmbedDomain(eventBus, embedDatastore, localEmbedDatastore)
    }

    @Provides
    @Singleton
    fun provideFavouriteShowDomain(
        eventBus: EventBus,
        favouriteShowDatastore: FavouriteShowDatastore,
    ): FavouriteShowDomain {
        return FavouriteShowDomain(eventBus, favouriteShowDatastore)
    }

    /**
     * HeadlineDomain draws on history, diffusion, show, server clock and remote config sources,
     * all resolved by type from the graph.
     */
    @Provides
    @Singleton
    fun provideHeadlineDomain(
        context: Context,
        highlightDatastore: HighlightDatastore,
        actualityUseCase: ActualityUseCase,
        actualityDatastore: ActualityDatastore,
        buildConfigRepository: BuildConfigRepository,
        serverClockRepository: ServerClockRepository,
        remoteConfigDatastore: RemoteConfigDatastore,
        historyRepository: HistoryRepository,
        diffusionRepository: DiffusionRepository,
        interactionRepository: InteractionRepository,
        showRepository: ShowRepository,
    ): HeadlineDomain {
        // Named arguments bind each value to the constructor parameter of the same name, so
        // reordering the HeadlineDomain constructor does not break this call, while renaming a
        // parameter there does.
        return HeadlineDomain(
            context = context,
            highlightDatastore = highlightDatastore,
            actualityUseCase = actualityUseCase,
            actualityDatastore = actualityDatastore,
            buildConfigRepository = buildConfigRepository,
            serverClockRepository = serverClockRepository,
            remoteConfigDatastore = remoteConfigDatastore,
            historyRepository = historyRepository,
            diffusionRepository = diffusionRepository,
            interactionRepository = interactionRepository,
            showRepository = showRepository,
        )
    }

    /**
     * HistoryDatastore is also injected directly into PlayerDomain, so both domains read and write
     * through the same datastore instance whenever that datastore is scoped once.
     */
    @Provides
    @Singleton
    fun provideHistoryDomain(historyDatastore: HistoryDatastore, eventBus: EventBus): HistoryDomain {
        return HistoryDomain(historyDatastore, eventBus)
    }

    /**
     * The refresh worker manager comes from provideRefreshMetadataWorker, which in turn needs the
     * WorkManager from provideWorkManager, so building this domain pulls in WorkManager
     * initialisation.
     */
    @Provides
    @Singleton
    fun provideLiveMetadataDomain(
        context: Context,
        eventBus: EventBus,
        communicationUseCase: CommunicationUseCase,
        liveMetadataRepository: LiveMetadataRepository,
        refreshWorker: RefreshLiveMetadataWorker.Manager,
        liveMetaDataMetadataMapper: LiveMetadataMapper,
    ): LiveMetadataDomain {
        // Positional arguments, so the order must match the LiveMetadataDomain constructor
        // exactly.
        return LiveMetadataDomain(
            context,
            eventBus,
            communicationUseCase,
            liveMetadataRepository,
            refreshWorker,
            liveMetaDataMetadataMapper,
        )
    }

    /**
     * Binds LiveMetadataRepository to its data implementation; LiveMetadataDomain receives it
     * through this binding.
     */
    @Provides
    @Singleton
    fun provideLiveMetadataRepository(
        liveMetadataDataRepository: LiveMetadataDataRepository,
    ): LiveMetadataRepository {
        return liveMetadataDataRepository
    }

    /**
     * Return type is inferred as SolteBexFactory, so the binding key is the concrete class.
     */
    @Provides
    @Singleton
    fun provideSolteBexFactory(context: Context) = SolteBexFactory(context)

    /**
     * OnBoardingDomain reads its state through the PreferencesDatastore interface bound by
     * providePreferencesDatastore below.
     */
    @Provides
    @Singleton
    fun provideOnBoardingDomain(preferencesDatastore: PreferencesDatastore): OnBoardingDomain {
        return OnBoardingDomain(preferencesDatastore)
    }

    /**
     * PackageManager must be bound in another module of the component, since nothing here provides
     * it.
     */
    @Provides
    @Singleton
    fun providePackageInfoDomain(packageManager: PackageManager): PackageInfoDomain {
        return PackageInfoDomain(packageManager)
    }

    /**
     * PathDomain pairs the EventBus with PathDatastore; like the other EventBus domains it shares
     * the single bus instance.
     */
    @Provides
    @Singleton
    fun providePathDomain(
        eventBus: EventBus,
        pathDatastore: PathDatastore,
    ): PathDomain {
        return PathDomain(eventBus, pathDatastore)
    }

    /**
     * PlayerDomain has the widest dependency set in this module; the order of these parameters is
     * irrelevant to Dagger, which matches them by type.
     */
    @Provides
    @Singleton
    fun providePlayerDomain(
        context: Context,
        eventBus: EventBus,
        playableItemMetadataBuilder: PlayableItemMetadataBuilder,
        playerConnector: PlayerConnector,
        mediaProvider: CustomMediaProvider,
        historyDatastore: HistoryDatastore,
        diffusionDatastore: DiffusionDatastore,
        stationRepository: StationRepository,
        settingDatastore: SettingDatastore,
        favoritesUseCase: FavoritesUseCase,
        stepDomain: StepDomain,
        connectivityDomain: ConnectivityDomain,
        serverClockRepository: ServerClockRepository,
        playlistRepository: PlaylistDatastore,
        rgpdRepository: RgpdRepository,
        batchRepository: BatchRepository,
        debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
        startRefreshLiveMetadataUseCase: StartRefreshLiveMetadataUseCase,
        stopRefreshLiveMetadataUseCase: StopRefreshLiveMetadataUseCase,
        diffusionRepository: DiffusionRepository
    ): PlayerDomain {
        // The first seventeen arguments are positional and must follow the PlayerDomain
        // constructor order, which places diffusionRepository directly after batchRepository even
        // though it is the last parameter above; the three use cases after it are passed by name,
        // so only their names must match.
        return PlayerDomain(
            context,
            eventBus,
            playableItemMetadataBuilder,
            playerConnector,
            mediaProvider,
            historyDatastore,
            diffusionDatastore,
            stationRepository,
            settingDatastore,
            favoritesUseCase,
            stepDomain,
            connectivityDomain,
            serverClockRepository,
            playlistRepository,
            rgpdRepository,
            batchRepository,
            diffusionRepository,
            debugAppBuildConfigUseCase = debugAppBuildConfigUseCase,
            startRefreshLiveMetadataUseCase = startRefreshLiveMetadataUseCase,
            stopRefreshLiveMetadataUseCase = stopRefreshLiveMetadataUseCase,
        )
    }

    /**
     * Binds the PreferencesDatastore interface directly to PreferencesDatastoreImpl, so
     * OnBoardingDomain uses that class without depending on it by name.
     */
    @Provides
    @Singleton
    fun providePreferencesDatastore(
        preferencesDataRepository: PreferencesDatastoreImpl,
    ): PreferencesDatastore {
        return preferencesDataRepository
    }

    /**
     * Interface-to-implementation binding for the one-time prompts' state.
     */
    @Provides
    @Singleton
    fun providePreferencesRepository(
        preferencesDataRepository: PreferencesDataRepository,
    ): PreferencesRepository {
        return preferencesDataRepository
    }

    /**
     * The inferred return type RefreshLiveMetadataWorker.Manager is the exact type
     * LiveMetadataDomain asks for, so changing this expression to build a subtype or supertype
     * would change the binding key.
     */
    @Provides
    @Singleton
    fun provideRefreshMetadataWorker(workManager: WorkManager) = RefreshLiveMetadataWorker.Manager(workManager)

    /**
     * WorkManager.getInstance(context) returns the process-wide WorkManager and requires
     * WorkManager to be initialised, either by its default startup or by custom configuration,
     * before this provider runs.
     */
    @Provides
    @Singleton
    fun provideWorkManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    /**
     * Interface binding for A/B test access, returning the data repository unchanged.
     */
    @Provides
    @Singleton
    fun provideABTestRepository(
        abTestDataRepository: ABTestDataRepository,
    ): ABTestRepository {
        return abTestDataRepository
    }

    /**
     * Singleton scope means RfAlarmManager.newInstance is called at most once per component, so
     * every consumer schedules through the same manager.
     */
    @Provides
    @Singleton
    fun provideAlarmManager(context: Context): RfAlarmManager {
        return RfAlarmManager.newInstance(context)
    }

    /**
     * Expression-bodied binding with an explicit return type, so the key is the ShowRepository
     * interface rather than ShowRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideShowRepository(showRepositoryImpl: ShowRepositoryImpl): ShowRepository =
        showRepositoryImpl

    /**
     * Marked internal, so it is visible only within this Kotlin module, which is where the
     * Dagger-generated code that calls it is produced.
     */
    @Provides
    @Singleton
    internal fun provideStationDomain(
        eventBus: EventBus,
        stationDataRepository: StationDataRepository,
    ): StationDomain {
        return StationDomain(eventBus, stationDataRepository)
    }


    /**
     * StepDomain consumers, including PlayerDomain, receive a CruiserStepDomain; unlike
     * HeadlineDomain and PlayerDomain, which use ServerClockRepository, it takes
     * ServerClockDatastore, and its StepDto.Mapper must be provided elsewhere in the graph.
     */
    @Provides
    @Singleton
    fun provideStepDomain(
        diffusionRepository: DiffusionRepository,
        buildConfigRepository: BuildConfigRepository,
        stepDatastore: StepDatastore,
        serverClockDatastore: ServerClockDatastore,
        stepDtoMapper: StepDto.Mapper
    ): StepDomain = CruiserStepDomain(
        diffusionRepository,
        buildConfigRepository,
        stepDatastore,
        serverClockDatastore,
        stepDtoMapper
    )
}
