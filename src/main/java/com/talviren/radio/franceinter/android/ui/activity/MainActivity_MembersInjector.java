/*
 * Fills the injectable fields of a MainActivity from Dagger providers. The constructor, or the
 * static create that forwards to it, stores twenty-one providers without calling any of them.
 * injectMembers then pulls one value from each provider in a fixed order and passes it to a static
 * helper that writes exactly one field of the activity. The tracker field is the exception: it
 * receives a Lazy built by DoubleCheck.lazy, so its Tracker is obtained only on the first get and
 * reused afterwards. Each static helper can also be called on its own to set a single field
 * without touching the others.
 */
package com.talviren.radio.franceinter.android.ui.activity;

import com.atinternet.tracker.Tracker;
import com.talviren.player.PlayerConnector;
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchCustomFavoriteShowsTagsUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCampaignUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPlayerExpandedViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetHuaweiProtectActivityAvailableUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnHuaweiProtectedAppActivationDialogClickedUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StartListeningCastStateChangeUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.StopListeningCastStateChangeUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StartListeningConnectivityChangeUseCase;
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StopListeningConnectivityChangeUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain;
import com.talviren.radio.franceinter.android.domain.player.usecase.ResumePlayerUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.SavePlayerStateForResumingUseCase;
import com.talviren.radio.franceinter.android.domain.playermore.PlayerMoreUseCase;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.screen.main.MainViewModel;
import com.talviren.rating.data.RfRating;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are held here instead of values, so each get in injectMembers may return a fresh or
   * a shared instance depending on how that type is bound; this class never caches anything
   * itself.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AlarmsUseCase> alarmsUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  /**
   * The start and stop connectivity providers are stored and injected separately, so the activity
   * ends up with two distinct objects rather than one object covering both actions.
   */
  private final Provider<StartListeningConnectivityChangeUseCase> startListeningConnectivityChangeUseCaseProvider;

  private final Provider<StopListeningConnectivityChangeUseCase> stopListeningConnectivityChangeUseCaseProvider;

  /**
   * Like the connectivity pair, the cast start and stop use cases come from two independent
   * providers and land in two separate fields.
   */
  private final Provider<StartListeningCastStateChangeUseCase> startListeningCastStateChangeUseCaseProvider;

  private final Provider<StopListeningCastStateChangeUseCase> stopListeningCastStateChangeUseCaseProvider;

  private final Provider<SavePlayerStateForResumingUseCase> savePlayerStateForResumingUseCaseProvider;

  private final Provider<TrackBatchCustomFavoriteShowsTagsUseCase> trackBatchCustomFavoriteShowsTagsUseCaseProvider;

  private final Provider<OnHuaweiProtectedAppActivationDialogClickedUseCase> onHuaweiProtectedAppActivationDialogClickedUseCaseProvider;

  private final Provider<RfRating> rfRatingProvider;

  private final Provider<PlayerConnector> playerConnectorProvider;

  private final Provider<GetHuaweiProtectActivityAvailableUseCase> getHuaweiProtectActivityAvailableUseCaseProvider;

  private final Provider<TrackPlayerExpandedViewScreenUseCase> trackPlayerExpandedViewScreenUseCaseProvider;

  private final Provider<ResumePlayerUseCase> resumePlayerUseCaseProvider;

  private final Provider<TrackCampaignUseCase> trackCampaignUseCaseProvider;

  private final Provider<PlayerMoreUseCase> playerMoreUseCaseProvider;

  /**
   * Unlike every other provider in this class, this one is never called directly by injectMembers;
   * it is only wrapped so the Tracker can be created on demand.
   */
  private final Provider<Tracker> trackerATInternetProvider;

  private final Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider;

  private final Provider<LiveMetadataDomain> liveMetadataDomainProvider;

  /**
   * The type argument ties this provider to MainViewModel, so a factory for any other view model
   * type cannot be passed here without a compile error.
   */
  private final Provider<ViewModelFactory<MainViewModel>> viewModelFactoryProvider;

  /**
   * Only assigns the providers to fields; no dependency is created at construction time, so an
   * expensive or failing binding surfaces only when injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<AlarmsUseCase> alarmsUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<StartListeningConnectivityChangeUseCase> startListeningConnectivityChangeUseCaseProvider,
      Provider<StopListeningConnectivityChangeUseCase> stopListeningConnectivityChangeUseCaseProvider,
      Provider<StartListeningCastStateChangeUseCase> startListeningCastStateChangeUseCaseProvider,
      Provider<StopListeningCastStateChangeUseCase> stopListeningCastStateChangeUseCaseProvider,
      Provider<SavePlayerStateForResumingUseCase> savePlayerStateForResumingUseCaseProvider,
      Provider<TrackBatchCustomFavoriteShowsTagsUseCase> trackBatchCustomFavoriteShowsTagsUseCaseProvider,
      Provider<OnHuaweiProtectedAppActivationDialogClickedUseCase> onHuaweiProtectedAppActivationDialogClickedUseCaseProvider,
      Provider<RfRating> rfRatingProvider, Provider<PlayerConnector> playerConnectorProvider,
      Provider<GetHuaweiProtectActivityAvailableUseCase> getHuaweiProtectActivityAvailableUseCaseProvider,
      Provider<TrackPlayerExpandedViewScreenUseCase> trackPlayerExpandedViewScreenUseCaseProvider,
      Provider<ResumePlayerUseCase> resumePlayerUseCaseProvider,
      Provider<TrackCampaignUseCase> trackCampaignUseCaseProvider,
      Provider<PlayerMoreUseCase> playerMoreUseCaseProvider,
      Provider<Tracker> trackerATInternetProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<LiveMetadataDomain> liveMetadataDomainProvider,
      Provider<ViewModelFactory<MainViewModel>> viewModelFactoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.alarmsUseCaseProvider = alarmsUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.startListeningConnectivityChangeUseCaseProvider = startListeningConnectivityChangeUseCaseProvider;
    this.stopListeningConnectivityChangeUseCaseProvider = stopListeningConnectivityChangeUseCaseProvider;
    this.startListeningCastStateChangeUseCaseProvider = startListeningCastStateChangeUseCaseProvider;
    this.stopListeningCastStateChangeUseCaseProvider = stopListeningCastStateChangeUseCaseProvider;
    this.savePlayerStateForResumingUseCaseProvider = savePlayerStateForResumingUseCaseProvider;
    this.trackBatchCustomFavoriteShowsTagsUseCaseProvider = trackBatchCustomFavoriteShowsTagsUseCaseProvider;
    this.onHuaweiProtectedAppActivationDialogClickedUseCaseProvider = onHuaweiProtectedAppActivationDialogClickedUseCaseProvider;
    this.rfRatingProvider = rfRatingProvider;
    this.playerConnectorProvider = playerConnectorProvider;
    this.getHuaweiProtectActivityAvailableUseCaseProvider = getHuaweiProtectActivityAvailableUseCaseProvider;
    this.trackPlayerExpandedViewScreenUseCaseProvider = trackPlayerExpandedViewScreenUseCaseProvider;
    this.resumePlayerUseCaseProvider = resumePlayerUseCaseProvider;
    this.trackCampaignUseCaseProvider = trackCampaignUseCaseProvider;
    this.playerMoreUseCaseProvider = playerMoreUseCaseProvider;
    this.trackerATInternetProvider = trackerATInternetProvider;
    this.trackBatchPageUseCaseProvider = trackBatchPageUseCaseProvider;
    this.liveMetadataDomainProvider = liveMetadataDomainProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Passes its arguments unchanged and in the same order to the constructor; because every
   * parameter has a different Provider type, swapping two of them fails to compile instead of
   * wiring a value into the wrong field.
   */
  public static MembersInjector<MainActivity> create(Provider<EventBus> eventBusProvider,
      Provider<AlarmsUseCase> alarmsUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<StartListeningConnectivityChangeUseCase> startListeningConnectivityChangeUseCaseProvider,
      Provider<StopListeningConnectivityChangeUseCase> stopListeningConnectivityChangeUseCaseProvider,
      Provider<StartListeningCastStateChangeUseCase> startListeningCastStateChangeUseCaseProvider,
      Provider<StopListeningCastStateChangeUseCase> stopListeningCastStateChangeUseCaseProvider,
      Provider<SavePlayerStateForResumingUseCase> savePlayerStateForResumingUseCaseProvider,
      Provider<TrackBatchCustomFavoriteShowsTagsUseCase> trackBatchCustomFavoriteShowsTagsUseCaseProvider,
      Provider<OnHuaweiProtectedAppActivationDialogClickedUseCase> onHuaweiProtectedAppActivationDialogClickedUseCaseProvider,
      Provider<RfRating> rfRatingProvider, Provider<PlayerConnector> playerConnectorProvider,
      Provider<GetHuaweiProtectActivityAvailableUseCase> getHuaweiProtectActivityAvailableUseCaseProvider,
      Provider<TrackPlayerExpandedViewScreenUseCase> trackPlayerExpandedViewScreenUseCaseProvider,
      Provider<ResumePlayerUseCase> resumePlayerUseCaseProvider,
      Provider<TrackCampaignUseCase> trackCampaignUseCaseProvider,
      Provider<PlayerMoreUseCase> playerMoreUseCaseProvider,
      Provider<Tracker> trackerATInternetProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<LiveMetadataDomain> liveMetadataDomainProvider,
      Provider<ViewModelFactory<MainViewModel>> viewModelFactoryProvider) {
    return new MainActivity_MembersInjector(eventBusProvider, alarmsUseCaseProvider, trackClickUseCaseProvider, startListeningConnectivityChangeUseCaseProvider, stopListeningConnectivityChangeUseCaseProvider, startListeningCastStateChangeUseCaseProvider, stopListeningCastStateChangeUseCaseProvider, savePlayerStateForResumingUseCaseProvider, trackBatchCustomFavoriteShowsTagsUseCaseProvider, onHuaweiProtectedAppActivationDialogClickedUseCaseProvider, rfRatingProvider, playerConnectorProvider, getHuaweiProtectActivityAvailableUseCaseProvider, trackPlayerExpandedViewScreenUseCaseProvider, resumePlayerUseCaseProvider, trackCampaignUseCaseProvider, playerMoreUseCaseProvider, trackerATInternetProvider, trackBatchPageUseCaseProvider, liveMetadataDomainProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get on each provider and assigns the result through the matching static helper, one
   * field per call and in declaration order; if any get throws, the remaining fields after it are
   * left unset because the sequence stops there.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Set first, so it is the one field guaranteed to be assigned even when a later provider
    // fails.
    injectEventBus(instance, eventBusProvider.get());
    injectAlarmsUseCase(instance, alarmsUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
    injectStartListeningConnectivityChangeUseCase(instance, startListeningConnectivityChangeUseCaseProvider.get());
    injectStopListeningConnectivityChangeUseCase(instance, stopListeningConnectivityChangeUseCaseProvider.get());
    injectStartListeningCastStateChangeUseCase(instance, startListeningCastStateChangeUseCaseProvider.get());
    injectStopListeningCastStateChangeUseCase(instance, stopListeningCastStateChangeUseCaseProvider.get());
    injectSavePlayerStateForResumingUseCase(instance, savePlayerStateForResumingUseCaseProvider.get());
    injectTrackBatchCustomFavoriteShowsTagsUseCase(instance, trackBatchCustomFavoriteShowsTagsUseCaseProvider.get());
    injectOnHuaweiProtectedAppActivationDialogClickedUseCase(instance, onHuaweiProtectedAppActivationDialogClickedUseCaseProvider.get());
    // The rating value is read from its provider like the use cases above it; nothing here
    // distinguishes it from them despite its different package.
    injectRfRating(instance, rfRatingProvider.get());
    injectPlayerConnector(instance, playerConnectorProvider.get());
    injectGetHuaweiProtectActivityAvailableUseCase(instance, getHuaweiProtectActivityAvailableUseCaseProvider.get());
    injectTrackPlayerExpandedViewScreenUseCase(instance, trackPlayerExpandedViewScreenUseCaseProvider.get());
    injectResumePlayerUseCase(instance, resumePlayerUseCaseProvider.get());
    injectTrackCampaignUseCase(instance, trackCampaignUseCaseProvider.get());
    injectPlayerMoreUseCase(instance, playerMoreUseCaseProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it at most once: the first get on
    // the Lazy creates the Tracker and every later get returns that same instance, so activity
    // startup does not pay for building the tracker.
    injectTrackerATInternet(instance, DoubleCheck.lazy(trackerATInternetProvider));
    injectTrackBatchPageUseCase(instance, trackBatchPageUseCaseProvider.get());
    injectLiveMetadataDomain(instance, liveMetadataDomainProvider.get());
    // Assigned last; a failure in any earlier provider means this field is never written during
    // this call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument is stored as is; MainActivity
   * must keep this field non-private so code in this package can assign it.
   */
  public static void injectEventBus(MainActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Same direct assignment as the other helpers; calling it again simply overwrites the previous
   * value, with no cleanup of the old one.
   */
  public static void injectAlarmsUseCase(MainActivity instance, AlarmsUseCase alarmsUseCase) {
    instance.alarmsUseCase = alarmsUseCase;
  }

  public static void injectTrackClickUseCase(MainActivity instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }

  /**
   * Can be called independently of injectMembers, for example to replace just this use case while
   * leaving the other twenty fields as they were.
   */
  public static void injectStartListeningConnectivityChangeUseCase(MainActivity instance,
      StartListeningConnectivityChangeUseCase startListeningConnectivityChangeUseCase) {
    instance.startListeningConnectivityChangeUseCase = startListeningConnectivityChangeUseCase;
  }

  public static void injectStopListeningConnectivityChangeUseCase(MainActivity instance,
      StopListeningConnectivityChangeUseCase stopListeningConnectivityChangeUseCase) {
    instance.stopListeningConnectivityChangeUseCase = stopListeningConnectivityChangeUseCase;
  }

  public static void injectStartListeningCastStateChangeUseCase(MainActivity instance,
      StartListeningCastStateChangeUseCase startListeningCastStateChangeUseCase) {
    instance.startListeningCastStateChangeUseCase = startListeningCastStateChangeUseCase;
  }

  public static void injectStopListeningCastStateChangeUseCase(MainActivity instance,
      StopListeningCastStateChangeUseCase stopListeningCastStateChangeUseCase) {
    instance.stopListeningCastStateChangeUseCase = stopListeningCastStateChangeUseCase;
  }

  public static void injectSavePlayerStateForResumingUseCase(MainActivity instance,
      SavePlayerStateForResumingUseCase savePlayerStateForResumingUseCase) {
    instance.savePlayerStateForResumingUseCase = savePlayerStateForResumingUseCase;
  }

  public static void injectTrackBatchCustomFavoriteShowsTagsUseCase(MainActivity instance,
      TrackBatchCustomFavoriteShowsTagsUseCase trackBatchCustomFavoriteShowsTagsUseCase) {
    instance.trackBatchCustomFavoriteShowsTagsUseCase = trackBatchCustomFavoriteShowsTagsUseCase;
  }

  /**
   * Parameter list wraps earlier than its siblings only because of the long type name; behaviour
   * is the same single field write.
   */
  public static void injectOnHuaweiProtectedAppActivationDialogClickedUseCase(
      MainActivity instance,
      OnHuaweiProtectedAppActivationDialogClickedUseCase onHuaweiProtectedAppActivationDialogClickedUseCase) {
    instance.onHuaweiProtectedAppActivationDialogClickedUseCase = onHuaweiProtectedAppActivationDialogClickedUseCase;
  }

  public static void injectRfRating(MainActivity instance, RfRating rfRating) {
    instance.rfRating = rfRating;
  }

  /**
   * The player connector is assigned like any other dependency; no connection is opened or checked
   * here.
   */
  public static void injectPlayerConnector(MainActivity instance, PlayerConnector playerConnector) {
    instance.playerConnector = playerConnector;
  }

  public static void injectGetHuaweiProtectActivityAvailableUseCase(MainActivity instance,
      GetHuaweiProtectActivityAvailableUseCase getHuaweiProtectActivityAvailableUseCase) {
    instance.getHuaweiProtectActivityAvailableUseCase = getHuaweiProtectActivityAvailableUseCase;
  }

  public static void injectTrackPlayerExpandedViewScreenUseCase(MainActivity instance,
      TrackPlayerExpandedViewScreenUseCase trackPlayerExpandedViewScreenUseCase) {
    instance.trackPlayerExpandedViewScreenUseCase = trackPlayerExpandedViewScreenUseCase;
  }

  public static void injectResumePlayerUseCase(MainActivity instance,
      ResumePlayerUseCase resumePlayerUseCase) {
    instance.resumePlayerUseCase = resumePlayerUseCase;
  }

  public static void injectTrackCampaignUseCase(MainActivity instance,
      TrackCampaignUseCase trackCampaignUseCase) {
    instance.trackCampaignUseCase = trackCampaignUseCase;
  }

  public static void injectPlayerMoreUseCase(MainActivity instance,
      PlayerMoreUseCase playerMoreUseCase) {
    instance.playerMoreUseCase = playerMoreUseCase;
  }

  /**
   * Takes the Lazy itself rather than a Tracker, so the caller decides how it is wrapped; the
   * activity must call get on it to reach the Tracker, and if injectMembers supplied it, that get
   * runs the provider only the first time.
   */
  public static void injectTrackerATInternet(MainActivity instance,
      Lazy<Tracker> trackerATInternet) {
    instance.trackerATInternet = trackerATInternet;
  }

  public static void injectTrackBatchPageUseCase(MainActivity instance,
      TrackBatchPageUseCase trackBatchPageUseCase) {
    instance.trackBatchPageUseCase = trackBatchPageUseCase;
  }

  public static void injectLiveMetadataDomain(MainActivity instance,
      LiveMetadataDomain liveMetadataDomain) {
    instance.liveMetadataDomain = liveMetadataDomain;
  }

  /**
   * Stores the typed factory that the activity later uses for its view model; nothing is created
   * from the factory at this point.
   */
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory<MainViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
