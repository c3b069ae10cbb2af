package com.talviren.radio.franceinter.android.ui.application;
import com.talviren.radio.franceinter.android.data.DataModule;
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowRepositoryImpl;
import com.talviren.radio.franceinter.android.data.station.StationDataRepository;
import com.talviren.radio.franceinter.android.domain.DomainModule;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsRepository;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAlarmsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAppIndexingClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAppIndexingClickUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCampaignUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackFavouriteShowsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackHeadlinesScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLifecycleUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLifecycleUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveDailymotionViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveDailymotionViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPictureInPictureUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPictureInPictureUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPlayerExpandedViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPlayerExpandedViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackShowViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSplashscreenViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetAppStartContextUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetAppStartContextUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetHuaweiProtectActivityAvailableUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetHuaweiProtectActivityAvailableUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnHuaweiProtectedAppActivationDialogClickedUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnHuaweiProtectedAppActivationDialogClickedUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityDestroyedUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityDestroyedUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityStartedUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityStartedUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.application.usecase.OnApplicationCreatedUseCase;
import com.talviren.radio.franceinter.android.domain.application.usecase.OnApplicationCreatedUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StartListeningCastStateChangeUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StartListeningCastStateChangeUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StopListeningCastStateChangeUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StopListeningCastStateChangeUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StartListeningConnectivityChangeUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StartListeningConnectivityChangeUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StopListeningConnectivityChangeUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StopListeningConnectivityChangeUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.device.DeviceRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StopRefreshLiveMetadataUseCase;
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.ShouldShowOnBoardingUseCase;
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerInitializeUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.ResumePlayerUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.SavePlayerStateForResumingUseCase;
import com.talviren.radio.franceinter.android.domain.playermore.PlayerMoreUseCase;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesRepository;
import com.talviren.radio.franceinter.android.domain.rating.usecase.GetRatingEnableUseCase;
import com.talviren.radio.franceinter.android.domain.rating.usecase.GetRatingEnableUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase;
import com.talviren.radio.franceinter.android.domain.setting.usecase.GetAutoStartLiveStatusUseCase;
import com.talviren.radio.franceinter.android.domain.setting.usecase.GetAutoStartLiveStatusUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.setting.usecase.UpdateBaseHostUseCase;
import com.talviren.radio.franceinter.android.domain.startup.MigrationUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.StartListeningLiveDataUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.StartListeningLiveDataUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.step.usecase.StopListeningLiveDataUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.StopListeningLiveDataUseCase_Factory;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsViewModel;
import com.talviren.radio.franceinter.android.screen.alarms.mapper.StationItemMapper;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesViewModel;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesViewModel;
import com.talviren.radio.franceinter.android.screen.home.live.LiveViewModel;
import com.talviren.radio.franceinter.android.screen.settings.SettingsViewModel;
import com.talviren.radio.franceinter.android.screen.show.ShowViewModel;
import com.talviren.radio.franceinter.android.screen.splash.SplashViewModel;

