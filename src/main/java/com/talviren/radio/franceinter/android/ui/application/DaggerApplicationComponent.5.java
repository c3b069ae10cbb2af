package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.radio.franceinter.android.data.DataModule;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideEmbedDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideLocalEmbedDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvidePathDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvidePopularSearchDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideSearchDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideStandbyDatastoreFactory;
import com.talviren.radio.franceinter.android.data.DataModule_ProvideTrackDatastoreFactory;
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.embed.EmbedDatastore;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore;
import com.talviren.radio.franceinter.android.data.path.PathDatastore;
import com.talviren.radio.franceinter.android.data.popularsearch.PopularSearchDatastore;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.data.search.SearchDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowDatastore;
import com.talviren.radio.franceinter.android.data.standby.StandbyDatastore;
import com.talviren.radio.franceinter.android.data.track.TrackDatastore;
import com.talviren.radio.franceinter.android.domain.DomainModule;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideArticleDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideDiffusionDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideEmbedDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideOnBoardingDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvidePathDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideSearchDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideStandbyDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.DomainModule_ProvideTrackDomain$app_releaseFactory;
import com.talviren.radio.franceinter.android.domain.ads.config.AdConfig;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsRepository;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAlarmsViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackFavouriteShowsViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackHeadlinesScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSplashscreenViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.article.ArticleDomain;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase;
import com.talviren.radio.franceinter.android.domain.device.DeviceRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto_Mapper_Factory;
import com.talviren.radio.franceinter.android.domain.embedblacklist.EmbedDomain;
import com.talviren.radio.franceinter.android.domain.embedblacklist.usecase.GetEmbedBlacklistUseCase;
import com.talviren.radio.franceinter.android.domain.embedblacklist.usecase.GetEmbedBlacklistUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavoritesUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavoritesUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain;
import com.talviren.radio.franceinter.android.domain.headline.usecase.GetHeadlinesUseCase;
import com.talviren.radio.franceinter.android.domain.headline.usecase.GetHeadlinesUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.onboarding.OnBoardingDomain;
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.OnBoardingHasBeenShownUseCase;
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.OnBoardingHasBeenShownUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.ShouldShowOnBoardingUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.path.PathDomain;
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.playermore.PlayerMoreUseCase;
import com.talviren.radio.franceinter.android.domain.playermore.PlayerMoreUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesRepository;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.search.SearchDomain;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;
import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;
import com.talviren.radio.franceinter.android.domain.track.TrackDomain;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsViewModel;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsViewModel_UseCases_Factory;
import com.talviren.radio.franceinter.android.screen.alarms.mapper.StationItemMapper_Factory;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory_Factory;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormViewModel;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesViewModel;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesViewModel_UseCases_Factory;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesViewModel;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesViewModel_UseCases_Factory;
import com.talviren.radio.franceinter.android.screen.home.live.LiveViewModel;
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogViewModel;
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.settings.SettingsViewModel;
import com.talviren.radio.franceinter.android.screen.settings.SettingsViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.show.ShowViewModel;
import com.talviren.radio.franceinter.android.screen.splash.SplashViewModel;
import com.talviren.radio.franceinter.android.screen.splash.SplashViewModel_Factory;
import com.talviren.radio.franceinter.android.screen.splash.SplashViewModel_UseCases_Factory;
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionUi;
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionUi_Mapper_Factory;
import com.talviren.radio.franceinter.android.ui.model.LiveMetadataUi;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.talviren.radio.franceinter.android.ui.utils.ad.AdManager;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import fr.talviren.alarm.RfAlarmManager;

