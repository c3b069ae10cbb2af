/*
 * Sets the communicationDomain field on an existing GetCommunicationLocalUserDataUseCase, either
 * from a stored provider through injectMembers or directly through the static
 * injectCommunicationDomain, which the factory also calls after construction.
 */
package com.talviren.radio.franceinter.android.domain.communication.usecase;

import com.talviren.radio.franceinter.android.domain.communication.CommunicationDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCommunicationLocalUserDataUseCase_MembersInjector implements MembersInjector<GetCommunicationLocalUserDataUseCase> {
  private final Provider<CommunicationDomain> communicationDomainProvider;

  public GetCommunicationLocalUserDataUseCase_MembersInjector(Provider<CommunicationDomain> communicationDomainProvider) {
    this.communicationDomainProvider = communicationDomainProvider;
  }

  public static MembersInjector<GetCommunicationLocalUserDataUseCase> create(Provider<CommunicationDomain> communicationDomainProvider) {  
    return new GetCommunicationLocalUserDataUseCase_MembersInjector(communicationDomainProvider);
  }

  @Override
  public void injectMembers(GetCommunicationLocalUserDataUseCase instance) {  
    // Takes a value from the provider on each call and passes it to the static setter, so there is
    // one assignment path.
    injectCommunicationDomain(instance, communicationDomainProvider.get());
  }

  /**
   * Overwrites any value the field already holds.
   */
  public static void injectCommunicationDomain(GetCommunicationLocalUserDataUseCase instance, CommunicationDomain communicationDomain) {  
    instance.communicationDomain = communicationDomain;
  }
}
