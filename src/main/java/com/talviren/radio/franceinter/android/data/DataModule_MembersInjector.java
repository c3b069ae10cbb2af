/*
 * Runs a fixed list of a DataModule's provide methods against one module instance, feeding each
 * one arguments from a set of Dagger providers. The constructor, or create, only stores eighteen
 * providers. injectMembers then walks a fixed sequence of calls. For each call it fetches the
 * arguments with get() at that moment and passes them to a static helper, which forwards to the
 * matching method on the module. injectMembers keeps none of the helpers' results, so the sequence
 * leaves behind only whatever the provide methods themselves do to the module.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.access.local.AppDatabase;
import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.access.webservice.LiveCruiser;
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore;
import com.talviren.radio.franceinter.android.data.alarm.AlarmDataRepository;
import com.talviren.radio.franceinter.android.data.appcontext.AppContextDatastore;
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;
import com.talviren.radio.franceinter.android.data.communication.CommunicationDatastore;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.dynamicblock.DynamicBlockDatastore;
import com.talviren.radio.franceinter.android.data.embed.EmbedDatastore;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;
import com.talviren.radio.franceinter.android.data.history.HistoryDataRepository;
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore;
import com.talviren.radio.franceinter.android.data.ligatus.LigatusDatastore;
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDataRepository;
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDatastore;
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
import com.talviren.radio.franceinter.android.data.standby.StandbyDatastore;
import com.talviren.radio.franceinter.android.data.station.StationDataRepository;
import com.talviren.radio.franceinter.android.data.station.StationDatastore;
import com.talviren.radio.franceinter.android.data.step.StepDatastore;
import com.talviren.radio.franceinter.android.data.track.TrackDatastore;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsRepository;
import com.talviren.radio.franceinter.android.domain.device.DeviceRepository;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository;
import com.talviren.radio.franceinter.android.domain.station.StationRepository;
import com.talviren.radio.franceinter.android.service.player.PlaylistRepository;

import dagger.MembersInjector;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one provider per dependency type the listed provide methods need. A type used by several
 * methods, such as Context, comes from the same provider each time, through a separate get() call
 * at each use.
 */
public final class DataModule_MembersInjector implements MembersInjector<DataModule> {
  /**
   * injectMembers calls get() on this provider once per argument, at many separate call sites,
   * rather than once up front. Whether those calls return the same Context depends on the provider
   * supplied.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  /**
   * Feeds seven calls: the popular search, ligatus, rating, diffusion, embed and pad datastores,
   * and the live metadata data repository.
   */
  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Used by the largest group of calls: the show, station, step, diffusion, actuality, article,
   * path, search, highlight, pad and track datastores. Each call site calls get() separately.
   */
  private final Provider<PublicCruiser> publicCruiserProvider;

  /**
   * Supplies the AppDatabase passed to provideHistoryDatastore. It is separate from the
   * provideAppDatabase call that opens injectMembers.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the DefaultSharedPreferencesManager argument of both provideSettingDatastore and
   * provideRgpdRepository, with one get() for each of those calls.
   */
  private final Provider<DefaultSharedPreferencesManager> defaultSharedPreferencesManagerAndSharedPreferencesManagerProvider;

