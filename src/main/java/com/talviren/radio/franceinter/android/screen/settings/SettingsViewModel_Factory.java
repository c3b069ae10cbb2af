/*
 * Builds SettingsViewModel instances for Dagger from five providers: the Rgpd use case,
 * screen-view tracking, settings, click tracking and an IO coroutine dispatcher. On every call,
 * get() asks each provider for a value and passes the values in constructor order to newInstance,
 * which calls the SettingsViewModel constructor. Because nothing is cached, each get() yields a
 * new view model. create is the static entry point that wraps the providers, and newInstance
 * builds a view model from ready values without any provider.
 */
package com.talviren.radio.franceinter.android.screen.settings;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSettingsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase;
import com.talviren.radio.franceinter.android.domain.setting.SettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<RgpdUseCase> rgpdUseCaseProvider;

  private final Provider<TrackSettingsViewScreenUseCase> trackSettingsViewScreenUseCaseProvider;

  private final Provider<SettingsUseCase> settingsUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  /**
   * Supplies the dispatcher that the view model receives as its ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SettingsViewModel_Factory(Provider<RgpdUseCase> rgpdUseCaseProvider,
      Provider<TrackSettingsViewScreenUseCase> trackSettingsViewScreenUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.rgpdUseCaseProvider = rgpdUseCaseProvider;
    this.trackSettingsViewScreenUseCaseProvider = trackSettingsViewScreenUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static SettingsViewModel_Factory create(Provider<RgpdUseCase> rgpdUseCaseProvider,
      Provider<TrackSettingsViewScreenUseCase> trackSettingsViewScreenUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SettingsViewModel_Factory(rgpdUseCaseProvider, trackSettingsViewScreenUseCaseProvider, settingsUseCaseProvider, trackClickUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Arguments go to the constructor by position. All five have distinct types, so a swapped pair
   * fails to compile rather than miswiring at run time.
   */
  public static SettingsViewModel newInstance(RgpdUseCase rgpdUseCase,
      TrackSettingsViewScreenUseCase trackSettingsViewScreenUseCase,
      SettingsUseCase settingsUseCase, TrackClickUseCase trackClickUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new SettingsViewModel(rgpdUseCase, trackSettingsViewScreenUseCase, settingsUseCase, trackClickUseCase, ioDispatcher);
  }

  @Override
  public SettingsViewModel get() {
    // Providers are read in constructor order and nothing is kept, so two get() calls give two
    // separate view models.
    return newInstance(rgpdUseCaseProvider.get(), trackSettingsViewScreenUseCaseProvider.get(), settingsUseCaseProvider.get(), trackClickUseCaseProvider.get(), ioDispatcherProvider.get());
  }
}
