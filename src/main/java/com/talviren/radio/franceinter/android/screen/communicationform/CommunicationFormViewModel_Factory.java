/*
 * Dagger factory for CommunicationFormViewModel built from a communication use case, a view-screen
 * tracking use case and a coroutine dispatcher. get() resolves the three providers in field order
 * and forwards the results to newInstance, the only place the constructor is called; create() is a
 * static alias for the constructor.
 */
package com.talviren.radio.franceinter.android.screen.communicationform;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CommunicationFormViewModel_Factory implements Factory<CommunicationFormViewModel> {
  private final Provider<CommunicationUseCase> communicationUseCaseProvider;

  private final Provider<TrackCommunicationViewScreenUseCase> trackCommunicationViewScreenUseCaseProvider;

  /**
   * Forwarded to the view model as its ioDispatcher; this class does not use it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CommunicationFormViewModel_Factory(
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<TrackCommunicationViewScreenUseCase> trackCommunicationViewScreenUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.communicationUseCaseProvider = communicationUseCaseProvider;
    this.trackCommunicationViewScreenUseCaseProvider = trackCommunicationViewScreenUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * A new view model is built on every call and nothing here caches it, so any reuse must happen
   * in the caller.
   */
  @Override
  public CommunicationFormViewModel get() {
    return newInstance(communicationUseCaseProvider.get(), trackCommunicationViewScreenUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static CommunicationFormViewModel_Factory create(
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<TrackCommunicationViewScreenUseCase> trackCommunicationViewScreenUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CommunicationFormViewModel_Factory(communicationUseCaseProvider, trackCommunicationViewScreenUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Forwards arguments by position in the same order as the CommunicationFormViewModel
   * constructor, with no null checks here.
   */
  public static CommunicationFormViewModel newInstance(CommunicationUseCase communicationUseCase,
      TrackCommunicationViewScreenUseCase trackCommunicationViewScreenUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new CommunicationFormViewModel(communicationUseCase, trackCommunicationViewScreenUseCase, ioDispatcher);
  }
}
