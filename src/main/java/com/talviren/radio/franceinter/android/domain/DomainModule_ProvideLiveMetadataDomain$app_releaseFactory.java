/*
 * Supplies a LiveMetadataDomain to the dependency graph. On each get it takes one value from each
 * of seven providers: Context, EventBus, CommunicationUseCase, LiveMetadataRepository,
 * RefreshLiveMetadataWorker.Manager, PlayerDomain and LiveMetadataMapper. It hands these, with the
 * stored DomainModule, to the module's provideLiveMetadataDomain$app_release. Nothing is resolved
 * when the factory is built, and a null from the module is turned into an exception before it can
 * reach callers.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataRepository;
import com.talviren.radio.franceinter.android.domain.livemetadata.mapper.LiveMetadataMapper;
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker;
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideLiveMetadataDomain$app_releaseFactory implements Factory<LiveMetadataDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommunicationUseCase> communicationUseCaseProvider;

  private final Provider<LiveMetadataRepository> liveMetadataRepositoryProvider;

  /**
   * Supplies the Manager nested in RefreshLiveMetadataWorker, not the worker itself; the module
   * receives it under the parameter name refreshWorker.
   */
  private final Provider<RefreshLiveMetadataWorker.Manager> refreshWorkerProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  /**
   * Supplies the LiveMetadataMapper, which the module receives as its last argument.
   */
  private final Provider<LiveMetadataMapper> liveMetaDataMetadataMapperProvider;

  public DomainModule_ProvideLiveMetadataDomain$app_releaseFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<LiveMetadataRepository> liveMetadataRepositoryProvider,
      Provider<RefreshLiveMetadataWorker.Manager> refreshWorkerProvider, Provider<PlayerDomain> playerDomainProvider,
      Provider<LiveMetadataMapper> liveMetaDataMetadataMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.communicationUseCaseProvider = communicationUseCaseProvider;
    this.liveMetadataRepositoryProvider = liveMetadataRepositoryProvider;
    this.refreshWorkerProvider = refreshWorkerProvider;
    this.playerDomainProvider = playerDomainProvider;
    this.liveMetaDataMetadataMapperProvider = liveMetaDataMetadataMapperProvider;
  }

  /**
   * All seven providers are queried again on every call, left to right from Context to the mapper.
   * An exception from any of them stops the later lookups and the module call. Whether the same
   * LiveMetadataDomain comes back each time is up to the providers and the module.
   */
  @Override
  public LiveMetadataDomain get() {
    return provideLiveMetadataDomain$app_release(module, contextProvider.get(), eventBusProvider.get(), communicationUseCaseProvider.get(), liveMetadataRepositoryProvider.get(), refreshWorkerProvider.get(), playerDomainProvider.get(), liveMetaDataMetadataMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the providers without checking them, so a
   * null provider fails only when get dereferences it.
   */
  public static DomainModule_ProvideLiveMetadataDomain$app_releaseFactory create(
      DomainModule module, Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<LiveMetadataRepository> liveMetadataRepositoryProvider,
      Provider<RefreshLiveMetadataWorker.Manager> refreshWorkerProvider, Provider<PlayerDomain> playerDomainProvider,
      Provider<LiveMetadataMapper> liveMetaDataMetadataMapperProvider) {
    return new DomainModule_ProvideLiveMetadataDomain$app_releaseFactory(module, contextProvider, eventBusProvider, communicationUseCaseProvider, liveMetadataRepositoryProvider, refreshWorkerProvider, playerDomainProvider, liveMetaDataMetadataMapperProvider);
  }

  /**
   * Lets a caller that already holds the seven dependencies build the domain without providers. If
   * the module returns null, checkNotNull throws a NullPointerException with the quoted message.
   */
  public static LiveMetadataDomain provideLiveMetadataDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus, CommunicationUseCase communicationUseCase,
      LiveMetadataRepository liveMetadataRepository, RefreshLiveMetadataWorker.Manager refreshWorker,
      PlayerDomain playerDomain, LiveMetadataMapper liveMetaDataMetadataMapper) {
    return Preconditions.checkNotNull(instance.provideLiveMetadataDomain$app_release(context, eventBus, communicationUseCase, liveMetadataRepository, refreshWorker, playerDomain, liveMetaDataMetadataMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
