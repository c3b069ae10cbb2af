package com.talviren.radio.franceinter.android.ui.application;

import com.atinternet.tracker.Tracker;
import com.talviren.player.PlayerConnector;
import com.talviren.radio.franceinter.android.domain.ads.config.AdConfig;
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.AbstractTrackSimpleViewScreenUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAppIndexingClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAppIndexingClickUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationSuccessViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveDailymotionViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPictureInPictureUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPictureInPictureUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackProgramsByDayViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetAppStartContextUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetAppStartContextUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.cast.CastDomain;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.rating.RatingDomain;
import com.talviren.radio.franceinter.android.domain.rating.usecase.GetRatingEnableUseCase;
import com.talviren.radio.franceinter.android.domain.rating.usecase.GetRatingEnableUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.setting.usecase.UpdateBaseHostUseCase;
import com.talviren.radio.franceinter.android.domain.station.usecase.GetStationInterUseCase;
import com.talviren.radio.franceinter.android.domain.step.StepDomain;
import com.talviren.radio.franceinter.android.domain.step.usecase.GetStepsForOneDayUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.GetStepsForOneDayUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.step.usecase.StartListeningLiveDataUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.StartListeningLiveDataUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.step.usecase.StopListeningLiveDataUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.StopListeningLiveDataUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.screen.base.BaseActivity_MembersInjector;
import com.talviren.radio.franceinter.android.screen.base.MvvmFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormActivity;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormActivity_MembersInjector;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormSuccessActivity;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormSuccessActivity_MembersInjector;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment;
import com.talviren.radio.franceinter.android.screen.home.live.LiveFragment;
import com.talviren.radio.franceinter.android.screen.home.live.LiveFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.onboarding.OnboardingActivity;
import com.talviren.radio.franceinter.android.screen.splash.SplashActivity;
import com.talviren.radio.franceinter.android.screen.splash.SplashActivity_MembersInjector;
import com.talviren.radio.franceinter.android.ui.activity.LiveDailymotionActivity;
import com.talviren.radio.franceinter.android.ui.activity.LiveDailymotionActivity_MembersInjector;
import com.talviren.radio.franceinter.android.ui.activity.LiveDailymotionPipActivity;
import com.talviren.radio.franceinter.android.ui.activity.LiveDailymotionPipActivity_MembersInjector;
import com.talviren.radio.franceinter.android.ui.activity.MainActivity;
import com.talviren.radio.franceinter.android.ui.activity.MainActivity_MembersInjector;
import com.talviren.radio.franceinter.android.ui.activity.StarterActivity;
import com.talviren.radio.franceinter.android.ui.activity.StarterActivity_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.BaseFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.talviren.radio.franceinter.android.ui.utils.ad.AdManager;
import com.talviren.rating.data.RfRating;

