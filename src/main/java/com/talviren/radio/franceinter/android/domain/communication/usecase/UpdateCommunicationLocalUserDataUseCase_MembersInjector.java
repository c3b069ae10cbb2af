/*
 * Dagger members injector that fills the communicationDomain field of an already built
 * UpdateCommunicationLocalUserDataUseCase. injectMembers asks the held provider for a value on
 * each call and hands it to the static setter, which other generated code can also call directly
 * with a value it already has.
 */
package com.talviren.radio.franceinter.android.domain.communication.usecase;

import com.talviren.radio.franceinter.android.domain.communication.CommunicationDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateCommunicationLocalUserDataUseCase_MembersInjector implements MembersInjector<UpdateCommunicationLocalUserDataUseCase> {
  private final Provider<CommunicationDomain> communicationDomainProvider;

  public UpdateCommunicationLocalUserDataUseCase_MembersInjector(
      Provider<CommunicationDomain> communicationDomainProvider) {
    this.communicationDomainProvider = communicationDomainProvider;
  }

  public static MembersInjector<UpdateCommunicationLocalUserDataUseCase> create(
      Provider<CommunicationDomain> communicationDomainProvider) {
    return new UpdateCommunicationLocalUserDataUseCase_MembersInjector(communicationDomainProvider);
  }

  @Override
  public void injectMembers(UpdateCommunicationLocalUserDataUseCase instance) {
    injectCommunicationDomain(instance, communicationDomainProvider.get());
  }

  public static void injectCommunicationDomain(UpdateCommunicationLocalUserDataUseCase instance,
      CommunicationDomain communicationDomain) {
    // Assigns the field directly, so the field has to stay visible to this package; making it
    // private or renaming it breaks this line at compile time.
    instance.communicationDomain = communicationDomain;
  }
}
