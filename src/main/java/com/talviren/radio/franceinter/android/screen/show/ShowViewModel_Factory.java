/*
 * Builds ShowViewModel instances for Dagger from nine providers. They are a ShowViewModel.UseCases
 * value, a server clock repository, a share manager, five UI mappers (show detail, communication
 * item, next diffusion, next interaction and diffusion) and an IO coroutine dispatcher. On each
 * call, get() pulls a value from every provider and passes them to newInstance, which calls the
 * ShowViewModel constructor. Nothing is cached, so every get() returns a new view model. create
 * wraps the providers, while newInstance builds from ready values without providers.
 */
package com.talviren.radio.franceinter.android.screen.show;

import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository;
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi;
import com.talviren.radio.franceinter.android.screen.show.model.NextDiffusionUi;
import com.talviren.radio.franceinter.android.screen.show.model.NextInteractionUi;
import com.talviren.radio.franceinter.android.screen.show.model.ShowDetailUi;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShowViewModel_Factory implements Factory<ShowViewModel> {
  private final Provider<ShowViewModel.UseCases> useCasesProvider;

  private final Provider<ServerClockRepository> serverClockRepositoryProvider;

  private final Provider<ShareManager> shareManagerProvider;

  /**
   * The five mapper providers each hold a different nested Mapper type, so the compiler rejects a
   * mix-up between them when arguments are passed.
   */
  private final Provider<ShowDetailUi.Mapper> showDetailUimapperProvider;

  private final Provider<CommunicationItemUI.Mapper> communicationItemUImapperProvider;

  private final Provider<NextDiffusionUi.Mapper> nextDiffusionUiMapperProvider;

  private final Provider<NextInteractionUi.Mapper> nextInteractionUiMapperProvider;

  private final Provider<DiffusionUi.Mapper> diffusionUiMapperProvider;

  /**
   * Supplies the dispatcher that becomes the view model's ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ShowViewModel_Factory(Provider<ShowViewModel.UseCases> useCasesProvider,
      Provider<ServerClockRepository> serverClockRepositoryProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<ShowDetailUi.Mapper> showDetailUimapperProvider,
      Provider<CommunicationItemUI.Mapper> communicationItemUImapperProvider,
      Provider<NextDiffusionUi.Mapper> nextDiffusionUiMapperProvider,
      Provider<NextInteractionUi.Mapper> nextInteractionUiMapperProvider,
      Provider<DiffusionUi.Mapper> diffusionUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.serverClockRepositoryProvider = serverClockRepositoryProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.showDetailUimapperProvider = showDetailUimapperProvider;
    this.communicationItemUImapperProvider = communicationItemUImapperProvider;
    this.nextDiffusionUiMapperProvider = nextDiffusionUiMapperProvider;
    this.nextInteractionUiMapperProvider = nextInteractionUiMapperProvider;
    this.diffusionUiMapperProvider = diffusionUiMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static ShowViewModel_Factory create(Provider<ShowViewModel.UseCases> useCasesProvider,
      Provider<ServerClockRepository> serverClockRepositoryProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<ShowDetailUi.Mapper> showDetailUimapperProvider,
      Provider<CommunicationItemUI.Mapper> communicationItemUImapperProvider,
      Provider<NextDiffusionUi.Mapper> nextDiffusionUiMapperProvider,
      Provider<NextInteractionUi.Mapper> nextInteractionUiMapperProvider,
      Provider<DiffusionUi.Mapper> diffusionUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ShowViewModel_Factory(useCasesProvider, serverClockRepositoryProvider, shareManagerProvider, showDetailUimapperProvider, communicationItemUImapperProvider, nextDiffusionUiMapperProvider, nextInteractionUiMapperProvider, diffusionUiMapperProvider, ioDispatcherProvider);
  }

  /**
   * Arguments reach the constructor by position. The parameter order here, in get() and in the
   * ShowViewModel constructor must stay in step when a dependency is added or removed.
   */
  public static ShowViewModel newInstance(ShowViewModel.UseCases useCases,
      ServerClockRepository serverClockRepository, ShareManager shareManager,
      ShowDetailUi.Mapper showDetailUimapper,
      CommunicationItemUI.Mapper communicationItemUImapper,
      NextDiffusionUi.Mapper nextDiffusionUiMapper,
      NextInteractionUi.Mapper nextInteractionUiMapper, DiffusionUi.Mapper diffusionUiMapper,
      CoroutineDispatcher ioDispatcher) {
    return new ShowViewModel(useCases, serverClockRepository, shareManager, showDetailUimapper, communicationItemUImapper, nextDiffusionUiMapper, nextInteractionUiMapper, diffusionUiMapper, ioDispatcher);
  }

  @Override
  public ShowViewModel get() {
    // Each get() reads all nine providers in constructor order. Whether those values are shared
    // between view models depends on each provider, not on this factory.
    return newInstance(useCasesProvider.get(), serverClockRepositoryProvider.get(), shareManagerProvider.get(), showDetailUimapperProvider.get(), communicationItemUImapperProvider.get(), nextDiffusionUiMapperProvider.get(), nextInteractionUiMapperProvider.get(), diffusionUiMapperProvider.get(), ioDispatcherProvider.get());
  }
}
