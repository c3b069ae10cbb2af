/*
 * Builds LiveMetadataDomain objects for Dagger from six providers: a Context, an EventBus, a
 * CommunicationUseCase, a LiveMetadataRepository, a RefreshLiveMetadataWorker.Manager and a
 * LiveMetadataMapper. The constructor or create() stores the providers. The get() method pulls one
 * value from each provider and passes them to newInstance. newInstance calls the
 * LiveMetadataDomain constructor directly, so callers that already hold the six objects can use it
 * without any providers. The stored providers are the only state.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.mapper.LiveMetadataMapper;
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveMetadataDomain_Factory implements Factory<LiveMetadataDomain> {
  /**
   * The providers are only stored here and none is resolved until get() runs, so building the
   * factory creates no dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommunicationUseCase> communicationUseCaseProvider;

  private final Provider<LiveMetadataRepository> liveMetadataRepositoryProvider;

  private final Provider<RefreshLiveMetadataWorker.Manager> refreshWorkerProvider;

  private final Provider<LiveMetadataMapper> liveMetadataMapperProvider;

  public LiveMetadataDomain_Factory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<LiveMetadataRepository> liveMetadataRepositoryProvider,
      Provider<RefreshLiveMetadataWorker.Manager> refreshWorkerProvider,
      Provider<LiveMetadataMapper> liveMetadataMapperProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.communicationUseCaseProvider = communicationUseCaseProvider;
    this.liveMetadataRepositoryProvider = liveMetadataRepositoryProvider;
    this.refreshWorkerProvider = refreshWorkerProvider;
    this.liveMetadataMapperProvider = liveMetadataMapperProvider;
  }

  @Override
  public LiveMetadataDomain get() {
    // Each call reads the providers left to right in constructor order and builds a new
    // LiveMetadataDomain. Whether the arguments themselves are new objects depends on how each
    // provider is bound.
    return newInstance(contextProvider.get(), eventBusProvider.get(), communicationUseCaseProvider.get(), liveMetadataRepositoryProvider.get(), refreshWorkerProvider.get(), liveMetadataMapperProvider.get());
  }

  public static LiveMetadataDomain_Factory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<LiveMetadataRepository> liveMetadataRepositoryProvider,
      Provider<RefreshLiveMetadataWorker.Manager> refreshWorkerProvider,
      Provider<LiveMetadataMapper> liveMetadataMapperProvider) {
    return new LiveMetadataDomain_Factory(contextProvider, eventBusProvider, communicationUseCaseProvider, liveMetadataRepositoryProvider, refreshWorkerProvider, liveMetadataMapperProvider);
  }

  /**
   * The argument order must match the LiveMetadataDomain constructor, because get() forwards its
   * values positionally.
   */
  public static LiveMetadataDomain newInstance(Context context, EventBus eventBus,
      CommunicationUseCase communicationUseCase, LiveMetadataRepository liveMetadataRepository,
      RefreshLiveMetadataWorker.Manager refreshWorker, LiveMetadataMapper liveMetadataMapper) {
    return new LiveMetadataDomain(context, eventBus, communicationUseCase, liveMetadataRepository, refreshWorker, liveMetadataMapper);
  }
}
