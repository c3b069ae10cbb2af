/*
 * Dagger members injector for AppAlarmCallbackReceiver that stores six providers given at
 * construction. injectMembers pulls one value from each provider and writes it into the matching
 * receiver field. Each field write is also a public static method, so the same assignment can be
 * done without a provider. The receiver's fields are written directly, so they must be non-private
 * and reachable from this package. The injector keeps no state beyond its providers, so one
 * instance can inject many receivers.
 */
package com.talviren.radio.franceinter.android.broadcastreceiver;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppAlarmCallbackReceiver_MembersInjector
    implements MembersInjector<AppAlarmCallbackReceiver> {
  /**
   * Provider fields are final and set once; get() is not called until injectMembers, so nothing is
   * resolved at construction time.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider;

  private final Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<PlayerStopUseCase> playerStopUseCaseProvider;

  private final Provider<DiffusionUseCase> diffusionUseCaseProvider;

  public AppAlarmCallbackReceiver_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<PlayerStopUseCase> playerStopUseCaseProvider,
      Provider<DiffusionUseCase> diffusionUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.playerLaunchLiveUseCaseProvider = playerLaunchLiveUseCaseProvider;
    this.playerLaunchAodUseCaseProvider = playerLaunchAodUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.playerStopUseCaseProvider = playerStopUseCaseProvider;
    this.diffusionUseCaseProvider = diffusionUseCaseProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the providers in the same
   * order. Each parameter has a distinct generic type, so arguments cannot be passed in swapped
   * positions without a compile error.
   */
  public static MembersInjector<AppAlarmCallbackReceiver> create(
      Provider<EventBus> eventBusProvider,
      Provider<PlayerLaunchLiveUseCase> playerLaunchLiveUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<PlayerStopUseCase> playerStopUseCaseProvider,
      Provider<DiffusionUseCase> diffusionUseCaseProvider) {
    return new AppAlarmCallbackReceiver_MembersInjector(
        eventBusProvider,
        playerLaunchLiveUseCaseProvider,
        playerLaunchAodUseCaseProvider,
        trackClickUseCaseProvider,
        playerStopUseCaseProvider,
        diffusionUseCaseProvider);
  }

  /**
   * Calls get() on every provider on each invocation, so a receiver gets whatever that binding
   * returns at that moment: a new object for an unscoped binding or a shared one for a scoped
   * binding. Fields are written in the order shown, so if a provider throws, earlier fields stay
   * set and later ones are left untouched.
   */
  @Override
  public void injectMembers(AppAlarmCallbackReceiver instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectPlayerLaunchLiveUseCase(instance, playerLaunchLiveUseCaseProvider.get());
    injectPlayerLaunchAodUseCase(instance, playerLaunchAodUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
    injectPlayerStopUseCase(instance, playerStopUseCaseProvider.get());
    injectDiffusionUseCase(instance, diffusionUseCaseProvider.get());
  }

  /**
   * Plain field assignment with no null check; passing null leaves the field null.
   */
  public static void injectEventBus(AppAlarmCallbackReceiver instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPlayerLaunchLiveUseCase(
      AppAlarmCallbackReceiver instance,
      PlayerLaunchLiveUseCase playerLaunchLiveUseCase) {
    instance.playerLaunchLiveUseCase = playerLaunchLiveUseCase;
  }

  public static void injectPlayerLaunchAodUseCase(
      AppAlarmCallbackReceiver instance,
      PlayerLaunchAodUseCase playerLaunchAodUseCase) {
    instance.playerLaunchAodUseCase = playerLaunchAodUseCase;
  }

  public static void injectTrackClickUseCase(
      AppAlarmCallbackReceiver instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }

  public static void injectPlayerStopUseCase(
      AppAlarmCallbackReceiver instance,
      PlayerStopUseCase playerStopUseCase) {
    instance.playerStopUseCase = playerStopUseCase;
  }

  public static void injectDiffusionUseCase(
      AppAlarmCallbackReceiver instance,
      DiffusionUseCase diffusionUseCase) {
    instance.diffusionUseCase = diffusionUseCase;
  }
}
