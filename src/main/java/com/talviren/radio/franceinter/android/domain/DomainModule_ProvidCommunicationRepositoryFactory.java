/*
 * Supplies a CommunicationRepository by fetching a CommunicationDataRepository from its provider
 * and passing it to the module's providCommunicationRepository, refusing a null result.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.communication.CommunicationDataRepository;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:CallToDeprecatedMethod")
public final class DomainModule_ProvidCommunicationRepositoryFactory implements Factory<CommunicationRepository> {
  private final DomainModule module;

  private final Provider<CommunicationDataRepository> communicationDataRepositoryProvider;

  public DomainModule_ProvidCommunicationRepositoryFactory(DomainModule module,
      Provider<CommunicationDataRepository> communicationDataRepositoryProvider) {
    this.module = module;
    this.communicationDataRepositoryProvider = communicationDataRepositoryProvider;
  }

  @Override
  public CommunicationRepository get() {
    // The provider is asked on every call, so whether callers share one data repository depends on
    // that provider's scoping, not on this class.
    return providCommunicationRepository(module, communicationDataRepositoryProvider.get());
  }

  public static DomainModule_ProvidCommunicationRepositoryFactory create(DomainModule module,
      Provider<CommunicationDataRepository> communicationDataRepositoryProvider) {
    // Same as calling the constructor; neither checks its arguments for null.
    return new DomainModule_ProvidCommunicationRepositoryFactory(module, communicationDataRepositoryProvider);
  }

  public static CommunicationRepository providCommunicationRepository(DomainModule instance,
      CommunicationDataRepository communicationDataRepository) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // method returns null; otherwise the value is returned unchanged.
    return Preconditions.checkNotNull(instance.providCommunicationRepository(communicationDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
