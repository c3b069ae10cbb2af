/*
 * Builds ActualitiesViewModel instances from a use-case bundle and a coroutine dispatcher. get
 * resolves both providers on every call and passes the results to newInstance, which is the only
 * place the constructor is invoked. create only wraps the providers and does not resolve them.
 */
package com.talviren.radio.franceinter.android.screen.actualities;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActualitiesViewModel_Factory implements Factory<ActualitiesViewModel> {
  private final Provider<ActualitiesViewModel.UseCases> useCasesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ActualitiesViewModel_Factory(Provider<ActualitiesViewModel.UseCases> useCasesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ActualitiesViewModel get() {
    // The use cases are passed first and the dispatcher second, matching the constructor's order.
    // Because newInstance always calls new, each call yields a distinct view model.
    return newInstance(useCasesProvider.get(), ioDispatcherProvider.get());
  }

  public static ActualitiesViewModel_Factory create(Provider<ActualitiesViewModel.UseCases> useCasesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ActualitiesViewModel_Factory(useCasesProvider, ioDispatcherProvider);
  }

  public static ActualitiesViewModel newInstance(ActualitiesViewModel.UseCases useCases,
      CoroutineDispatcher ioDispatcher) {
    return new ActualitiesViewModel(useCases, ioDispatcher);
  }
}