import dagger.internal.DoubleCheck;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger component for the application graph. Each inject method below fills the fields of an
 * object the caller already built, using only the providers held here. A method that calls get()
 * hands over the provider's current instance, so whether two targets share an object depends on
 * how that provider is scoped, not on this class.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every provider field must be assigned before any inject method runs; an unassigned field fails
   * with a NullPointerException on the first get().
   */
  private Provider<InstanceDataManager> provideInstanceDataManagerProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<StepDomain> provideStepDomain$app_releaseProvider;

  private Provider<AnalyticDomain> provideAnalyticDomain$app_releaseProvider;

  private Provider<CastDomain> provideCastDomain$app_releaseProvider;

  private Provider<PlayerDomain> providePlayerDomain$app_releaseProvider;

  private Provider<GetStationInterUseCase> getStationInterUseCaseProvider;

  private Provider<RfRating> provideRfRatingProvider;

  private Provider<AdManager> provideAdManagerProvider;

  private Provider<Didomi> provideDidomiProvider;

  private Provider<AdConfig> provideAdConfigProvider;

  private Provider<Tracker> provideATInternetTrackerProvider;

  private Provider<RatingDomain> provideRatingDomain$app_releaseProvider;

  private Provider<UpdateBaseHostUseCase> updateBaseHostUseCaseProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<AppContextDomain> provideAppContextDomain$app_releaseProvider;

  private Provider<PlayerConnector> providePlayerConnectorProvider;

  /**
   * Field injection only: the instance is changed in place and returned so callers can chain.
   * Passing null fails inside the members injector.
   */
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

  /**
   * Most dependencies are resolved eagerly here, so any failure in building them surfaces while
   * the activity is being injected. Order only matters if one get() has side effects on another
   * provider.
   */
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
    // These three are wrapped in DoubleCheck.lazy, so the provider is not called until the
    // activity first calls get() on the Lazy. After that the same value is returned on every later
    // call. Moving one of these to a plain get() would build it during injection instead.
    MainActivity_MembersInjector.injectTrackerATInternet(instance, DoubleCheck.lazy(provideATInternetTrackerProvider));
    MainActivity_MembersInjector.injectUpdateBaseHostUseCase(instance, DoubleCheck.lazy(updateBaseHostUseCaseProvider));
    MainActivity_MembersInjector.injectGetStationInterUseCase(instance, DoubleCheck.lazy(getStationInterUseCaseProvider));
    // RfRating is fetched directly, unlike the Lazy wrappers above, so it is built at injection
    // time.
    MainActivity_MembersInjector.injectRfRating(instance, provideRfRatingProvider.get());
    MainActivity_MembersInjector.injectGetRatingEnableUseCase(instance, getGetRatingEnableUseCase());
    MainActivity_MembersInjector.injectResumePlayerUseCase(instance, getResumePlayerUseCase());
    MainActivity_MembersInjector.injectAlarmsUseCase(instance, getAlarmsUseCase());
    MainActivity_MembersInjector.injectTrackCampaignUseCase(instance, getTrackCampaignUseCase());
    MainActivity_MembersInjector.injectSavePlayerStateForResumingUseCase(instance, getSavePlayerStateForResumingUseCase());
    MainActivity_MembersInjector.injectPlayerMoreUseCase(instance, getPlayerMoreUseCase());
    // The player connector is injected last. Only the order of the setter calls changes if this
    // line is moved; each value still comes from its own provider.
    MainActivity_MembersInjector.injectPlayerConnector(instance, providePlayerConnectorProvider.get());
    return instance;
  }

  private GetAppStartContextUseCase injectGetAppStartContextUseCase(
      GetAppStartContextUseCase instance) {
    GetAppStartContextUseCase_MembersInjector.injectAppContextDomain(instance, provideAppContextDomain$app_releaseProvider.get());
    return instance;
  }

  /**
   * Two fields only. The start-context use case is built by its own getter, which runs its members
   * injection before it is handed over.
   */
  private StarterActivity injectStarterActivity(StarterActivity instance) {
    StarterActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    StarterActivity_MembersInjector.injectGetAppStartContextUseCase(instance, getGetAppStartContextUseCase());
    return instance;
  }

  /**
   * Only the BaseActivity field is injected, so this activity gets the view model factory and
   * nothing of its own.
   */
  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * The ad manager, the Didomi instance and the view model factory all come straight from
   * providers at injection time.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectAdManager(instance, provideAdManagerProvider.get());
    SplashActivity_MembersInjector.injectDidomi(instance, provideDidomiProvider.get());
    SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private TrackLiveDailymotionViewScreenUseCase injectTrackLiveDailymotionViewScreenUseCase(
      TrackLiveDailymotionViewScreenUseCase instance) {
    // Uses the injector of the abstract base class, so only the analytic domain field declared
    // there is set. Subclass fields, if any, stay untouched.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  private LiveDailymotionActivity injectLiveDailymotionActivity(LiveDailymotionActivity instance) {
    LiveDailymotionActivity_MembersInjector.injectTrackLiveDailymotionViewScreenUseCase(instance, getTrackLiveDailymotionViewScreenUseCase());
    return instance;
  }

  private TrackPictureInPictureUseCase injectTrackPictureInPictureUseCase(
      TrackPictureInPictureUseCase instance) {
    TrackPictureInPictureUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  /**
   * The picture-in-picture activity takes the same view-screen tracking use case as the plain live
   * activity, plus the picture-in-picture tracker.
   */
  private LiveDailymotionPipActivity injectLiveDailymotionPipActivity(
      LiveDailymotionPipActivity instance) {
    LiveDailymotionPipActivity_MembersInjector.injectTrackLiveDailymotionViewScreenUseCase(instance, getTrackLiveDailymotionViewScreenUseCase());
    LiveDailymotionPipActivity_MembersInjector.injectTrackPictureInPictureUseCase(instance, getTrackPictureInPictureUseCase());
    return instance;
  }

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

  /**
   * Fragment injection goes from the base class outward: BaseFragment fields first, then
   * MvvmFragment, then LiveFragment's own ad config. Later setters do not override earlier ones
   * because each sets a different field.
   */
  private LiveFragment injectLiveFragment(LiveFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    MvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LiveFragment_MembersInjector.injectAdConfig(instance, provideAdConfigProvider.get());
    return instance;
  }

  /**
   * Same chain as the live fragment without the ad config step, since only LiveFragment declares
   * that field.
   */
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

  /**
   * ProgramsFragment skips the MvvmFragment step, so it gets no view model factory from this
   * method.
   */
  private ProgramsFragment injectProgramsFragment(ProgramsFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    // The view-screen use case is built through its getter, so its analytic domain is set before
    // the fragment receives it.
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
}
