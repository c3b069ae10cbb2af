/*
 * Builds UpdateCommunicationLocalUserDataUseCase instances for the dependency graph: get delegates
 * to provideInstance, which constructs the use case with an EventBus and then sets its
 * communicationDomain field through the members injector. Construction must come first because
 * injection writes into the new instance.
 */
package com.talviren.radio.franceinter.android.domain.communication.usecase;

import com.talviren.radio.franceinter.android.domain.communication.CommunicationDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdateCommunicationLocalUserDataUseCase_Factory implements Factory<UpdateCommunicationLocalUserDataUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommunicationDomain> communicationDomainProvider;

  public UpdateCommunicationLocalUserDataUseCase_Factory(Provider<EventBus> eventBusProvider, Provider<CommunicationDomain> communicationDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.communicationDomainProvider = communicationDomainProvider;
  }

  @Override
  public UpdateCommunicationLocalUserDataUseCase get() {  
    // Both providers are asked again on each call, so whether the bus and domain are shared
    // depends on their scopes.
    return provideInstance(eventBusProvider, communicationDomainProvider);
  }

  public static UpdateCommunicationLocalUserDataUseCase provideInstance(Provider<EventBus> eventBusProvider, Provider<CommunicationDomain> communicationDomainProvider) {  
    UpdateCommunicationLocalUserDataUseCase instance = new UpdateCommunicationLocalUserDataUseCase(eventBusProvider.get());
    // A CommunicationDomain obtained here registers itself on the bus if it is newly built, so
    // extra instances would each store the same update.
    UpdateCommunicationLocalUserDataUseCase_MembersInjector.injectCommunicationDomain(instance, communicationDomainProvider.get());
    return instance;
  }

  public static UpdateCommunicationLocalUserDataUseCase_Factory create(Provider<EventBus> eventBusProvider, Provider<CommunicationDomain> communicationDomainProvider) {  
    return new UpdateCommunicationLocalUserDataUseCase_Factory(eventBusProvider, communicationDomainProvider);
  }

  /**
   * Builds with the constructor only, leaving communicationDomain null until something injects it.
   */
  public static UpdateCommunicationLocalUserDataUseCase newUpdateCommunicationLocalUserDataUseCase(EventBus eventBus) {  
    return new UpdateCommunicationLocalUserDataUseCase(eventBus);
  }
}
