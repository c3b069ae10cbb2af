/*
 * Sets three dependencies on an existing StandbyReceiver by direct field assignment, implementing
 * Dagger's MembersInjector contract. The instance holds one Provider per dependency; injectMembers
 * asks each provider for a value at call time and hands it to the matching static setter, in the
 * order preferences manager, stop use case, standby use case. The static setters can also be
 * called on their own with values already in hand.
 */
package com.talviren.radio.franceinter.android.broadcastreceiver;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase;
import com.talviren.radio.franceinter.android.domain.standby.StandbyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandbyReceiver_MembersInjector implements MembersInjector<StandbyReceiver> {
  /**
   * Each provider is queried again on every injectMembers call, so whether receivers share
   * instances depends on the provider itself.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<PlayerStopUseCase> playerStopUseCaseProvider;

  private final Provider<StandbyUseCase> standbyUseCaseProvider;

  public StandbyReceiver_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<PlayerStopUseCase> playerStopUseCaseProvider,
      Provider<StandbyUseCase> standbyUseCaseProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.playerStopUseCaseProvider = playerStopUseCaseProvider;
    this.standbyUseCaseProvider = standbyUseCaseProvider;
  }

  /**
   * Static factory that only forwards to the constructor and returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<StandbyReceiver> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<PlayerStopUseCase> playerStopUseCaseProvider,
      Provider<StandbyUseCase> standbyUseCaseProvider) {
    return new StandbyReceiver_MembersInjector(sharedPreferencesManagerProvider, playerStopUseCaseProvider, standbyUseCaseProvider);
  }

  @Override
  public void injectMembers(StandbyReceiver instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectPlayerStopUseCase(instance, playerStopUseCaseProvider.get());
    injectStandbyUseCase(instance, standbyUseCaseProvider.get());
  }

  public static void injectSharedPreferencesManager(StandbyReceiver instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // Writes the field directly, so it must be visible within this package; a null argument is
    // stored as is.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectPlayerStopUseCase(StandbyReceiver instance,
      PlayerStopUseCase playerStopUseCase) {
    instance.playerStopUseCase = playerStopUseCase;
  }

  public static void injectStandbyUseCase(StandbyReceiver instance, StandbyUseCase standbyUseCase) {
    instance.standbyUseCase = standbyUseCase;
  }
}
