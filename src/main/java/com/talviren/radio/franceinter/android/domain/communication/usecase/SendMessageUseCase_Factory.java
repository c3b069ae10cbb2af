/*
 * Builds SendMessageUseCase instances for the dependency graph: get delegates to provideInstance,
 * which constructs the use case with an EventBus and then sets its communicationDomain field. The
 * field can only be set once the instance exists, so the order is fixed.
 */
package com.talviren.radio.franceinter.android.domain.communication.usecase;

import com.talviren.radio.franceinter.android.domain.communication.CommunicationDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendMessageUseCase_Factory implements Factory<SendMessageUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommunicationDomain> communicationDomainProvider;

  public SendMessageUseCase_Factory(Provider<EventBus> eventBusProvider, Provider<CommunicationDomain> communicationDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.communicationDomainProvider = communicationDomainProvider;
  }

  @Override
  public SendMessageUseCase get() {  
    // Asks both providers again on each call; whether instances are shared depends on their
    // scopes.
    return provideInstance(eventBusProvider, communicationDomainProvider);
  }

  public static SendMessageUseCase provideInstance(Provider<EventBus> eventBusProvider, Provider<CommunicationDomain> communicationDomainProvider) {  
    SendMessageUseCase instance = new SendMessageUseCase(eventBusProvider.get());
    // Getting a CommunicationDomain here may construct one, and construction registers it on the
    // bus, so several instances would each send the same message.
    SendMessageUseCase_MembersInjector.injectCommunicationDomain(instance, communicationDomainProvider.get());
    return instance;
  }

  public static SendMessageUseCase_Factory create(Provider<EventBus> eventBusProvider, Provider<CommunicationDomain> communicationDomainProvider) {  
    return new SendMessageUseCase_Factory(eventBusProvider, communicationDomainProvider);
  }

  /**
   * Skips field injection, so communicationDomain remains null.
   */
  public static SendMessageUseCase newSendMessageUseCase(EventBus eventBus) {  
    return new SendMessageUseCase(eventBus);
  }
}
