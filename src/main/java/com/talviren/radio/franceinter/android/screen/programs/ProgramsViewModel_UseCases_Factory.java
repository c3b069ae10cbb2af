/*
 * Builds the ProgramsViewModel.UseCases bundle from four use cases: a programs-by-day screen
 * tracker, a server clock, click tracking and batch page tracking. Each get() call pulls one value
 * from each of the four providers in that order and passes them to newInstance, which calls the
 * UseCases constructor. The argument order must match that constructor. Because all four
 * parameters have distinct types, a swap fails to compile instead of passing unnoticed.
 */
package com.talviren.radio.franceinter.android.screen.programs;

import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackProgramsByDayViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramsViewModel_UseCases_Factory implements Factory<ProgramsViewModel.UseCases> {
  private final Provider<TrackProgramsByDayViewScreenUseCase> trackProgramsByDayViewScreenUseCaseProvider;

  private final Provider<ServerClockUseCase> serverClockUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider;

  public ProgramsViewModel_UseCases_Factory(
      Provider<TrackProgramsByDayViewScreenUseCase> trackProgramsByDayViewScreenUseCaseProvider,
      Provider<ServerClockUseCase> serverClockUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider) {
    this.trackProgramsByDayViewScreenUseCaseProvider = trackProgramsByDayViewScreenUseCaseProvider;
    this.serverClockUseCaseProvider = serverClockUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackBatchPageUseCaseProvider = trackBatchPageUseCaseProvider;
  }

  @Override
  public ProgramsViewModel.UseCases get() {
    // Every get() builds a new UseCases object with new. The use cases inside it are whatever
    // their providers return, whether shared or new.
    return newInstance(trackProgramsByDayViewScreenUseCaseProvider.get(), serverClockUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackBatchPageUseCaseProvider.get());
  }

  public static ProgramsViewModel_UseCases_Factory create(
      Provider<TrackProgramsByDayViewScreenUseCase> trackProgramsByDayViewScreenUseCaseProvider,
      Provider<ServerClockUseCase> serverClockUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider) {
    return new ProgramsViewModel_UseCases_Factory(trackProgramsByDayViewScreenUseCaseProvider, serverClockUseCaseProvider, trackClickUseCaseProvider, trackBatchPageUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the four use cases build the bundle directly, without
   * providers.
   */
  public static ProgramsViewModel.UseCases newInstance(
      TrackProgramsByDayViewScreenUseCase trackProgramsByDayViewScreenUseCase,
      ServerClockUseCase serverClockUseCase, TrackClickUseCase trackClickUseCase,
      TrackBatchPageUseCase trackBatchPageUseCase) {
    return new ProgramsViewModel.UseCases(trackProgramsByDayViewScreenUseCase, serverClockUseCase, trackClickUseCase, trackBatchPageUseCase);
  }
}
