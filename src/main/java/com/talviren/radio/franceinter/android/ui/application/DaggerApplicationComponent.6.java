package com.talviren.radio.franceinter.android.ui.application;

import com.talviren.radio.franceinter.android.broadcastreceiver.AppAlarmCallbackReceiver;
import com.talviren.radio.franceinter.android.broadcastreceiver.StandbyReceiver;
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.AbstractTrackSimpleViewScreenUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLifecycleUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLifecycleUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPlayerExpandedViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetHuaweiProtectActivityAvailableUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetHuaweiProtectActivityAvailableUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnHuaweiProtectedAppActivationDialogClickedUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnHuaweiProtectedAppActivationDialogClickedUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityDestroyedUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityDestroyedUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityStartedUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnMainActivityStartedUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.application.ApplicationDomain;
import com.talviren.radio.franceinter.android.domain.application.usecase.OnApplicationCreatedUseCase;
import com.talviren.radio.franceinter.android.domain.application.usecase.OnApplicationCreatedUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.cast.CastDomain;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StartListeningCastStateChangeUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StartListeningCastStateChangeUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StopListeningCastStateChangeUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StopListeningCastStateChangeUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StartListeningConnectivityChangeUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StartListeningConnectivityChangeUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StopListeningConnectivityChangeUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StopListeningConnectivityChangeUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker;
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerInitializeUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;
import com.talviren.radio.franceinter.android.domain.setting.usecase.GetAutoStartLiveStatusUseCase;
import com.talviren.radio.franceinter.android.domain.setting.usecase.GetAutoStartLiveStatusUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsFragment;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormActivity;
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormSuccessActivity;
import com.talviren.radio.franceinter.android.screen.communicationsheet.CommunicationSheetDialogFragment;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesFragment;
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment;
import com.talviren.radio.franceinter.android.screen.home.live.LiveFragment;
import com.talviren.radio.franceinter.android.screen.onboarding.OnboardingActivity;
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogFragment;
import com.talviren.radio.franceinter.android.screen.settings.SettingsFragment;
import com.talviren.radio.franceinter.android.screen.show.ShowFragment;
import com.talviren.radio.franceinter.android.screen.splash.SplashActivity;
import com.talviren.radio.franceinter.android.service.player.InterPlayerService;
import com.talviren.radio.franceinter.android.service.player.InterPlayerService_MembersInjector;
import com.talviren.radio.franceinter.android.service.player.binder.InterPlayerAutoBinder;
import com.talviren.radio.franceinter.android.service.player.binder.InterPlayerAutoBinder_MembersInjector;
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider;
import com.talviren.radio.franceinter.android.ui.activity.LiveDailymotionActivity;
import com.talviren.radio.franceinter.android.ui.activity.LiveDailymotionPipActivity;
import com.talviren.radio.franceinter.android.ui.activity.MainActivity;
import com.talviren.radio.franceinter.android.ui.activity.StarterActivity;
import com.talviren.radio.franceinter.android.ui.fragment.ActualitiesFragment;
import com.talviren.radio.franceinter.android.ui.fragment.AppLinkFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ArticleFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ContactFragment;
import com.talviren.radio.franceinter.android.ui.fragment.CreditsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.DiffusionFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.SearchFragment;
import com.talviren.radio.franceinter.android.ui.fragment.StandbyFragment;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;
import com.talviren.radio.franceinter.android.ui.view.header.AlarmsHeaderView;
import com.talviren.radio.franceinter.android.ui.view.header.ProgramsHeaderView;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

