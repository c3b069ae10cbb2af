/*
 * Creates StandbyViewModel objects from four providers: StandbyUseCase, two tracking use cases and
 * a CoroutineDispatcher. get() asks every provider for a value on each call and forwards the
 * values to newInstance, so repeated calls give distinct view models. create builds the factory
 * from providers alone, while newInstance builds a view model from values already in hand.
 */
package com.talviren.radio.franceinter.android.screen.standby;

import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackStandbyViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.standby.StandbyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StandbyViewModel_Factory implements Factory<StandbyViewModel> {
  private final Provider<StandbyUseCase> standbyUseCaseProvider;

  private final Provider<TrackStandbyViewScreenUseCase> trackStandbyViewScreenUseCaseProvider;

  private final Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StandbyViewModel_Factory(Provider<StandbyUseCase> standbyUseCaseProvider,
      Provider<TrackStandbyViewScreenUseCase> trackStandbyViewScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.standbyUseCaseProvider = standbyUseCaseProvider;
    this.trackStandbyViewScreenUseCaseProvider = trackStandbyViewScreenUseCaseProvider;
    this.trackBatchPageUseCaseProvider = trackBatchPageUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Arguments follow the StandbyViewModel constructor's order: standby use case, screen tracking,
   * page tracking, then the dispatcher.
   */
  @Override
  public StandbyViewModel get() {
    return newInstance(standbyUseCaseProvider.get(), trackStandbyViewScreenUseCaseProvider.get(), trackBatchPageUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * No provider is resolved here; resolution waits until get() is called.
   */
  public static StandbyViewModel_Factory create(
      Provider<StandbyUseCase> standbyUseCaseProvider,
      Provider<TrackStandbyViewScreenUseCase> trackStandbyViewScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StandbyViewModel_Factory(standbyUseCaseProvider, trackStandbyViewScreenUseCaseProvider, trackBatchPageUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * The two tracking use cases have different types, so the compiler rejects any swap of those
   * arguments.
   */
  public static StandbyViewModel newInstance(StandbyUseCase standbyUseCase,
      TrackStandbyViewScreenUseCase trackStandbyViewScreenUseCase,
      TrackBatchPageUseCase trackBatchPageUseCase, CoroutineDispatcher ioDispatcher) {
    return new StandbyViewModel(standbyUseCase, trackStandbyViewScreenUseCase, trackBatchPageUseCase, ioDispatcher);
  }
}
