/*
 * Builds HeadlinesViewModel instances for Dagger from four providers: a UseCases bundle, mappers
 * for headlines and for headline sections, and a coroutine dispatcher for I/O work. get() reads
 * all four providers and passes the values, in constructor order, to newInstance, which calls the
 * constructor. create() only wraps the providers and builds nothing, so no dependency is resolved
 * until get() runs.
 */
package com.talviren.radio.franceinter.android.screen.headlines;

import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi;
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HeadlinesViewModel_Factory implements Factory<HeadlinesViewModel> {
  // Providers are held instead of values, so dependencies are resolved at each get() rather than
  // when this factory is made.
  private final Provider<HeadlinesViewModel.UseCases> useCasesProvider;

  private final Provider<HeadlineUi.Mapper> headlineUiMapperProvider;

  private final Provider<HeadlineSectionUi.Mapper> headlineSectionUiMapperProvider;

  // Typed only as CoroutineDispatcher, so which dispatcher arrives depends on the binding that
  // supplies it.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public HeadlinesViewModel_Factory(Provider<HeadlinesViewModel.UseCases> useCasesProvider,
      Provider<HeadlineUi.Mapper> headlineUiMapperProvider,
      Provider<HeadlineSectionUi.Mapper> headlineSectionUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.headlineUiMapperProvider = headlineUiMapperProvider;
    this.headlineSectionUiMapperProvider = headlineSectionUiMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public HeadlinesViewModel get() {
    // Java evaluates these arguments left to right, so the UseCases bundle is obtained before the
    // mappers and the dispatcher comes last.
    return newInstance(useCasesProvider.get(), headlineUiMapperProvider.get(), headlineSectionUiMapperProvider.get(), ioDispatcherProvider.get());
  }

  public static HeadlinesViewModel_Factory create(
      Provider<HeadlinesViewModel.UseCases> useCasesProvider,
      Provider<HeadlineUi.Mapper> headlineUiMapperProvider,
      Provider<HeadlineSectionUi.Mapper> headlineSectionUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new HeadlinesViewModel_Factory(useCasesProvider, headlineUiMapperProvider, headlineSectionUiMapperProvider, ioDispatcherProvider);
  }

  // Lets a caller that already holds all four dependencies build the view model directly, without
  // any provider.
  public static HeadlinesViewModel newInstance(HeadlinesViewModel.UseCases useCases,
      HeadlineUi.Mapper headlineUiMapper, HeadlineSectionUi.Mapper headlineSectionUiMapper,
      CoroutineDispatcher ioDispatcher) {
    // Only calls the constructor; the arguments get no validation here.
    return new HeadlinesViewModel(useCases, headlineUiMapper, headlineSectionUiMapper, ioDispatcher);
  }
}