  /**
   * Feeds every call that takes a plain SharedPreferencesManager: the app context, communication,
   * standby, favourite show, server clock, local embed, search and pad datastores.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<StationDataRepository> stationDataRepositoryProvider;

  private final Provider<LiveCruiser> liveCruiserProvider;

  private final Provider<LiveMetadataDatastore> liveMetadataDatastoreProvider;

  private final Provider<AlarmDataRepository> alarmDataRepositoryProvider;

  private final Provider<Didomi> didomiProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<HistoryDataRepository> historyDataRepositoryProvider;

  /**
   * Only stores the providers and calls no get(), so nothing is built or looked up until
   * injectMembers runs. Arguments are positional, and each must match the field it is assigned to.
   */
  public DataModule_MembersInjector(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<PublicCruiser> publicCruiserProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Gson> gsonProvider,
      Provider<DefaultSharedPreferencesManager> defaultSharedPreferencesManagerAndSharedPreferencesManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<StationDataRepository> stationDataRepositoryProvider,
      Provider<LiveCruiser> liveCruiserProvider,
      Provider<LiveMetadataDatastore> liveMetadataDatastoreProvider,
      Provider<AlarmDataRepository> alarmDataRepositoryProvider, Provider<Didomi> didomiProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<HistoryDataRepository> historyDataRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.publicCruiserProvider = publicCruiserProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.gsonProvider = gsonProvider;
    this.defaultSharedPreferencesManagerAndSharedPreferencesManagerProvider = defaultSharedPreferencesManagerAndSharedPreferencesManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.stationDataRepositoryProvider = stationDataRepositoryProvider;
    this.liveCruiserProvider = liveCruiserProvider;
    this.liveMetadataDatastoreProvider = liveMetadataDatastoreProvider;
    this.alarmDataRepositoryProvider = alarmDataRepositoryProvider;
    this.didomiProvider = didomiProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.historyDataRepositoryProvider = historyDataRepositoryProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor; it adds no checks and
   * returns a new injector.
   */
  public static MembersInjector<DataModule> create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<PublicCruiser> publicCruiserProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Gson> gsonProvider,
      Provider<DefaultSharedPreferencesManager> defaultSharedPreferencesManagerAndSharedPreferencesManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<StationDataRepository> stationDataRepositoryProvider,
      Provider<LiveCruiser> liveCruiserProvider,
      Provider<LiveMetadataDatastore> liveMetadataDatastoreProvider,
      Provider<AlarmDataRepository> alarmDataRepositoryProvider, Provider<Didomi> didomiProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<HistoryDataRepository> historyDataRepositoryProvider) {
    return new DataModule_MembersInjector(contextProvider, eventBusProvider, serverClockDatastoreProvider, remoteConfigDatastoreProvider, firebaseRemoteConfigProvider, publicCruiserProvider, appDatabaseProvider, gsonProvider, defaultSharedPreferencesManagerAndSharedPreferencesManagerProvider, sharedPreferencesManagerProvider, okHttpClientProvider, stationDataRepositoryProvider, liveCruiserProvider, liveMetadataDatastoreProvider, alarmDataRepositoryProvider, didomiProvider, firebaseAnalyticsProvider, historyDataRepositoryProvider);
  }

