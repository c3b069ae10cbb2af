/*
 * Fills the eight dependency fields of an existing PlayerFragment for Dagger's member injection.
 * create builds an injector around eight Provider objects, and injectMembers takes one value from
 * each and writes it into the fragment through the static setters below. Unlike the home injector,
 * the event bus is set by this class's own injectEventBus rather than through a base-class
 * injector. The fields stay null until injectMembers has run.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveActionUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.SavePlayerStateForResumingUseCase;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Stores providers rather than instances, so values are fetched only when injectMembers runs, and
 * fetched again on each later call.
 */
public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider;

  private final Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private final Provider<SavePlayerStateForResumingUseCase>
      savePlayerStateForResumingUseCaseProvider;

  private final Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackLiveActionUseCase> trackLiveActionUseCaseProvider;

  /**
   * Stores the providers without checking them; a null one shows up only as a NullPointerException
   * when injectMembers calls its get(). The eight Provider types all differ, so a mixed-up
   * argument order fails to compile.
   */
  public PlayerFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<SavePlayerStateForResumingUseCase> savePlayerStateForResumingUseCaseProvider,
      Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackLiveActionUseCase> trackLiveActionUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.picassoProvider = picassoProvider;
    this.playerLaunchLiveUseCaseProvider = playerLaunchLiveUseCaseProvider;
    this.playerLaunchAodUseCaseProvider = playerLaunchAodUseCaseProvider;
    this.savePlayerStateForResumingUseCaseProvider = savePlayerStateForResumingUseCaseProvider;
    this.updateFavouriteShowUseCaseProvider = updateFavouriteShowUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackLiveActionUseCaseProvider = trackLiveActionUseCaseProvider;
  }

  /**
   * Forwards its arguments in the same order to the constructor and exposes the result through the
   * MembersInjector interface.
   */
  public static MembersInjector<PlayerFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<SavePlayerStateForResumingUseCase> savePlayerStateForResumingUseCaseProvider,
      Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackLiveActionUseCase> trackLiveActionUseCaseProvider) {
    return new PlayerFragment_MembersInjector(eventBusProvider, picassoProvider, playerLaunchLiveUseCaseProvider, playerLaunchAodUseCaseProvider, savePlayerStateForResumingUseCaseProvider, updateFavouriteShowUseCaseProvider, trackClickUseCaseProvider, trackLiveActionUseCaseProvider);
  }

  /**
   * Writes the fields in declaration order, fetching each value just before its write. If a
   * provider throws, the earlier fields remain set and the later ones keep their previous values.
   * A null fragment fails with NullPointerException inside injectEventBus, after the event bus
   * provider has already been queried.
   */
  @Override
  public void injectMembers(PlayerFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectPlayerLaunchLiveUseCase(instance, playerLaunchLiveUseCaseProvider.get());
    injectPlayerLaunchAodUseCase(instance, playerLaunchAodUseCaseProvider.get());
    injectSavePlayerStateForResumingUseCase(instance, savePlayerStateForResumingUseCaseProvider.get());
    injectUpdateFavouriteShowUseCase(instance, updateFavouriteShowUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
    injectTrackLiveActionUseCase(instance, trackLiveActionUseCaseProvider.get());
  }

  /**
   * Each setter assigns one field directly with no checks, so the PlayerFragment fields must be
   * reachable from this package, and a null value is stored as given.
   */
  public static void injectEventBus(PlayerFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPicasso(PlayerFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPlayerLaunchLiveUseCase(PlayerFragment instance,
      PlayerLaunchLiveUseCase playerLaunchLiveUseCase) {
    instance.playerLaunchLiveUseCase = playerLaunchLiveUseCase;
  }

  public static void injectPlayerLaunchAodUseCase(PlayerFragment instance,
      PlayerLaunchAodUseCase playerLaunchAodUseCase) {
    instance.playerLaunchAodUseCase = playerLaunchAodUseCase;
  }

  public static void injectSavePlayerStateForResumingUseCase(PlayerFragment instance,
      SavePlayerStateForResumingUseCase savePlayerStateForResumingUseCase) {
    instance.savePlayerStateForResumingUseCase = savePlayerStateForResumingUseCase;
  }

  public static void injectUpdateFavouriteShowUseCase(PlayerFragment instance,
      UpdateFavouriteShowUseCase updateFavouriteShowUseCase) {
    instance.updateFavouriteShowUseCase = updateFavouriteShowUseCase;
  }

  public static void injectTrackClickUseCase(PlayerFragment instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }

  /**
   * This is the last setter injectMembers calls; once it returns, all eight fields have been
   * written.
   */
  public static void injectTrackLiveActionUseCase(PlayerFragment instance,
      TrackLiveActionUseCase trackLiveActionUseCase) {
    instance.trackLiveActionUseCase = trackLiveActionUseCase;
  }
}
