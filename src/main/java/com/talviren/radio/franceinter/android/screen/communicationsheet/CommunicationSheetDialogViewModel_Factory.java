/*
 * Builds CommunicationSheetDialogViewModel instances from four providers: click tracking, show
 * lookup, an IO dispatcher and batch button-click tracking. The providers are captured at
 * construction and read only in get. get takes one value from each provider and passes them, in
 * constructor order, to newInstance. newInstance is the only place that calls the view model
 * constructor. A change to that constructor's parameters must therefore be mirrored in
 * newInstance, get, create, the constructor here and the fields.
 */
package com.talviren.radio.franceinter.android.screen.communicationsheet;

import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchClickedButtonUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.show.usecase.GetShowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CommunicationSheetDialogViewModel_Factory implements Factory<CommunicationSheetDialogViewModel> {
  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<GetShowUseCase> showUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider;

  public CommunicationSheetDialogViewModel_Factory(
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<GetShowUseCase> showUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider) {
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.showUseCaseProvider = showUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.trackBatchClickedButtonUseCaseProvider = trackBatchClickedButtonUseCaseProvider;
  }

  /**
   * Each call makes a new view model through the new in newInstance. Whether the dependencies
   * inside it are shared between calls depends on the providers, not on this class.
   */
  @Override
  public CommunicationSheetDialogViewModel get() {
    return newInstance(trackClickUseCaseProvider.get(), showUseCaseProvider.get(), ioDispatcherProvider.get(), trackBatchClickedButtonUseCaseProvider.get());
  }

  public static CommunicationSheetDialogViewModel_Factory create(
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<GetShowUseCase> showUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider) {
    return new CommunicationSheetDialogViewModel_Factory(trackClickUseCaseProvider, showUseCaseProvider, ioDispatcherProvider, trackBatchClickedButtonUseCaseProvider);
  }

  /**
   * Argument order must match the view model constructor exactly: click tracking, show use case,
   * IO dispatcher, then batch button tracking.
   */
  public static CommunicationSheetDialogViewModel newInstance(TrackClickUseCase trackClickUseCase,
      GetShowUseCase showUseCase, CoroutineDispatcher ioDispatcher,
      TrackBatchClickedButtonUseCase trackBatchClickedButtonUseCase) {
    return new CommunicationSheetDialogViewModel(trackClickUseCase, showUseCase, ioDispatcher, trackBatchClickedButtonUseCase);
  }
}