  /**
   * Calls the module's provide methods in this fixed order, fetching each call's arguments just
   * before it. The order decides when each provider's get() runs. If any get() or provide call
   * throws, none of the later calls happen and the module keeps only the effects of the earlier
   * ones. The results are dropped, so code that needs an object built here must get it some other
   * way.
   */
  @Override
  public void injectMembers(DataModule instance) {
    // provideAppDatabase runs first, but provideHistoryDatastore later gets its AppDatabase from
    // appDatabaseProvider, not from this call.
    injectProvideAppDatabase(instance, contextProvider.get());
    // Both cruisers take a Context, an EventBus and a ServerClockDatastore. The
    // ServerClockDatastore comes from its provider, ahead of the provideServerClockDatastore call
    // further down.
    injectProvidePublicCruiser(instance, contextProvider.get(), eventBusProvider.get(), serverClockDatastoreProvider.get());
    injectProvideLiveCruiser(instance, contextProvider.get(), eventBusProvider.get(), serverClockDatastoreProvider.get());
    injectProvideSharedPreferencesManager(instance, contextProvider.get());
    injectProvideDefaultSharedPreferencesManager(instance, contextProvider.get());
    // These three datastores get a RemoteConfigDatastore from remoteConfigDatastoreProvider before
    // provideRemoteConfigDatastore is called below, so the later call does not feed them.
    injectProvidePopularSearchDatastore(instance, remoteConfigDatastoreProvider.get());
    injectProvideLigatusDatastore(instance, remoteConfigDatastoreProvider.get());
    injectProvideRatingDatastore(instance, remoteConfigDatastoreProvider.get());
    // Builds the remote config datastore from Firebase Remote Config and a Context; the two
    // parameters have different types, so swapping them would not compile.
    injectProvideRemoteConfigDatastore(instance, firebaseRemoteConfigProvider.get(), contextProvider.get());
    injectProvideShowDatastore(instance, publicCruiserProvider.get());
    injectProvideHistoryDatastore(instance, appDatabaseProvider.get());
    injectProvideStationDatastore(instance, publicCruiserProvider.get());
    injectProvideStepDatastore(instance, publicCruiserProvider.get(), contextProvider.get(), gsonProvider.get());
    // The settings datastore gets the DefaultSharedPreferencesManager from the combined provider,
    // not the SharedPreferencesManager provider used by the calls below.
    injectProvideSettingDatastore(instance, contextProvider.get(), defaultSharedPreferencesManagerAndSharedPreferencesManagerProvider.get());
    injectProvideDiffusionDatastore(instance, publicCruiserProvider.get(), remoteConfigDatastoreProvider.get());
    injectProvideActualityDatastore(instance, publicCruiserProvider.get());
    injectProvideArticleDatastore(instance, publicCruiserProvider.get());
    injectProvideAppContextDatastore(instance, sharedPreferencesManagerProvider.get());
    // The communication datastore takes Gson, OkHttpClient and SharedPreferencesManager, each from
    // its own provider, not from the provideGson or provideOkHttp calls made later.
    injectProvideCommunicationDatastore(instance, gsonProvider.get(), okHttpClientProvider.get(), sharedPreferencesManagerProvider.get());
    // The domain StationRepository is handed the data-layer StationDataRepository.
    // AlarmsRepository and HistoryRepository follow the same pattern further down.
    injectProvideStationRepository(instance, stationDataRepositoryProvider.get());
    injectProvideStandbyDatastore(instance, sharedPreferencesManagerProvider.get());
    injectProvideFavouriteShowDatastore(instance, sharedPreferencesManagerProvider.get());
    // By this point both cruisers have already received a ServerClockDatastore from
    // serverClockDatastoreProvider, so this call does not feed them.
    injectProvideServerClockDatastore(instance, sharedPreferencesManagerProvider.get());
    // Takes Context, Gson and OkHttpClient straight from providers, so it does not depend on
    // provideGson or provideOkHttp having run first.
    injectProvideDynamicBlockDatastore(instance, contextProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
    injectProvideEmbedDatastore(instance, remoteConfigDatastoreProvider.get());
    injectProvideLocalEmbedDatastore(instance, sharedPreferencesManagerProvider.get());
    injectProvidePathDatastore(instance, publicCruiserProvider.get());
    injectProvideSearchDatastore(instance, publicCruiserProvider.get(), sharedPreferencesManagerProvider.get());
    injectProvideHighlightDatastore(instance, contextProvider.get(), publicCruiserProvider.get(), gsonProvider.get());
    // Pad is the only datastore here built from three different sources: the public cruiser,
    // shared preferences and remote config.
    injectProvidePadDatastore(instance, publicCruiserProvider.get(), sharedPreferencesManagerProvider.get(), remoteConfigDatastoreProvider.get());
    injectProvideTrackDatastore(instance, publicCruiserProvider.get());
    // provideOkHttp runs after the calls that took an OkHttpClient, but those got theirs from
    // okHttpClientProvider, so this position does not change their arguments.
    injectProvideOkHttp(instance, contextProvider.get());
    injectProvideFirebaseAnalytics(instance, contextProvider.get());
    // provideGson takes no arguments, so no provider is queried for this call.
    injectProvideGson(instance);
    injectProvidePlaylistRepository(instance, contextProvider.get());
    // Live metadata is linked only through providers. The datastore is built from a LiveCruiser,
    // while the data repository takes its LiveMetadataDatastore from a provider, not from this
    // call's result.
    injectProvideLiveMetadataDatastore(instance, liveCruiserProvider.get());
    injectProvideLiveMetadataDataRepository(instance, liveMetadataDatastoreProvider.get(), remoteConfigDatastoreProvider.get());
    injectProvidePreferencesDataRepository(instance, contextProvider.get());
    injectProvideDeviceRepository(instance, contextProvider.get());
    injectProvideAlarmsRepository(instance, alarmDataRepositoryProvider.get());
    // provideDidomi takes no arguments. The Didomi used by provideRgpdRepository on the next line
    // comes from didomiProvider.
    injectProvideDidomi(instance);
    // Combines the DefaultSharedPreferencesManager, Didomi and FirebaseAnalytics, each fetched
    // from its own provider at this call.
    injectProvideRgpdRepository(instance, defaultSharedPreferencesManagerAndSharedPreferencesManagerProvider.get(), didomiProvider.get(), firebaseAnalyticsProvider.get());
    injectProvideHistoryRepository(instance, historyDataRepositoryProvider.get());
  }

  /**
   * Each static helper below forwards straight to the DataModule method of the same name and
   * returns its result unchanged, null included. Being public and static, a helper lets other code
   * run one provide method with arguments it supplies itself.
   */
  public static AppDatabase injectProvideAppDatabase(DataModule instance, Context app) {
    return instance.provideAppDatabase(app);
  }

  public static PublicCruiser injectProvidePublicCruiser(DataModule instance, Context context,
      EventBus bus, ServerClockDatastore serverClockDatastore) {
    return instance.providePublicCruiser(context, bus, serverClockDatastore);
  }

  public static LiveCruiser injectProvideLiveCruiser(DataModule instance, Context context,
      EventBus bus, ServerClockDatastore serverClockDatastore) {
    return instance.provideLiveCruiser(context, bus, serverClockDatastore);
  }

  public static SharedPreferencesManager injectProvideSharedPreferencesManager(DataModule instance,
      Context context) {
    return instance.provideSharedPreferencesManager(context);
  }

  public static DefaultSharedPreferencesManager injectProvideDefaultSharedPreferencesManager(
      DataModule instance, Context context) {
    return instance.provideDefaultSharedPreferencesManager(context);
  }

  public static PopularSearchDatastore injectProvidePopularSearchDatastore(DataModule instance,
      RemoteConfigDatastore remoteConfigDatastore) {
    return instance.providePopularSearchDatastore(remoteConfigDatastore);
  }

  public static LigatusDatastore injectProvideLigatusDatastore(DataModule instance,
      RemoteConfigDatastore remoteConfigDatastore) {
    return instance.provideLigatusDatastore(remoteConfigDatastore);
  }

  public static RatingDatastore injectProvideRatingDatastore(DataModule instance,
      RemoteConfigDatastore remoteConfigDatastore) {
    return instance.provideRatingDatastore(remoteConfigDatastore);
  }

  public static RemoteConfigDatastore injectProvideRemoteConfigDatastore(DataModule instance,
      FirebaseRemoteConfig firebaseRemoteConfig, Context context) {
    return instance.provideRemoteConfigDatastore(firebaseRemoteConfig, context);
  }

  public static ShowDatastore injectProvideShowDatastore(DataModule instance,
      PublicCruiser publicCruiser) {
    return instance.provideShowDatastore(publicCruiser);
  }

  public static HistoryDatastore injectProvideHistoryDatastore(DataModule instance,
      AppDatabase appDatabase) {
    return instance.provideHistoryDatastore(appDatabase);
  }

  public static StationDatastore injectProvideStationDatastore(DataModule instance,
      PublicCruiser publicCruiser) {
    return instance.provideStationDatastore(publicCruiser);
  }

  public static StepDatastore injectProvideStepDatastore(DataModule instance,
      PublicCruiser publicCruiser, Context app, Gson gson) {
    return instance.provideStepDatastore(publicCruiser, app, gson);
  }

  /**
   * Takes the DefaultSharedPreferencesManager type, matching what the combined provider yields.
   */
  public static SettingDatastore injectProvideSettingDatastore(DataModule instance, Context app,
      DefaultSharedPreferencesManager defaultSharedPreferencesManager) {
    return instance.provideSettingDatastore(app, defaultSharedPreferencesManager);
  }

  public static DiffusionDatastore injectProvideDiffusionDatastore(DataModule instance,
      PublicCruiser publicCruiser, RemoteConfigDatastore remoteConfigDatastore) {
    return instance.provideDiffusionDatastore(publicCruiser, remoteConfigDatastore);
  }

  public static ActualityDatastore injectProvideActualityDatastore(DataModule instance,
      PublicCruiser publicCruiser) {
    return instance.provideActualityDatastore(publicCruiser);
  }

  public static ArticleDatastore injectProvideArticleDatastore(DataModule instance,
      PublicCruiser publicCruiser) {
    return instance.provideArticleDatastore(publicCruiser);
  }

  public static AppContextDatastore injectProvideAppContextDatastore(DataModule instance,
      SharedPreferencesManager sharedPreferencesManager) {
    return instance.provideAppContextDatastore(sharedPreferencesManager);
  }

  public static CommunicationDatastore injectProvideCommunicationDatastore(DataModule instance,
      Gson gson, OkHttpClient okHttpClient, SharedPreferencesManager sharedPreferencesManager) {
    return instance.provideCommunicationDatastore(gson, okHttpClient, sharedPreferencesManager);
  }

  public static StationRepository injectProvideStationRepository(DataModule instance,
      StationDataRepository stationDataRepository) {
    return instance.provideStationRepository(stationDataRepository);
  }

  public static StandbyDatastore injectProvideStandbyDatastore(DataModule instance,
      SharedPreferencesManager sharedPreferencesManager) {
    return instance.provideStandbyDatastore(sharedPreferencesManager);
  }

  public static FavouriteShowDatastore injectProvideFavouriteShowDatastore(DataModule instance,
      SharedPreferencesManager sharedPreferencesManager) {
    return instance.provideFavouriteShowDatastore(sharedPreferencesManager);
  }

  public static ServerClockDatastore injectProvideServerClockDatastore(DataModule instance,
      SharedPreferencesManager sharedPreferencesManager) {
    return instance.provideServerClockDatastore(sharedPreferencesManager);
  }

  public static DynamicBlockDatastore injectProvideDynamicBlockDatastore(DataModule instance,
      Context context, Gson gson, OkHttpClient okHttpClient) {
    return instance.provideDynamicBlockDatastore(context, gson, okHttpClient);
  }

  public static EmbedDatastore injectProvideEmbedDatastore(DataModule instance,
      RemoteConfigDatastore remoteConfigDatastore) {
    return instance.provideEmbedDatastore(remoteConfigDatastore);
  }

  public static LocalEmbedDatastore injectProvideLocalEmbedDatastore(DataModule instance,
      SharedPreferencesManager sharedPreferencesManager) {
    return instance.provideLocalEmbedDatastore(sharedPreferencesManager);
  }

  public static PathDatastore injectProvidePathDatastore(DataModule instance,
      PublicCruiser publicCruiser) {
    return instance.providePathDatastore(publicCruiser);
  }

  public static SearchDatastore injectProvideSearchDatastore(DataModule instance,
      PublicCruiser publicCruiser, SharedPreferencesManager sharedPreferencesManager) {
    return instance.provideSearchDatastore(publicCruiser, sharedPreferencesManager);
  }

  public static HighlightDatastore injectProvideHighlightDatastore(DataModule instance,
      Context context, PublicCruiser publicCruiser, Gson gson) {
    return instance.provideHighlightDatastore(context, publicCruiser, gson);
  }

  public static PadDatastore injectProvidePadDatastore(DataModule instance,
      PublicCruiser publicCruiser, SharedPreferencesManager sharedPreferencesManager,
      RemoteConfigDatastore remoteConfigDatastore) {
    return instance.providePadDatastore(publicCruiser, sharedPreferencesManager, remoteConfigDatastore);
  }

  public static TrackDatastore injectProvideTrackDatastore(DataModule instance,
      PublicCruiser publicCruiser) {
    return instance.provideTrackDatastore(publicCruiser);
  }

  public static OkHttpClient injectProvideOkHttp(DataModule instance, Context context) {
    return instance.provideOkHttp(context);
  }

  public static FirebaseAnalytics injectProvideFirebaseAnalytics(DataModule instance,
      Context context) {
    return instance.provideFirebaseAnalytics(context);
  }

  /**
   * One of only two helpers, with injectProvideDidomi, that take the module alone.
   */
  public static Gson injectProvideGson(DataModule instance) {
    return instance.provideGson();
  }

  public static PlaylistRepository injectProvidePlaylistRepository(DataModule instance,
      Context context) {
    return instance.providePlaylistRepository(context);
  }

  public static LiveMetadataDatastore injectProvideLiveMetadataDatastore(DataModule instance,
      LiveCruiser liveCruiser) {
    return instance.provideLiveMetadataDatastore(liveCruiser);
  }

  public static LiveMetadataDataRepository injectProvideLiveMetadataDataRepository(
      DataModule instance, LiveMetadataDatastore liveMetadataDatastore,
      RemoteConfigDatastore remoteConfigDatastore) {
    return instance.provideLiveMetadataDataRepository(liveMetadataDatastore, remoteConfigDatastore);
  }

  public static PreferencesDataRepository injectProvidePreferencesDataRepository(
      DataModule instance, Context context) {
    return instance.providePreferencesDataRepository(context);
  }

  public static DeviceRepository injectProvideDeviceRepository(DataModule instance,
      Context context) {
    return instance.provideDeviceRepository(context);
  }

  public static AlarmsRepository injectProvideAlarmsRepository(DataModule instance,
      AlarmDataRepository alarmDataRepository) {
    return instance.provideAlarmsRepository(alarmDataRepository);
  }

  public static Didomi injectProvideDidomi(DataModule instance) {
    return instance.provideDidomi();
  }

  /**
   * Takes DefaultSharedPreferencesManager, not SharedPreferencesManager, which is why
   * injectMembers feeds it from the combined provider.
   */
  public static RgpdRepository injectProvideRgpdRepository(DataModule instance,
      DefaultSharedPreferencesManager defaultSharedPreferencesManager, Didomi didomi,
      FirebaseAnalytics firebaseAnalytics) {
    return instance.provideRgpdRepository(defaultSharedPreferencesManager, didomi, firebaseAnalytics);
  }

  public static HistoryRepository injectProvideHistoryRepository(DataModule instance,
      HistoryDataRepository historyDataRepository) {
    return instance.provideHistoryRepository(historyDataRepository);
  }
}