import java.util.Map;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Unchecked, rawtypes and cast warnings are suppressed because the view-model map below stores
 * each typed Provider through a raw Provider cast.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Each field holds a Provider, not an instance, so building the graph does no work until get()
  // is called. Fields wrapped with DoubleCheck return one shared instance for the whole component;
  // the others build a new object on every get().
  private Provider<AlarmsUseCase> alarmsUseCaseProvider;

  private Provider<AlarmsViewModel> alarmsViewModelProvider;

  private Provider<CommunicationFormViewModel> communicationFormViewModelProvider;

  private Provider<CommunicationUseCase> communicationUseCaseProvider;

  private Provider<DiffusionUseCase> diffusionUseCaseProvider;

  private Provider<FavoritesViewModel> favoritesViewModelProvider;

  private Provider<GetEmbedBlacklistUseCase> getEmbedBlacklistUseCaseProvider;

  private Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  private Provider<GetHeadlinesUseCase> getHeadlinesUseCaseProvider;

  private Provider<HeadlinesViewModel> headlinesViewModelProvider;

  private Provider<LiveViewModel> liveViewModelProvider;

  // This is the map the view-model factory looks up by ViewModel class. Its values are providers,
  // so every lookup can produce a fresh ViewModel even though the factory itself is shared.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // The numeric suffixes only keep apart several providers of different nested Mapper types. The
  // number carries no meaning beyond that.
  private Provider<LiveMetadataUi.Mapper> mapperProvider2;

  private Provider<LastDiffusionUi.Mapper> mapperProvider5;

  private Provider<OnBoardingHasBeenShownUseCase> onBoardingHasBeenShownUseCaseProvider;

  private Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private Provider<PlayerMoreActionsSheetDialogViewModel> playerMoreActionsSheetDialogViewModelProvider;

  private Provider<PlayerMoreUseCase> playerMoreUseCaseProvider;

  private Provider<AdConfig> provideAdConfigProvider;

  private Provider<AdManager> provideAdManagerProvider;

  private Provider<RfAlarmManager> provideAlarmManager$app_releaseProvider;

  private Provider<AlarmsRepository> provideAlarmsRepositoryProvider;

  private Provider<AnalyticDomain> provideAnalyticDomain$app_releaseProvider;

  private Provider<ArticleDatastore> provideArticleDatastoreProvider;

  private Provider<ArticleDomain> provideArticleDomain$app_releaseProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  private Provider<DiffusionDatastore> provideDiffusionDatastoreProvider;

  private Provider<DiffusionDomain> provideDiffusionDomain$app_releaseProvider;

  private Provider<DiffusionRepository> provideDiffusionRepositoryProvider;

  private Provider<EmbedDatastore> provideEmbedDatastoreProvider;

  private Provider<EmbedDomain> provideEmbedDomain$app_releaseProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<FavouriteShowDatastore> provideFavouriteShowDatastoreProvider;

  private Provider<FavouriteShowDomain> provideFavouriteShowDomain$app_releaseProvider;

  private Provider<HeadlineDomain> provideHeadlineDomain$app_releaseProvider;

  private Provider<HistoryRepository> provideHistoryRepositoryProvider;

  private Provider<InstanceDataManager> provideInstanceDataManagerProvider;

  private Provider<LocalEmbedDatastore> provideLocalEmbedDatastoreProvider;

  private Provider<MarkdownRenderer> provideMarkdownRandererProvider;

  private Provider<OnBoardingDomain> provideOnBoardingDomain$app_releaseProvider;

  private Provider<PathDatastore> providePathDatastoreProvider;

  private Provider<PathDomain> providePathDomain$app_releaseProvider;

  private Provider<PlayerDomain> providePlayerDomain$app_releaseProvider;

  private Provider<PopularSearchDatastore> providePopularSearchDatastoreProvider;

  private Provider<PreferencesRepository> providePreferencesRepositoryProvider;

  private Provider<PublicCruiser> providePublicCruiserProvider;

  private Provider<RemoteConfigDatastore> provideRemoteConfigDatastoreProvider;

  private Provider<RgpdRepository> provideRgpdRepositoryProvider;

  private Provider<SearchDatastore> provideSearchDatastoreProvider;

  private Provider<SearchDomain> provideSearchDomain$app_releaseProvider;

  private Provider<ServerClockDomain> provideServerClockDomain$app_releaseProvider;

  private Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider;

  private Provider<ShowDatastore> provideShowDatastoreProvider;

  private Provider<StandbyDatastore> provideStandbyDatastoreProvider;

  private Provider<StandbyDomain> provideStandbyDomain$app_releaseProvider;

  private Provider<TrackDatastore> provideTrackDatastoreProvider;

  private Provider<TrackDomain> provideTrackDomain$app_releaseProvider;

  private Provider<RgpdUseCase> rgpdUseCaseProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<ShowViewModel> showViewModelProvider;

  // This is the second step of wiring the providers, using the same three modules. Every provider
  // field read here must already be assigned before its line runs, either earlier in this method
  // or before it is called. Each create call keeps the Provider reference it is given at that
  // moment. A field that is still null at that point stays null inside the factory and only fails
  // later, on get().
  private void initialize2(final ApplicationModule applicationModuleParam,
      final DomainModule domainModuleParam, final DataModule dataModuleParam) {
    // Use-case providers here are not wrapped in DoubleCheck, so each ViewModel built gets its own
    // use-case objects. The domains they read are still the shared DoubleCheck instances.
    this.getHeadlinesUseCaseProvider = GetHeadlinesUseCase_Factory.create(provideHeadlineDomain$app_releaseProvider);
    this.trackHeadlinesScreenUseCaseProvider = TrackHeadlinesScreenUseCase_Factory.create(provideEventBusProvider, provideAnalyticDomain$app_releaseProvider);
    // The track-click provider is handed to several UseCases bundles, for headlines, alarms,
    // favorites and the player sheet. It has to be assigned before this method runs.
    this.useCasesProvider3 = HeadlinesViewModel_UseCases_Factory.create(getHeadlinesUseCaseProvider, playerLaunchAodUseCaseProvider, trackClickUseCaseProvider, trackHeadlinesScreenUseCaseProvider);
    this.headlinesViewModelProvider = HeadlinesViewModel_Factory.create(useCasesProvider3, provideServerClockDomain$app_releaseProvider, provideContextProvider, provideEventBusProvider, mapperProvider2);
    // The alarms use case combines preferences, the alarm manager, device info and the alarms
    // repository. All four providers must be set before this line.
    this.alarmsUseCaseProvider = AlarmsUseCase_Factory.create(providePreferencesRepositoryProvider, provideAlarmManager$app_releaseProvider, provideDeviceRepositoryProvider, provideAlarmsRepositoryProvider);
    this.trackAlarmsViewScreenUseCaseProvider = TrackAlarmsViewScreenUseCase_Factory.create(provideEventBusProvider, provideAnalyticDomain$app_releaseProvider);
    this.useCasesProvider4 = AlarmsViewModel_UseCases_Factory.create(alarmsUseCaseProvider, trackClickUseCaseProvider, trackAlarmsViewScreenUseCaseProvider);
    this.stationItemMapperProvider = StationItemMapper_Factory.create(provideContextProvider);
    this.alarmsViewModelProvider = AlarmsViewModel_Factory.create(provideContextProvider, useCasesProvider4, stationItemMapperProvider);
    this.trackFavouriteShowsViewScreenUseCaseProvider = TrackFavouriteShowsViewScreenUseCase_Factory.create(provideEventBusProvider, provideAnalyticDomain$app_releaseProvider);
    this.getFavoritesUseCaseProvider = GetFavoritesUseCase_Factory.create(provideFavouriteShowDatastoreProvider, provideShowDatastoreProvider);
    this.useCasesProvider5 = FavoritesViewModel_UseCases_Factory.create(trackClickUseCaseProvider, trackFavouriteShowsViewScreenUseCaseProvider, getFavoritesUseCaseProvider, diffusionUseCaseProvider);
    this.mapperProvider5 = LastDiffusionUi_Mapper_Factory.create(provideContextProvider);
    this.favoritesViewModelProvider = FavoritesViewModel_Factory.create(useCasesProvider5, provideContextProvider, mapperProvider5);
    // The embed datastore, local embed datastore and embed domain are built in this order because
    // each later create reads the field assigned just before it. Moving the domain above either
    // datastore would capture a null provider.
    this.provideEmbedDatastoreProvider = DoubleCheck.provider(DataModule_ProvideEmbedDatastoreFactory.create(dataModuleParam, provideRemoteConfigDatastoreProvider));
    this.provideLocalEmbedDatastoreProvider = DoubleCheck.provider(DataModule_ProvideLocalEmbedDatastoreFactory.create(dataModuleParam, provideSharedPreferencesManagerProvider));
    // DoubleCheck keeps a single EmbedDomain for the component. The blacklist use case on the next
    // line and every splash screen therefore share that one domain.
    this.provideEmbedDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideEmbedDomain$app_releaseFactory.create(domainModuleParam, provideEventBusProvider, provideEmbedDatastoreProvider, provideLocalEmbedDatastoreProvider));
    this.getEmbedBlacklistUseCaseProvider = GetEmbedBlacklistUseCase_Factory.create(provideEventBusProvider, provideEmbedDomain$app_releaseProvider);
    this.rgpdUseCaseProvider = RgpdUseCase_Factory.create(provideRgpdRepositoryProvider, providePlayerDomain$app_releaseProvider);
    // The onboarding domain and the has-been-shown use case both read the same preferences
    // repository. The shown flag written by one is what the other reads back.
    this.provideOnBoardingDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideOnBoardingDomain$app_releaseFactory.create(domainModuleParam, providePreferencesRepositoryProvider));
    this.shouldShowOnBoardingUseCaseProvider = ShouldShowOnBoardingUseCase_Factory.create(provideOnBoardingDomain$app_releaseProvider);
    this.onBoardingHasBeenShownUseCaseProvider = OnBoardingHasBeenShownUseCase_Factory.create(providePreferencesRepositoryProvider);
    this.trackSplashscreenViewScreenUseCaseProvider = TrackSplashscreenViewScreenUseCase_Factory.create(provideEventBusProvider, provideAnalyticDomain$app_releaseProvider);
    // The splash UseCases bundle needs all five providers assigned above it: blacklist, consent,
    // should-show, has-been-shown and screen tracking.
    this.useCasesProvider6 = SplashViewModel_UseCases_Factory.create(getEmbedBlacklistUseCaseProvider, rgpdUseCaseProvider, shouldShowOnBoardingUseCaseProvider, onBoardingHasBeenShownUseCaseProvider, trackSplashscreenViewScreenUseCaseProvider);
    this.splashViewModelProvider = SplashViewModel_Factory.create(useCasesProvider6);
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(rgpdUseCaseProvider);
    this.trackCommunicationViewScreenUseCaseProvider = TrackCommunicationViewScreenUseCase_Factory.create(provideEventBusProvider, provideAnalyticDomain$app_releaseProvider);
    this.communicationFormViewModelProvider = CommunicationFormViewModel_Factory.create(provideContextProvider, communicationUseCaseProvider, trackCommunicationViewScreenUseCaseProvider);
    this.playerMoreUseCaseProvider = PlayerMoreUseCase_Factory.create(provideDiffusionRepositoryProvider);
    this.playerMoreActionsSheetDialogViewModelProvider = PlayerMoreActionsSheetDialogViewModel_Factory.create(provideContextProvider, playerMoreUseCaseProvider, trackClickUseCaseProvider);
    // builder(9) sizes the map for exactly the nine view models put below. Adding a ViewModel
    // means adding a put here, and every provider it uses must be assigned above this line. A
    // ViewModel class with no entry has no provider in the map. The raw (Provider) casts widen
    // each typed provider to Provider<ViewModel>; the map's generic type cannot express this
    // without them.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(LiveViewModel.class, (Provider) liveViewModelProvider).put(ShowViewModel.class, (Provider) showViewModelProvider).put(HeadlinesViewModel.class, (Provider) headlinesViewModelProvider).put(AlarmsViewModel.class, (Provider) alarmsViewModelProvider).put(FavoritesViewModel.class, (Provider) favoritesViewModelProvider).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(CommunicationFormViewModel.class, (Provider) communicationFormViewModelProvider).put(PlayerMoreActionsSheetDialogViewModel.class, (Provider) playerMoreActionsSheetDialogViewModelProvider).build();
    // The ViewModelFactory is shared for the component's lifetime, but it holds providers rather
    // than view models. Each request it serves therefore builds a new ViewModel through the map.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // The application-level providers from here on are all DoubleCheck singletons. The ad manager
    // and instance data manager use only the module itself.
    this.provideAdManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAdManagerFactory.create(applicationModuleParam));
    this.provideInstanceDataManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideInstanceDataManagerFactory.create(applicationModuleParam));
    // The ad config depends on the remote config datastore, so that provider must be assigned
    // before this line.
    this.provideAdConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideAdConfigFactory.create(applicationModuleParam, provideContextProvider, provideRemoteConfigDatastoreProvider));
    // The markdown renderer is created before the diffusion and article domains because both
    // capture this field at create time. Moving this line below them would give both factories a
    // null provider.
    this.provideMarkdownRandererProvider = DoubleCheck.provider(ApplicationModule_ProvideMarkdownRandererFactory.create(applicationModuleParam));
    // The diffusion domain takes the most inputs. Its favourite-show, server-clock, history and
    // diffusion repository providers must already be assigned.
    // DiffusionDto_Mapper_Factory.create() is passed inline, and no field keeps it.
    this.provideDiffusionDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideDiffusionDomain$app_releaseFactory.create(domainModuleParam, provideContextProvider, provideEventBusProvider, provideLocalEmbedDatastoreProvider, provideMarkdownRandererProvider, provideDiffusionRepositoryProvider, provideDiffusionDatastoreProvider, provideHistoryRepositoryProvider, provideFavouriteShowDomain$app_releaseProvider, provideServerClockDomain$app_releaseProvider, DiffusionDto_Mapper_Factory.create()));
    // The track, path and search datastores all read the shared PublicCruiser provider. Each one
    // is created on the line before the domain that uses it.
    this.provideTrackDatastoreProvider = DoubleCheck.provider(DataModule_ProvideTrackDatastoreFactory.create(dataModuleParam, providePublicCruiserProvider));
    this.provideTrackDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideTrackDomain$app_releaseFactory.create(domainModuleParam, provideEventBusProvider, provideTrackDatastoreProvider));
    this.provideArticleDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideArticleDomain$app_releaseFactory.create(domainModuleParam, provideContextProvider, provideEventBusProvider, provideArticleDatastoreProvider, provideMarkdownRandererProvider, provideLocalEmbedDatastoreProvider));
    // The standby datastore is backed by the shared preferences manager. The standby domain on the
    // next line captures it, so the two lines must stay in this order.
    this.provideStandbyDatastoreProvider = DoubleCheck.provider(DataModule_ProvideStandbyDatastoreFactory.create(dataModuleParam, provideSharedPreferencesManagerProvider));
    this.provideStandbyDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideStandbyDomain$app_releaseFactory.create(domainModuleParam, provideEventBusProvider, provideStandbyDatastoreProvider));
    this.providePathDatastoreProvider = DoubleCheck.provider(DataModule_ProvidePathDatastoreFactory.create(dataModuleParam, providePublicCruiserProvider));
    this.providePathDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvidePathDomain$app_releaseFactory.create(domainModuleParam, provideEventBusProvider, providePathDatastoreProvider));
    // The search datastore uses both the network client and shared preferences.
    this.provideSearchDatastoreProvider = DoubleCheck.provider(DataModule_ProvideSearchDatastoreFactory.create(dataModuleParam, providePublicCruiserProvider, provideSharedPreferencesManagerProvider));
    // Popular searches come from the remote config datastore, not from the search datastore. The
    // search domain below needs both of them.
    this.providePopularSearchDatastoreProvider = DoubleCheck.provider(DataModule_ProvidePopularSearchDatastoreFactory.create(dataModuleParam, provideRemoteConfigDatastoreProvider));
    // The search domain also reads the server clock and the diffusion repository, so those
    // providers must be set before this line.
    this.provideSearchDomain$app_releaseProvider = DoubleCheck.provider(DomainModule_ProvideSearchDomain$app_releaseFactory.create(domainModuleParam, provideEventBusProvider, provideSearchDatastoreProvider, providePopularSearchDatastoreProvider, provideServerClockDomain$app_releaseProvider, provideDiffusionRepositoryProvider));
  }
}
