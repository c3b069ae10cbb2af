/*
 * Creates AlarmsViewModel.UseCases, which bundles AlarmsUseCase, TrackClickUseCase and
 * TrackAlarmsViewScreenUseCase. The factory keeps one provider for each. get() takes one value
 * from each provider and passes them to newInstance, which calls the UseCases constructor. create
 * wraps providers into a factory, while newInstance accepts ready values with no providers
 * involved.
 */
package com.talviren.radio.franceinter.android.screen.alarms;

import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAlarmsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmsViewModel_UseCases_Factory implements Factory<AlarmsViewModel.UseCases> {
  private final Provider<AlarmsUseCase> alarmsUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackAlarmsViewScreenUseCase> trackAlarmsViewScreenUseCaseProvider;

  public AlarmsViewModel_UseCases_Factory(Provider<AlarmsUseCase> alarmsUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackAlarmsViewScreenUseCase> trackAlarmsViewScreenUseCaseProvider) {
    this.alarmsUseCaseProvider = alarmsUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackAlarmsViewScreenUseCaseProvider = trackAlarmsViewScreenUseCaseProvider;
  }

  @Override
  public AlarmsViewModel.UseCases get() {
    // Nothing is cached: every call resolves all three providers again and returns a new UseCases
    // holder.
    return newInstance(alarmsUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackAlarmsViewScreenUseCaseProvider.get());
  }

  public static AlarmsViewModel_UseCases_Factory create(
      Provider<AlarmsUseCase> alarmsUseCaseProvider, Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackAlarmsViewScreenUseCase> trackAlarmsViewScreenUseCaseProvider) {
    return new AlarmsViewModel_UseCases_Factory(alarmsUseCaseProvider, trackClickUseCaseProvider, trackAlarmsViewScreenUseCaseProvider);
  }

  /**
   * Passes the arguments straight to the UseCases constructor in this order: alarms, click
   * tracking, screen-view tracking.
   */
  public static AlarmsViewModel.UseCases newInstance(AlarmsUseCase alarmsUseCase,
      TrackClickUseCase trackClickUseCase, TrackAlarmsViewScreenUseCase trackAlarmsViewScreenUseCase) {
    return new AlarmsViewModel.UseCases(alarmsUseCase, trackClickUseCase, trackAlarmsViewScreenUseCase);
  }
}
