/*
 * Fills the dependency fields of an existing HomeFragment for Dagger's member injection. The
 * static factory create builds an injector that holds seventeen Provider objects. Later,
 * injectMembers asks each provider for a value and writes it into the fragment. The three
 * base-class fields (event bus, instance data manager and cast menu use case) are written through
 * BaseFragment_MembersInjector, and the other fourteen through this class's own static setters. No
 * fragment is built here, and its fields keep their default null until injectMembers has run, so
 * injection must happen before the fragment reads any of them.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackHomeViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPadActionUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.dynamicblock.usecase.GetDynamicBlockUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetLastFavouriteShowDiffusionsUseCase;
import com.talviren.radio.franceinter.android.domain.history.usecase.GetDiffusionHistoryUseCase;
import com.talviren.radio.franceinter.android.domain.history.usecase.SaveDiffusionHistoryUseCase;
import com.talviren.radio.franceinter.android.domain.ligatus.usecase.GetLigatusEnableUseCase;
import com.talviren.radio.franceinter.android.domain.pad.event.GetPadUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase;
import com.talviren.radio.franceinter.android.ui.utils.CommunicationManager;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one Provider per injected field rather than the values themselves, so values are fetched
 * only when injectMembers runs, and fetched again on each later call. Whether two calls receive
 * the same object depends on how the provider was bound, not on this class.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Passed on to BaseFragment_MembersInjector.injectEventBus; this class has no setter of its own
   * for the event bus.
   */
  private final Provider<EventBus> eventBusProvider;

  /**
   * Like eventBusProvider, this feeds a base-class field through BaseFragment_MembersInjector
   * instead of a setter here.
   */
  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase>
      onCreateNewCastOptionMenuEventUseCaseProvider;

  /**
   * Supplies the image loader for the first HomeFragment-own field that injectMembers writes.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<CommunicationManager> communicationManagerProvider;

  private final Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private final Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider;

  private final Provider<PlayerStopUseCase> playerStopUseCaseProvider;

  private final Provider<GetDynamicBlockUseCase> getDynamicBlockUseCaseProvider;

  private final Provider<GetPadUseCase> getPadUseCaseProvider;

  private final Provider<GetLigatusEnableUseCase> getLigatusEnableUseCaseProvider;

  private final Provider<GetLastFavouriteShowDiffusionsUseCase>
      getLastFavouriteShowDiffusionsUseCaseProvider;

  private final Provider<TrackHomeViewScreenUseCase> trackHomeViewScreenUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackPadActionUseCase> trackPadActionUseCaseProvider;

  private final Provider<GetDiffusionHistoryUseCase> getDiffusionHistoryUseCaseProvider;

  private final Provider<SaveDiffusionHistoryUseCase> saveDiffusionHistoryUseCaseProvider;

  /**
   * Stores the providers without checking any of them. A null provider is accepted here and fails
   * only later, with NullPointerException, when injectMembers calls get() on it. The parameter
   * order mirrors create, and because all seventeen Provider types differ, passing two of them
   * swapped does not compile.
   */
  public HomeFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<Picasso> picassoProvider,
      Provider<CommunicationManager> communicationManagerProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<PlayerStopUseCase> playerStopUseCaseProvider,
      Provider<GetDynamicBlockUseCase> getDynamicBlockUseCaseProvider,
      Provider<GetPadUseCase> getPadUseCaseProvider,
      Provider<GetLigatusEnableUseCase> getLigatusEnableUseCaseProvider,
      Provider<GetLastFavouriteShowDiffusionsUseCase> getLastFavouriteShowDiffusionsUseCaseProvider,
      Provider<TrackHomeViewScreenUseCase> trackHomeViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackPadActionUseCase> trackPadActionUseCaseProvider,
      Provider<GetDiffusionHistoryUseCase> getDiffusionHistoryUseCaseProvider,
      Provider<SaveDiffusionHistoryUseCase> saveDiffusionHistoryUseCaseProvider) {
    // Plain field copies; no provider is queried during construction, so building the injector
    // triggers no object creation.
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.picassoProvider = picassoProvider;
    this.communicationManagerProvider = communicationManagerProvider;
    this.playerLaunchAodUseCaseProvider = playerLaunchAodUseCaseProvider;
    this.playerLaunchLiveUseCaseProvider = playerLaunchLiveUseCaseProvider;
    this.playerStopUseCaseProvider = playerStopUseCaseProvider;
    this.getDynamicBlockUseCaseProvider = getDynamicBlockUseCaseProvider;
    this.getPadUseCaseProvider = getPadUseCaseProvider;
    this.getLigatusEnableUseCaseProvider = getLigatusEnableUseCaseProvider;
    this.getLastFavouriteShowDiffusionsUseCaseProvider = getLastFavouriteShowDiffusionsUseCaseProvider;
    this.trackHomeViewScreenUseCaseProvider = trackHomeViewScreenUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackPadActionUseCaseProvider = trackPadActionUseCaseProvider;
    this.getDiffusionHistoryUseCaseProvider = getDiffusionHistoryUseCaseProvider;
    this.saveDiffusionHistoryUseCaseProvider = saveDiffusionHistoryUseCaseProvider;
  }

  /**
   * Forwards its arguments in the same order to the constructor and returns the result typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<Picasso> picassoProvider,
      Provider<CommunicationManager> communicationManagerProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<PlayerStopUseCase> playerStopUseCaseProvider,
      Provider<GetDynamicBlockUseCase> getDynamicBlockUseCaseProvider,
      Provider<GetPadUseCase> getPadUseCaseProvider,
      Provider<GetLigatusEnableUseCase> getLigatusEnableUseCaseProvider,
      Provider<GetLastFavouriteShowDiffusionsUseCase> getLastFavouriteShowDiffusionsUseCaseProvider,
      Provider<TrackHomeViewScreenUseCase> trackHomeViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackPadActionUseCase> trackPadActionUseCaseProvider,
      Provider<GetDiffusionHistoryUseCase> getDiffusionHistoryUseCaseProvider,
      Provider<SaveDiffusionHistoryUseCase> saveDiffusionHistoryUseCaseProvider) {
    return new HomeFragment_MembersInjector(
        eventBusProvider,
        instanceDataManagerProvider,
        onCreateNewCastOptionMenuEventUseCaseProvider,
        picassoProvider,
        communicationManagerProvider,
        playerLaunchAodUseCaseProvider,
        playerLaunchLiveUseCaseProvider,
        playerStopUseCaseProvider,
        getDynamicBlockUseCaseProvider,
        getPadUseCaseProvider,
        getLigatusEnableUseCaseProvider,
        getLastFavouriteShowDiffusionsUseCaseProvider,
        trackHomeViewScreenUseCaseProvider,
        trackClickUseCaseProvider,
        trackPadActionUseCaseProvider,
        getDiffusionHistoryUseCaseProvider,
        saveDiffusionHistoryUseCaseProvider);
  }

  /**
   * Writes base-class fields first, then HomeFragment's own, calling each provider's get() once
   * just before its field is written. If a provider throws, the fields before it are already set
   * and those after it keep their previous values. Calling this twice on the same fragment queries
   * the providers again and overwrites every field.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    // The base-class fields are set through BaseFragment_MembersInjector's static methods, which
    // keeps the writes to those fields inside that injector.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance,
        instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance,
        onCreateNewCastOptionMenuEventUseCaseProvider.get());
    // From here on the targets are HomeFragment fields written by the static setters below. A null
    // fragment fails with NullPointerException here at the latest, at the first direct field
    // write.
    injectPicasso(instance, picassoProvider.get());
    injectCommunicationManager(instance, communicationManagerProvider.get());
    injectPlayerLaunchAodUseCase(instance, playerLaunchAodUseCaseProvider.get());
    injectPlayerLaunchLiveUseCase(instance, playerLaunchLiveUseCaseProvider.get());
    injectPlayerStopUseCase(instance, playerStopUseCaseProvider.get());
    injectGetDynamicBlockUseCase(instance, getDynamicBlockUseCaseProvider.get());
    injectGetPadUseCase(instance, getPadUseCaseProvider.get());
    injectGetLigatusEnableUseCase(instance, getLigatusEnableUseCaseProvider.get());
    injectGetLastFavouriteShowDiffusionsUseCase(instance,
        getLastFavouriteShowDiffusionsUseCaseProvider.get());
    injectTrackHomeViewScreenUseCase(instance, trackHomeViewScreenUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
    injectTrackPadActionUseCase(instance, trackPadActionUseCaseProvider.get());
    injectGetDiffusionHistoryUseCase(instance, getDiffusionHistoryUseCaseProvider.get());
    // Final write. After it returns, each of the seventeen fields holds its provider's result,
    // including null if a provider returned one, since nothing here checks for it.
    injectSaveDiffusionHistoryUseCase(instance, saveDiffusionHistoryUseCaseProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the HomeFragment fields must be non-private
   * and reachable from this package. Being public and static, a setter can set one field without a
   * provider-backed injector.
   */
  public static void injectPicasso(HomeFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectCommunicationManager(HomeFragment instance,
      CommunicationManager communicationManager) {
    instance.communicationManager = communicationManager;
  }

  public static void injectPlayerLaunchAodUseCase(HomeFragment instance,
      PlayerLaunchAodUseCase playerLaunchAodUseCase) {
    instance.playerLaunchAodUseCase = playerLaunchAodUseCase;
  }

  public static void injectPlayerLaunchLiveUseCase(HomeFragment instance,
      PlayerLaunchLiveUseCase playerLaunchLiveUseCase) {
    instance.playerLaunchLiveUseCase = playerLaunchLiveUseCase;
  }

  public static void injectPlayerStopUseCase(HomeFragment instance,
      PlayerStopUseCase playerStopUseCase) {
    instance.playerStopUseCase = playerStopUseCase;
  }

  public static void injectGetDynamicBlockUseCase(HomeFragment instance,
      GetDynamicBlockUseCase getDynamicBlockUseCase) {
    instance.getDynamicBlockUseCase = getDynamicBlockUseCase;
  }

  /**
   * Like the other setters, this checks nothing: a null argument is stored as given, and any
   * earlier value is overwritten.
   */
  public static void injectGetPadUseCase(HomeFragment instance, GetPadUseCase getPadUseCase) {
    instance.getPadUseCase = getPadUseCase;
  }

  public static void injectGetLigatusEnableUseCase(HomeFragment instance,
      GetLigatusEnableUseCase getLigatusEnableUseCase) {
    instance.getLigatusEnableUseCase = getLigatusEnableUseCase;
  }

  public static void injectGetLastFavouriteShowDiffusionsUseCase(HomeFragment instance,
      GetLastFavouriteShowDiffusionsUseCase getLastFavouriteShowDiffusionsUseCase) {
    instance.getLastFavouriteShowDiffusionsUseCase = getLastFavouriteShowDiffusionsUseCase;
  }

  public static void injectTrackHomeViewScreenUseCase(HomeFragment instance,
      TrackHomeViewScreenUseCase trackHomeViewScreenUseCase) {
    instance.trackHomeViewScreenUseCase = trackHomeViewScreenUseCase;
  }

  public static void injectTrackClickUseCase(HomeFragment instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }

  public static void injectTrackPadActionUseCase(HomeFragment instance,
      TrackPadActionUseCase trackPadActionUseCase) {
    instance.trackPadActionUseCase = trackPadActionUseCase;
  }

  public static void injectGetDiffusionHistoryUseCase(HomeFragment instance,
      GetDiffusionHistoryUseCase getDiffusionHistoryUseCase) {
    instance.getDiffusionHistoryUseCase = getDiffusionHistoryUseCase;
  }

  /**
   * This is the setter injectMembers calls last, so the history-saving use case is the final field
   * set on the fragment.
   */
  public static void injectSaveDiffusionHistoryUseCase(HomeFragment instance,
      SaveDiffusionHistoryUseCase saveDiffusionHistoryUseCase) {
    instance.saveDiffusionHistoryUseCase = saveDiffusionHistoryUseCase;
  }
}
