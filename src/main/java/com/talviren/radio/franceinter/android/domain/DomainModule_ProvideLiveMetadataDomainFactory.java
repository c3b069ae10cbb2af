/*
 * Supplies LiveMetadataDomain objects by passing six dependencies to
 * DomainModule.provideLiveMetadataDomain. Providers are stored at construction and only resolved
 * when get() is called. Each call asks all six again, Context first and the mapper last, and the
 * static provideLiveMetadataDomain rejects a null module result with a NullPointerException. The
 * static method also lets a caller that already holds the instances build the domain without any
 * providers.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain;
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataRepository;
import com.talviren.radio.franceinter.android.domain.livemetadata.mapper.LiveMetadataMapper;
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideLiveMetadataDomainFactory implements Factory<LiveMetadataDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommunicationUseCase> communicationUseCaseProvider;

  private final Provider<LiveMetadataRepository> liveMetadataRepositoryProvider;

  /**
   * Supplies the nested Manager type of RefreshLiveMetadataWorker, not the worker itself. The
   * static method receives the same value under the name refreshManager.
   */
  private final Provider<RefreshLiveMetadataWorker.Manager> refreshWorkerProvider;

  /**
   * Its value reaches the module as the metadataMapper argument.
   */
  private final Provider<LiveMetadataMapper> liveMetaDataMetadataMapperProvider;

  public DomainModule_ProvideLiveMetadataDomainFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<LiveMetadataRepository> liveMetadataRepositoryProvider,
      Provider<RefreshLiveMetadataWorker.Manager> refreshWorkerProvider,
      Provider<LiveMetadataMapper> liveMetaDataMetadataMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.communicationUseCaseProvider = communicationUseCaseProvider;
    this.liveMetadataRepositoryProvider = liveMetadataRepositoryProvider;
    this.refreshWorkerProvider = refreshWorkerProvider;
    this.liveMetaDataMetadataMapperProvider = liveMetaDataMetadataMapperProvider;
  }

  @Override
  public LiveMetadataDomain get() {
    // Arguments are evaluated left to right, so an exception from one provider stops the rest from
    // being asked and the module is never called. The six types are all distinct, so a swapped
    // argument fails to compile.
    return provideLiveMetadataDomain(module, contextProvider.get(), eventBusProvider.get(), communicationUseCaseProvider.get(), liveMetadataRepositoryProvider.get(), refreshWorkerProvider.get(), liveMetaDataMetadataMapperProvider.get());
  }

  /**
   * Same as the constructor. A new dependency must be added to the fields, the constructor,
   * create, get and the static method, in the same position each time.
   */
  public static DomainModule_ProvideLiveMetadataDomainFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<CommunicationUseCase> communicationUseCaseProvider,
      Provider<LiveMetadataRepository> liveMetadataRepositoryProvider,
      Provider<RefreshLiveMetadataWorker.Manager> refreshWorkerProvider,
      Provider<LiveMetadataMapper> liveMetaDataMetadataMapperProvider) {
    return new DomainModule_ProvideLiveMetadataDomainFactory(module, contextProvider, eventBusProvider, communicationUseCaseProvider, liveMetadataRepositoryProvider, refreshWorkerProvider, liveMetaDataMetadataMapperProvider);
  }

  public static LiveMetadataDomain provideLiveMetadataDomain(DomainModule instance, Context context,
      EventBus eventBus, CommunicationUseCase communicationUseCase,
      LiveMetadataRepository liveMetadataRepository, RefreshLiveMetadataWorker.Manager refreshManager,
      LiveMetadataMapper metadataMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveMetadataDomain(context, eventBus, communicationUseCase, liveMetadataRepository, refreshManager, metadataMapper));
  }
}
