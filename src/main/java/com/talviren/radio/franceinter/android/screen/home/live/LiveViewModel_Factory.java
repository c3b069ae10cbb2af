/*
 * Builds LiveViewModel instances for Dagger from five dependencies: a use-case bundle, three UI
 * mappers and a coroutine dispatcher. get resolves every provider at call time and passes the
 * results to newInstance, which calls the constructor. Each get therefore yields a new view model,
 * and nothing is cached here.
 */
package com.talviren.radio.franceinter.android.screen.home.live;

import com.talviren.radio.franceinter.android.ui.model.BreakingNewsUi;
import com.talviren.radio.franceinter.android.ui.model.LiveMetadataUi;
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
  // Provider fields are read only inside get. Storing providers instead of values defers resolving
  // them until a view model is requested.
  private final Provider<LiveViewModel.UseCases> useCasesProvider;

  private final Provider<LiveMetadataUi.Mapper> liveMetadataUiMapperProvider;

  private final Provider<BreakingNewsUi.Mapper> breakingNewsUiMapperProvider;

  private final Provider<CommunicationItemUI.Mapper> communicationItemUiMapperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LiveViewModel_Factory(Provider<LiveViewModel.UseCases> useCasesProvider,
      Provider<LiveMetadataUi.Mapper> liveMetadataUiMapperProvider,
      Provider<BreakingNewsUi.Mapper> breakingNewsUiMapperProvider,
      Provider<CommunicationItemUI.Mapper> communicationItemUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.liveMetadataUiMapperProvider = liveMetadataUiMapperProvider;
    this.breakingNewsUiMapperProvider = breakingNewsUiMapperProvider;
    this.communicationItemUiMapperProvider = communicationItemUiMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LiveViewModel get() {
    // Providers are read left to right in constructor parameter order. An exception from any of
    // them aborts construction before newInstance runs.
    return newInstance(useCasesProvider.get(), liveMetadataUiMapperProvider.get(), breakingNewsUiMapperProvider.get(), communicationItemUiMapperProvider.get(), ioDispatcherProvider.get());
  }

  // Static entry point equivalent to the constructor that returns the concrete factory type.
  public static LiveViewModel_Factory create(Provider<LiveViewModel.UseCases> useCasesProvider,
      Provider<LiveMetadataUi.Mapper> liveMetadataUiMapperProvider,
      Provider<BreakingNewsUi.Mapper> breakingNewsUiMapperProvider,
      Provider<CommunicationItemUI.Mapper> communicationItemUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LiveViewModel_Factory(useCasesProvider, liveMetadataUiMapperProvider, breakingNewsUiMapperProvider, communicationItemUiMapperProvider, ioDispatcherProvider);
  }

  // Arguments are passed by position. Because all five parameter types differ, swapping two in the
  // LiveViewModel constructor breaks compilation here rather than mixing up dependencies at
  // runtime.
  public static LiveViewModel newInstance(LiveViewModel.UseCases useCases,
      LiveMetadataUi.Mapper liveMetadataUiMapper, BreakingNewsUi.Mapper breakingNewsUiMapper,
      CommunicationItemUI.Mapper communicationItemUiMapper, CoroutineDispatcher ioDispatcher) {
    return new LiveViewModel(useCases, liveMetadataUiMapper, breakingNewsUiMapper, communicationItemUiMapper, ioDispatcher);
  }
}