/*
 * Generated application component: injects members into the application,
 * the player, the activities, fragments, views, receivers and use cases.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These provider fields are read by the injection methods below, so each must be assigned before
   * any inject call that uses it.
   */
  private Provider<AnalyticDomain> provideAnalyticDomain$app_releaseProvider;

  private Provider<AppContextDomain> provideAppContextDomain$app_releaseProvider;

  private Provider<ApplicationDomain> provideApplicationDomain$app_releaseProvider;

  private Provider<CastDomain> provideCastDomain$app_releaseProvider;

  private Provider<ConnectivityDomain> provideConnectivityDomain$app_releaseProvider;

  private Provider<Didomi> provideDidomiProvider;

  private Provider<HistoryDomain> provideHistoryDomain$app_releaseProvider;

  private Provider<CustomMediaProvider> provideMediaProvider;

  private Provider<PlayerDomain> providePlayerDomain$app_releaseProvider;

  private Provider<SettingDomain> provideSettingDomain$app_releaseProvider;

  /**
   * Unlike the other entry points, this one hands back the injected application so the caller can
   * chain on it. It is the same object that was passed in.
   */
  @Override
  public InterApplication injectApplication(InterApplication application) {
    return injectInterApplication(application);
  }

  /**
   * The overloads below pick the injector at compile time from the declared type of the argument.
   * A subclass passed under its parent type is injected only with the parent's members.
   */
  @Override
  public void inject(InterPlayerService service) {
    injectInterPlayerService(service);
  }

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

  /**
   * Sets the use case's fields on an instance that already exists and returns that same instance.
   * This lets the accessor that creates it wrap construction and injection in one expression.
   * Fields set this way are not yet set inside the use case's constructor.
   */
  private OnApplicationCreatedUseCase injectOnApplicationCreatedUseCase(
      OnApplicationCreatedUseCase instance) {
    // The domain is fetched when injection runs, not stored at component creation. Each injected
    // use case gets whatever the provider yields at that moment.
    OnApplicationCreatedUseCase_MembersInjector.injectApplicationDomain(instance, provideApplicationDomain$app_releaseProvider.get());
    return instance;
  }

  private OnMainActivityStartedUseCase injectOnMainActivityStartedUseCase(
      OnMainActivityStartedUseCase instance) {
    // The started and destroyed use cases each ask the app-context provider separately. They share
    // one domain only if that provider is scoped.
    OnMainActivityStartedUseCase_MembersInjector.injectAppContextDomain(instance, provideAppContextDomain$app_releaseProvider.get());
    return instance;
  }

  private OnMainActivityDestroyedUseCase injectOnMainActivityDestroyedUseCase(
      OnMainActivityDestroyedUseCase instance) {
    // This is the same provider as for the started use case. It is asked again, so sharing depends
    // on the provider's scope.
    OnMainActivityDestroyedUseCase_MembersInjector.injectAppContextDomain(instance, provideAppContextDomain$app_releaseProvider.get());
    return instance;
  }

  private PlayerInitializeUseCase injectPlayerInitializeUseCase(
      PlayerInitializeUseCase instance) {
    // The initialize, launch-live and stop use cases all draw on the same player domain provider.
    PlayerInitializeUseCase_MembersInjector.injectPlayerDomain(instance, providePlayerDomain$app_releaseProvider.get());
    return instance;
  }

  private TrackLifecycleUseCase injectTrackLifecycleUseCase(TrackLifecycleUseCase instance) {
    TrackLifecycleUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  /**
   * Fills every injected member of the application in this order. Each provider is asked for its
   * value here, when injection runs, so every domain and use case it depends on must be buildable
   * at that point. The application should not read these fields before injection has completed.
   */
  private InterApplication injectInterApplication(InterApplication instance) {
    // The history domain comes straight from its provider. The use cases that follow are built
    // through accessors, each of which constructs a new use case and injects its own domain.
    InterApplication_MembersInjector.injectHistoryDomain(instance, provideHistoryDomain$app_releaseProvider.get());
    InterApplication_MembersInjector.injectOnApplicationCreatedUseCase(instance, getOnApplicationCreatedUseCase());
    InterApplication_MembersInjector.injectOnMainActivityStartedUseCase(instance, getOnMainActivityStartedUseCase());
    InterApplication_MembersInjector.injectOnMainActivityDestroyedUseCase(instance, getOnMainActivityDestroyedUseCase());
    InterApplication_MembersInjector.injectPlayerInitializeUseCase(instance, getPlayerInitializeUseCase());
    InterApplication_MembersInjector.injectMigrationUseCase(instance, getMigrationUseCase());
    InterApplication_MembersInjector.injectTrackLifecycleUseCase(instance, getTrackLifecycleUseCase());
    // The consent SDK instance is taken from its provider like the domains. Whether the
    // application gets a shared or a fresh instance depends on how that provider is bound.
    InterApplication_MembersInjector.injectDidomi(instance, provideDidomiProvider.get());
    return instance;
  }

  /**
   * The player service gets the media provider and the consent use case as separate members. Both
   * are set before this method returns, so the service should wait for injection before using
   * either one.
   */
  private InterPlayerService injectInterPlayerService(InterPlayerService instance) {
    InterPlayerService_MembersInjector.injectMediaProvider(instance, provideMediaProvider.get());
    InterPlayerService_MembersInjector.injectRgpdUseCase(instance, getRgpdUseCase());
    return instance;
  }

  private TrackClickUseCase injectTrackClickUseCase(TrackClickUseCase instance) {
    TrackClickUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  /**
   * The auto binder receives the same kind of media provider as the player service. Both come from
   * one provider field, so any sharing between the two follows that provider's binding.
   */
  private InterPlayerAutoBinder injectInterPlayerAutoBinder(InterPlayerAutoBinder instance) {
    InterPlayerAutoBinder_MembersInjector.injectMediaProvider(instance, provideMediaProvider.get());
    // The click-tracking use case passed here is built and injected through the accessor. It
    // already holds its analytic domain when the binder receives it.
    InterPlayerAutoBinder_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    return instance;
  }

  private StartListeningConnectivityChangeUseCase injectStartListeningConnectivityChangeUseCase(
      StartListeningConnectivityChangeUseCase instance) {
    // The start and stop connectivity use cases ask the same provider. Stopping a listener started
    // through the other use case may rely on both receiving the same domain instance.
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
    // The same pairing as for connectivity applies here. The start and stop cast use cases each
    // obtain the cast domain from one provider.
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
    // Both protect-activity use cases read the app-context domain from the same provider as the
    // main-activity lifecycle use cases.
    GetHuaweiProtectActivityAvailableUseCase_MembersInjector.injectAppContextDomain(instance, provideAppContextDomain$app_releaseProvider.get());
    return instance;
  }

  private OnHuaweiProtectedAppActivationDialogClickedUseCase injectOnHuaweiProtectedAppActivationDialogClickedUseCase(
      OnHuaweiProtectedAppActivationDialogClickedUseCase instance) {
    OnHuaweiProtectedAppActivationDialogClickedUseCase_MembersInjector.injectAppContextDomain(instance, provideAppContextDomain$app_releaseProvider.get());
    return instance;
  }

  private TrackPlayerExpandedViewScreenUseCase injectTrackPlayerExpandedViewScreenUseCase(
      TrackPlayerExpandedViewScreenUseCase instance) {
    // The analytic domain field is declared on the abstract simple-view-screen use case, so it is
    // set through that class's injector rather than one of its own. Any other subclass of that
    // base would be wired through the same call.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  private GetAutoStartLiveStatusUseCase injectGetAutoStartLiveStatusUseCase(
      GetAutoStartLiveStatusUseCase instance) {
    // The auto-start status use case reads the setting domain, which is its only injected member.
    GetAutoStartLiveStatusUseCase_MembersInjector.injectSettingDomain(instance, provideSettingDomain$app_releaseProvider.get());
    return instance;
  }
}
