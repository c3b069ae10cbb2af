/*
 * Exposes the domain-layer CommunicationRepository to Dagger by passing a
 * CommunicationDataRepository to DomainModule.provideCommunicationRepository. The factory holds
 * only the module and one provider and stores no result.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.communication.CommunicationDataRepository;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCommunicationRepositoryFactory implements Factory<CommunicationRepository> {
  private final DomainModule module;

  private final Provider<CommunicationDataRepository> communicationDataRepositoryProvider;

  /**
   * Stores references only; the data repository is not requested until get().
   */
  public DomainModule_ProvideCommunicationRepositoryFactory(DomainModule module,
      Provider<CommunicationDataRepository> communicationDataRepositoryProvider) {
    this.module = module;
    this.communicationDataRepositoryProvider = communicationDataRepositoryProvider;
  }

  public static DomainModule_ProvideCommunicationRepositoryFactory create(DomainModule module,
      Provider<CommunicationDataRepository> communicationDataRepositoryProvider) {
    return new DomainModule_ProvideCommunicationRepositoryFactory(module, communicationDataRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a data repository can skip the factory.
   * checkNotNullFromProvides turns a null module result into a NullPointerException.
   */
  public static CommunicationRepository provideCommunicationRepository(DomainModule instance,
      CommunicationDataRepository communicationDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommunicationRepository(communicationDataRepository));
  }

  @Override
  public CommunicationRepository get() {
    // Every call asks the provider again and re-invokes the module method.
    return provideCommunicationRepository(module, communicationDataRepositoryProvider.get());
  }
}
