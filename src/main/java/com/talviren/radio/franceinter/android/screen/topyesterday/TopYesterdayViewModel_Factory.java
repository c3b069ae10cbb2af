/*
 * Produces TopYesterdayViewModel objects from a use-case bundle, a DiffusionUi.Mapper and a
 * CoroutineDispatcher. get() pulls one value from each provider per call and passes them to
 * newInstance, so each call yields a separate view model. create and newInstance let callers build
 * the factory or the view model directly.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday;

import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TopYesterdayViewModel_Factory implements Factory<TopYesterdayViewModel> {
  private final Provider<TopYesterdayViewModel.UseCases> useCasesProvider;

  /**
   * The mapper type comes from the headlines package, so this screen shares that model type with
   * it.
   */
  private final Provider<DiffusionUi.Mapper> diffusionUiMapperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TopYesterdayViewModel_Factory(Provider<TopYesterdayViewModel.UseCases> useCasesProvider,
      Provider<DiffusionUi.Mapper> diffusionUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.diffusionUiMapperProvider = diffusionUiMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TopYesterdayViewModel get() {
    return newInstance(useCasesProvider.get(), diffusionUiMapperProvider.get(), ioDispatcherProvider.get());
  }

  public static TopYesterdayViewModel_Factory create(
      Provider<TopYesterdayViewModel.UseCases> useCasesProvider,
      Provider<DiffusionUi.Mapper> diffusionUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TopYesterdayViewModel_Factory(useCasesProvider, diffusionUiMapperProvider, ioDispatcherProvider);
  }

  /**
   * Arguments follow the constructor's order: bundle, then mapper, then dispatcher.
   */
  public static TopYesterdayViewModel newInstance(TopYesterdayViewModel.UseCases useCases,
      DiffusionUi.Mapper diffusionUiMapper, CoroutineDispatcher ioDispatcher) {
    return new TopYesterdayViewModel(useCases, diffusionUiMapper, ioDispatcher);
  }
}