import fr.talviren.alarm.RfAlarmManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Application-wide dependency graph: one instance holds every provider, and each get... method
 * below builds a new use case object on each call rather than caching it; sharing comes only from
 * whatever the providers themselves return.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<TrackAlarmsViewScreenUseCase> trackAlarmsViewScreenUseCaseProvider;

  private Provider<TrackFavouriteShowsViewScreenUseCase>
      trackFavouriteShowsViewScreenUseCaseProvider;

  /**
   * The numbered names useCasesProvider to useCasesProvider6 each hold a different screen's
   * UseCases type, so the suffix says nothing about order or priority; check the declared type
   * before reusing one.
   */
  private Provider<SplashViewModel.UseCases> useCasesProvider6;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<PreferencesRepository> providePreferencesRepositoryProvider;

  /**
   * The $app_release suffix is part of the field name as it stands and must match wherever
   * initialize assigns it.
   */
  private Provider<RfAlarmManager> provideAlarmManager$app_releaseProvider;

  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  private Provider<AlarmsRepository> provideAlarmsRepositoryProvider;

  private Provider<PlayerDomain> providePlayerDomain$app_releaseProvider;

  private Provider<DiffusionRepository> provideDiffusionRepositoryProvider;

  private Provider<FavouriteShowDatastore> provideFavouriteShowDatastoreProvider;

  private Provider<RgpdRepository> provideRgpdRepositoryProvider;

  private Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider;

  private Provider<RgpdUseCase> rgpdUseCaseProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<ShouldShowOnBoardingUseCase> shouldShowOnBoardingUseCaseProvider;

  private Provider<ShowRepositoryImpl> showRepositoryImplProvider;

  private Provider<ShowViewModel> showViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<StationDataRepository> stationDataRepositoryProvider;

  private Provider<StationItemMapper> stationItemMapperProvider;

  private Provider<StopRefreshLiveMetadataUseCase> stopRefreshLiveMetadataUseCaseProvider;

  private Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private Provider<TrackCommunicationViewScreenUseCase>
      trackCommunicationViewScreenUseCaseProvider;

  private Provider<TrackHeadlinesScreenUseCase> trackHeadlinesScreenUseCaseProvider;

  private Provider<TrackLiveScreenUseCase> trackLiveScreenUseCaseProvider;

  private Provider<TrackShowViewScreenUseCase> trackShowViewScreenUseCaseProvider;

  private Provider<TrackSplashscreenViewScreenUseCase> trackSplashscreenViewScreenUseCaseProvider;

  private Provider<UpdateBaseHostUseCase> updateBaseHostUseCaseProvider;

  private Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider;

  private Provider<LiveViewModel.UseCases> useCasesProvider;

  private Provider<ShowViewModel.UseCases> useCasesProvider2;

  private Provider<HeadlinesViewModel.UseCases> useCasesProvider3;

  private Provider<AlarmsViewModel.UseCases> useCasesProvider4;

  private Provider<FavoritesViewModel.UseCases> useCasesProvider5;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private DaggerApplicationComponent(ApplicationModule applicationModule,
      DomainModule domainModule,
      DataModule dataModule) {
    // The constructor only wires providers; initialize must run before initialize2 because the
    // second batch of providers can depend on fields assigned by the first, and reading a field
    // not yet assigned would leave a null provider in the graph.
    initialize(applicationModule, domainModule, dataModule);
    initialize2(applicationModule, domainModule, dataModule);
  }

  /**
   * The only way to obtain a component, since the constructor is private; the builder is expected
   * to supply the three modules passed to the constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Built in two steps: newInstance passes the EventBus to the constructor, then the inject call
   * fills in the members the class marks for field injection. Skipping the inject step would
   * return an object whose injected fields are still null.
   */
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

  /**
   * Built with a plain constructor and no member-injection step, unlike the event-bus use cases,
   * so everything it needs arrives as constructor arguments: the favourite show datastore first,
   * then the shared preferences manager. Swapping the order only compiles if both parameter types
   * agree.
   */
  private MigrationUseCase getMigrationUseCase() {
    return new MigrationUseCase(provideFavouriteShowDatastoreProvider.get(), provideSharedPreferencesManagerProvider.get());
  }

  private TrackLifecycleUseCase getTrackLifecycleUseCase() {
    return injectTrackLifecycleUseCase(
        TrackLifecycleUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  /**
   * The repository comes before the player domain in the argument list; the player domain provider
   * is the same one the rest of the graph reads, so any scoping on it applies here too.
   */
  private RgpdUseCase getRgpdUseCase() {
    return new RgpdUseCase(provideRgpdRepositoryProvider.get(), providePlayerDomain$app_releaseProvider.get());
  }

  private TrackClickUseCase getTrackClickUseCase() {
    return injectTrackClickUseCase(
        TrackClickUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  /**
   * The start and stop listening use cases for connectivity, cast and live data each get their own
   * fresh instance per call, so a start and its matching stop are different objects that share
   * only the EventBus they were given.
   */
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

  private StartListeningCastStateChangeUseCase getStartListeningCastStateChangeUseCase() {
    return injectStartListeningCastStateChangeUseCase(
        StartListeningCastStateChangeUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private StopListeningCastStateChangeUseCase getStopListeningCastStateChangeUseCase() {
    return injectStopListeningCastStateChangeUseCase(
        StopListeningCastStateChangeUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private PlayerLaunchLiveUseCase getPlayerLaunchLiveUseCase() {
    return injectPlayerLaunchLiveUseCase(
        PlayerLaunchLiveUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private PlayerStopUseCase getPlayerStopUseCase() {
    return injectPlayerStopUseCase(
        PlayerStopUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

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

  private TrackPlayerExpandedViewScreenUseCase getTrackPlayerExpandedViewScreenUseCase() {
    return injectTrackPlayerExpandedViewScreenUseCase(
        TrackPlayerExpandedViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetAutoStartLiveStatusUseCase getGetAutoStartLiveStatusUseCase() {
    return injectGetAutoStartLiveStatusUseCase(
        GetAutoStartLiveStatusUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackAppIndexingClickUseCase getTrackAppIndexingClickUseCase() {
    return injectTrackAppIndexingClickUseCase(
        TrackAppIndexingClickUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private StartListeningLiveDataUseCase getStartListeningLiveDataUseCase() {
    return injectStartListeningLiveDataUseCase(
        StartListeningLiveDataUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private StopListeningLiveDataUseCase getStopListeningLiveDataUseCase() {
    return injectStopListeningLiveDataUseCase(
        StopListeningLiveDataUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetRatingEnableUseCase getGetRatingEnableUseCase() {
    return injectGetRatingEnableUseCase(
        GetRatingEnableUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  /**
   * Constructed directly rather than through a factory and member injection, so the EventBus is
   * its only input; the same holds for TrackCampaignUseCase and SavePlayerStateForResumingUseCase
   * below.
   */
  private ResumePlayerUseCase getResumePlayerUseCase() {
    return new ResumePlayerUseCase(provideEventBusProvider.get());
  }

  /**
   * Takes four repositories or managers in a fixed order: preferences, alarm manager, device,
   * alarms. Each one is read from its provider at call time, so an unscoped provider yields a new
   * dependency for every AlarmsUseCase built.
   */
  private AlarmsUseCase getAlarmsUseCase() {
    return new AlarmsUseCase(providePreferencesRepositoryProvider.get(), provideAlarmManager$app_releaseProvider.get(), provideDeviceRepositoryProvider.get(), provideAlarmsRepositoryProvider.get());
  }

  private TrackCampaignUseCase getTrackCampaignUseCase() {
    return new TrackCampaignUseCase(provideEventBusProvider.get());
  }

  private SavePlayerStateForResumingUseCase getSavePlayerStateForResumingUseCase() {
    return new SavePlayerStateForResumingUseCase(provideEventBusProvider.get());
  }

  /**
   * Depends only on the diffusion repository and not on the EventBus, unlike most of the use cases
   * in this graph.
   */
  private PlayerMoreUseCase getPlayerMoreUseCase() {
    return new PlayerMoreUseCase(provideDiffusionRepositoryProvider.get());
  }

  /**
   * Same factory-then-inject pattern as the other EventBus use cases; the object is fully usable
   * only after the inject call returns.
   */
  private GetAppStartContextUseCase getGetAppStartContextUseCase() {
    return injectGetAppStartContextUseCase(
        GetAppStartContextUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackLiveDailymotionViewScreenUseCase getTrackLiveDailymotionViewScreenUseCase() {
    return injectTrackLiveDailymotionViewScreenUseCase(
        TrackLiveDailymotionViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  /**
   * Last of the per-call builders; adding a new one means adding both a newInstance call and an
   * inject call in this order, or its injected fields stay unset.
   */
  private TrackPictureInPictureUseCase getTrackPictureInPictureUseCase() {
    return injectTrackPictureInPictureUseCase(
        TrackPictureInPictureUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }
}
