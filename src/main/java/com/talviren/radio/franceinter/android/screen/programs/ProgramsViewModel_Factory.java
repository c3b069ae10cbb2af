/*
 * Builds a ProgramsViewModel from a bundle of use cases and a coroutine dispatcher. get() draws
 * the ProgramsViewModel.UseCases bundle first, then the dispatcher, and hands both to newInstance,
 * which calls the constructor. Grouping the use cases into one bundle keeps this factory down to
 * two providers. ProgramsViewModel_UseCases_Factory builds that bundle.
 */
package com.talviren.radio.franceinter.android.screen.programs;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProgramsViewModel_Factory implements Factory<ProgramsViewModel> {
  private final Provider<ProgramsViewModel.UseCases> useCasesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ProgramsViewModel_Factory(Provider<ProgramsViewModel.UseCases> useCasesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ProgramsViewModel get() {
    return newInstance(useCasesProvider.get(), ioDispatcherProvider.get());
  }

  public static ProgramsViewModel_Factory create(
      Provider<ProgramsViewModel.UseCases> useCasesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProgramsViewModel_Factory(useCasesProvider, ioDispatcherProvider);
  }

  public static ProgramsViewModel newInstance(ProgramsViewModel.UseCases useCases,
      CoroutineDispatcher ioDispatcher) {
    return new ProgramsViewModel(useCases, ioDispatcher);
  }
}
