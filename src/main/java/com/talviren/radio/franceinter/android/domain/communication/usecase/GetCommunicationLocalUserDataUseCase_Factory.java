/*
 * Builds GetCommunicationLocalUserDataUseCase instances for the dependency graph: get delegates to
 * provideInstance, which constructs the use case with an EventBus and then sets its
 * communicationDomain field through the members injector. Construction has to come first because
 * the field belongs to the new instance.
 */
package com.talviren.radio.franceinter.android.domain.communication.usecase;

import com.talviren.radio.franceinter.android.domain.communication.CommunicationDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetCommunicationLocalUserDataUseCase_Factory implements Factory<GetCommunicationLocalUserDataUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommunicationDomain> communicationDomainProvider;

  public GetCommunicationLocalUserDataUseCase_Factory(Provider<EventBus> eventBusProvider, Provider<CommunicationDomain> communicationDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.communicationDomainProvider = communicationDomainProvider;
  }

  @Override
  public GetCommunicationLocalUserDataUseCase get() {  
    // Both providers are queried again on every call, so sharing depends on their scopes.
    return provideInstance(eventBusProvider, communicationDomainProvider);
  }

  public static GetCommunicationLocalUserDataUseCase provideInstance(Provider<EventBus> eventBusProvider, Provider<CommunicationDomain> communicationDomainProvider) {  
    GetCommunicationLocalUserDataUseCase instance = new GetCommunicationLocalUserDataUseCase(eventBusProvider.get());
    // CommunicationDomain registers itself on the bus when it is constructed; if this provider
    // created a fresh one per call, each would subscribe and every get request would be answered
    // once per instance.
    GetCommunicationLocalUserDataUseCase_MembersInjector.injectCommunicationDomain(instance, communicationDomainProvider.get());
    return instance;
  }

  public static GetCommunicationLocalUserDataUseCase_Factory create(Provider<EventBus> eventBusProvider, Provider<CommunicationDomain> communicationDomainProvider) {  
    return new GetCommunicationLocalUserDataUseCase_Factory(eventBusProvider, communicationDomainProvider);
  }

  /**
   * Constructor only, so communicationDomain stays null until injected separately.
   */
  public static GetCommunicationLocalUserDataUseCase newGetCommunicationLocalUserDataUseCase(EventBus eventBus) {  
    return new GetCommunicationLocalUserDataUseCase(eventBus);
  }
}
