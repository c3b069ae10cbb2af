/*
 * Fills the seventeen injectable fields of a DiffusionFragment, each from its own provider stored
 * at construction. Three of them belong to the base fragment and are written through
 * BaseFragment_MembersInjector; the other fourteen are written by this class's static setters, one
 * field each. injectMembers is the only place that calls get() on the providers, so no dependency
 * is created until a fragment is injected, and each injection asks every provider again. The
 * constructor, create and injectMembers list the providers in the same order, and the arguments
 * are matched by position, not by name.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackDiffusionViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetOtherDiffusionsForDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouritesShowIdsUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase;
import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainSmartFeedUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.rating.usecase.RatingMajorActionDoneUseCase;
import com.talviren.radio.franceinter.android.domain.track.usecase.GetTracksUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiffusionFragment_MembersInjector implements MembersInjector<DiffusionFragment> {
  /**
   * Provider for a field the fragment inherits. It and the next two are handed to
   * BaseFragment_MembersInjector instead of a setter in this class.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase>
      onCreateNewCastOptionMenuEventUseCaseProvider;

  /**
   * From here on, each provider feeds a field declared on DiffusionFragment itself and pairs one
   * to one with a static setter below. Adding a field means adding a provider here, a constructor
   * parameter and a create parameter, a setter, and a line in injectMembers.
   */
  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  private final Provider<GetDiffusionUseCase> getDiffusionUseCaseProvider;

  private final Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private final Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider;

  private final Provider<TrackDiffusionViewScreenUseCase> trackDiffusionViewScreenUseCaseProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<GetFavouritesShowIdsUseCase> getFavouritesShowIdsUseCaseProvider;

  private final Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider;

  private final Provider<GetOtherDiffusionsForDiffusionUseCase> getOtherDiffusionsForDiffusionUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<GetTracksUseCase> getTracksUseCaseProvider;

  private final Provider<RatingMajorActionDoneUseCase> ratingMajorActionDoneUseCaseProvider;

  private final Provider<MarkdownRenderer> markdownRendererProvider;

  private final Provider<OutbrainSmartFeedUseCase> outbrainSmartFeedUseCaseProvider;

  /**
   * Only keeps references: no provider is asked for a value and none is checked for null. A null
   * provider therefore shows up as a NullPointerException when injectMembers reaches it.
   */
  public DiffusionFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<GetDiffusionUseCase> getDiffusionUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<TrackDiffusionViewScreenUseCase> trackDiffusionViewScreenUseCaseProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<GetFavouritesShowIdsUseCase> getFavouritesShowIdsUseCaseProvider,
      Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider,
      Provider<GetOtherDiffusionsForDiffusionUseCase> getOtherDiffusionsForDiffusionUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<GetTracksUseCase> getTracksUseCaseProvider,
      Provider<RatingMajorActionDoneUseCase> ratingMajorActionDoneUseCaseProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<OutbrainSmartFeedUseCase> outbrainSmartFeedUseCaseProvider) {
    // Assignments only. The providers are kept for the life of the injector and reused by every
    // later injectMembers call.
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
    this.getDiffusionUseCaseProvider = getDiffusionUseCaseProvider;
    this.playerLaunchAodUseCaseProvider = playerLaunchAodUseCaseProvider;
    this.playerLaunchLiveUseCaseProvider = playerLaunchLiveUseCaseProvider;
    this.trackDiffusionViewScreenUseCaseProvider = trackDiffusionViewScreenUseCaseProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.getFavouritesShowIdsUseCaseProvider = getFavouritesShowIdsUseCaseProvider;
    this.updateFavouriteShowUseCaseProvider = updateFavouriteShowUseCaseProvider;
    this.getOtherDiffusionsForDiffusionUseCaseProvider = getOtherDiffusionsForDiffusionUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.getTracksUseCaseProvider = getTracksUseCaseProvider;
    this.ratingMajorActionDoneUseCaseProvider = ratingMajorActionDoneUseCaseProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.outbrainSmartFeedUseCaseProvider = outbrainSmartFeedUseCaseProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor, passing the seventeen
   * providers through in the same order. Every provider type here is distinct, so swapping two of
   * them fails to compile, but the order still has to be kept when the list is edited.
   */
  public static MembersInjector<DiffusionFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<GetDiffusionUseCase> getDiffusionUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<TrackDiffusionViewScreenUseCase> trackDiffusionViewScreenUseCaseProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<GetFavouritesShowIdsUseCase> getFavouritesShowIdsUseCaseProvider,
      Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider,
      Provider<GetOtherDiffusionsForDiffusionUseCase> getOtherDiffusionsForDiffusionUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<GetTracksUseCase> getTracksUseCaseProvider,
      Provider<RatingMajorActionDoneUseCase> ratingMajorActionDoneUseCaseProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<OutbrainSmartFeedUseCase> outbrainSmartFeedUseCaseProvider) {
    // Returns a new injector on every call. Nothing is cached, so two calls give two independent
    // injectors that share the same providers.
    return new DiffusionFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider, crashlyticsTrackerProvider, getDiffusionUseCaseProvider, playerLaunchAodUseCaseProvider, playerLaunchLiveUseCaseProvider, trackDiffusionViewScreenUseCaseProvider, shareManagerProvider, getFavouritesShowIdsUseCaseProvider, updateFavouriteShowUseCaseProvider, getOtherDiffusionsForDiffusionUseCaseProvider, trackClickUseCaseProvider, getTracksUseCaseProvider, ratingMajorActionDoneUseCaseProvider, markdownRendererProvider, outbrainSmartFeedUseCaseProvider);
  }

  /**
   * Makes seventeen get() calls per injection: the three base fields first, then the fragment's
   * own fields in declaration order. Whether two fragments receive the same object depends on each
   * provider's scope, which this class does not decide.
   */
  @Override
  public void injectMembers(DiffusionFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    // The fragment's own fields start only after every base field is set. If any get() below
    // throws, the fields already written stay set and the rest keep the values they had before the
    // call.
    injectCrashlyticsTracker(instance, crashlyticsTrackerProvider.get());
    injectGetDiffusionUseCase(instance, getDiffusionUseCaseProvider.get());
    injectPlayerLaunchAodUseCase(instance, playerLaunchAodUseCaseProvider.get());
    injectPlayerLaunchLiveUseCase(instance, playerLaunchLiveUseCaseProvider.get());
    injectTrackDiffusionViewScreenUseCase(instance, trackDiffusionViewScreenUseCaseProvider.get());
    injectShareManager(instance, shareManagerProvider.get());
    injectGetFavouritesShowIdsUseCase(instance, getFavouritesShowIdsUseCaseProvider.get());
    injectUpdateFavouriteShowUseCase(instance, updateFavouriteShowUseCaseProvider.get());
    // Each line pairs one provider with the setter of the same name. Each setter takes its own
    // type, so pairing a provider with the wrong setter does not compile.
    injectGetOtherDiffusionsForDiffusionUseCase(instance, getOtherDiffusionsForDiffusionUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
    injectGetTracksUseCase(instance, getTracksUseCaseProvider.get());
    injectRatingMajorActionDoneUseCase(instance, ratingMajorActionDoneUseCaseProvider.get());
    injectMarkdownRenderer(instance, markdownRendererProvider.get());
    // The final get() is the last point where a provider can fail. Once it returns, all seventeen
    // fields have been written by this call.
    injectOutbrainSmartFeedUseCase(instance, outbrainSmartFeedUseCaseProvider.get());
  }

  /**
   * Every static setter here assigns the field directly, so the matching field on
   * DiffusionFragment must be visible to this package. Making one private breaks compilation here.
   */
  public static void injectCrashlyticsTracker(
      DiffusionFragment instance, CrashlyticsTracker crashlyticsTracker) {
    instance.crashlyticsTracker = crashlyticsTracker;
  }

  /**
   * Setters do no checking and no copying: passing null stores null, and a second call replaces
   * the earlier value.
   */
  public static void injectGetDiffusionUseCase(
      DiffusionFragment instance, GetDiffusionUseCase getDiffusionUseCase) {
    instance.getDiffusionUseCase = getDiffusionUseCase;
  }

  public static void injectPlayerLaunchAodUseCase(
      DiffusionFragment instance, PlayerLaunchAodUseCase playerLaunchAodUseCase) {
    instance.playerLaunchAodUseCase = playerLaunchAodUseCase;
  }

  public static void injectPlayerLaunchLiveUseCase(
      DiffusionFragment instance, PlayerLaunchLiveUseCase playerLaunchLiveUseCase) {
    instance.playerLaunchLiveUseCase = playerLaunchLiveUseCase;
  }

  public static void injectTrackDiffusionViewScreenUseCase(
      DiffusionFragment instance, TrackDiffusionViewScreenUseCase trackDiffusionViewScreenUseCase) {
    instance.trackDiffusionViewScreenUseCase = trackDiffusionViewScreenUseCase;
  }

  /**
   * Public and static, so a caller can set this single field, for example with a replacement
   * object, without building the whole injector.
   */
  public static void injectShareManager(DiffusionFragment instance, ShareManager shareManager) {
    instance.shareManager = shareManager;
  }

  public static void injectGetFavouritesShowIdsUseCase(
      DiffusionFragment instance, GetFavouritesShowIdsUseCase getFavouritesShowIdsUseCase) {
    instance.getFavouritesShowIdsUseCase = getFavouritesShowIdsUseCase;
  }

  public static void injectUpdateFavouriteShowUseCase(
      DiffusionFragment instance, UpdateFavouriteShowUseCase updateFavouriteShowUseCase) {
    instance.updateFavouriteShowUseCase = updateFavouriteShowUseCase;
  }

  public static void injectGetOtherDiffusionsForDiffusionUseCase(
      DiffusionFragment instance,
      GetOtherDiffusionsForDiffusionUseCase getOtherDiffusionsForDiffusionUseCase) {
    instance.getOtherDiffusionsForDiffusionUseCase = getOtherDiffusionsForDiffusionUseCase;
  }

  public static void injectTrackClickUseCase(
      DiffusionFragment instance, TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }

  public static void injectGetTracksUseCase(
      DiffusionFragment instance, GetTracksUseCase getTracksUseCase) {
    instance.getTracksUseCase = getTracksUseCase;
  }

  public static void injectRatingMajorActionDoneUseCase(
      DiffusionFragment instance, RatingMajorActionDoneUseCase ratingMajorActionDoneUseCase) {
    instance.ratingMajorActionDoneUseCase = ratingMajorActionDoneUseCase;
  }

  /**
   * The renderer is stored as received. This class does not configure it or pass it any state from
   * the fragment.
   */
  public static void injectMarkdownRenderer(DiffusionFragment instance,
      MarkdownRenderer markdownRenderer) {
    instance.markdownRenderer = markdownRenderer;
  }

  /**
   * Last setter, matching the last provider and the last line of injectMembers. These three lists
   * have to stay aligned when an entry is removed.
   */
  public static void injectOutbrainSmartFeedUseCase(DiffusionFragment instance,
      OutbrainSmartFeedUseCase outbrainSmartFeedUseCase) {
    instance.outbrainSmartFeedUseCase = outbrainSmartFeedUseCase;
  }
}
