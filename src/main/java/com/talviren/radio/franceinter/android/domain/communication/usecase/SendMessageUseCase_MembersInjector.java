/*
 * Sets the communicationDomain field on an existing SendMessageUseCase, either from a stored
 * provider through injectMembers or directly through the static injectCommunicationDomain, which
 * the factory also calls after construction.
 */
package com.talviren.radio.franceinter.android.domain.communication.usecase;

import com.talviren.radio.franceinter.android.domain.communication.CommunicationDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendMessageUseCase_MembersInjector implements MembersInjector<SendMessageUseCase> {
  private final Provider<CommunicationDomain> communicationDomainProvider;

  public SendMessageUseCase_MembersInjector(Provider<CommunicationDomain> communicationDomainProvider) {
    this.communicationDomainProvider = communicationDomainProvider;
  }

  public static MembersInjector<SendMessageUseCase> create(Provider<CommunicationDomain> communicationDomainProvider) {  
    return new SendMessageUseCase_MembersInjector(communicationDomainProvider);
  }

  @Override
  public void injectMembers(SendMessageUseCase instance) {  
    // Asks the provider on every call, then uses the static setter so both paths assign the field
    // the same way.
    injectCommunicationDomain(instance, communicationDomainProvider.get());
  }

  public static void injectCommunicationDomain(SendMessageUseCase instance, CommunicationDomain communicationDomain) {  
    instance.communicationDomain = communicationDomain;
  }
}
