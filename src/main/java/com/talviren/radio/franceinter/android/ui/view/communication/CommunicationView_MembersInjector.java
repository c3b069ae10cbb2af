/*
 * Fills the dependency fields of a CommunicationView: it keeps one Provider per dependency and, on
 * injectMembers, pulls a value from each and writes it straight into the matching field on the
 * view. The static create factory and the constructor build the same object, while the static
 * inject methods let a caller set one field with a value it already holds. Because the fields are
 * assigned directly from this class, the view's fields must be visible from this package and must
 * not be final.
 */
package com.talviren.radio.franceinter.android.ui.view.communication;

import com.talviren.radio.franceinter.android.domain.communication.usecase.GetCommunicationLocalUserDataUseCase;
import com.talviren.radio.franceinter.android.domain.communication.usecase.SendMessageUseCase;
import com.talviren.radio.franceinter.android.domain.communication.usecase.UpdateCommunicationLocalUserDataUseCase;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CommunicationView_MembersInjector implements MembersInjector<CommunicationView> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks them again; whether
   * that yields a new object or a shared one is up to each provider.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<UpdateCommunicationLocalUserDataUseCase> updateCommunicationLocalUserDataUseCaseProvider;

  private final Provider<GetCommunicationLocalUserDataUseCase> getCommunicationLocalUserDataUseCaseProvider;

  public CommunicationView_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<EventBus> eventBusProvider, Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<UpdateCommunicationLocalUserDataUseCase> updateCommunicationLocalUserDataUseCaseProvider,
      Provider<GetCommunicationLocalUserDataUseCase> getCommunicationLocalUserDataUseCaseProvider) {
    this.picassoProvider = picassoProvider;
    this.eventBusProvider = eventBusProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.updateCommunicationLocalUserDataUseCaseProvider = updateCommunicationLocalUserDataUseCaseProvider;
    this.getCommunicationLocalUserDataUseCaseProvider = getCommunicationLocalUserDataUseCaseProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<CommunicationView> create(Provider<Picasso> picassoProvider,
      Provider<EventBus> eventBusProvider, Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<UpdateCommunicationLocalUserDataUseCase> updateCommunicationLocalUserDataUseCaseProvider,
      Provider<GetCommunicationLocalUserDataUseCase> getCommunicationLocalUserDataUseCaseProvider) {
    return new CommunicationView_MembersInjector(picassoProvider, eventBusProvider, sendMessageUseCaseProvider, updateCommunicationLocalUserDataUseCaseProvider, getCommunicationLocalUserDataUseCaseProvider);
  }

  @Override
  public void injectMembers(CommunicationView instance) {
    // Each provider's get is called once per injection, in this fixed order: Picasso, EventBus,
    // then the three use cases; if a provider throws, the chain stops and the later fields keep
    // whatever they held before.
    injectPicasso(instance, picassoProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSendMessageUseCase(instance, sendMessageUseCaseProvider.get());
    injectUpdateCommunicationLocalUserDataUseCase(instance, updateCommunicationLocalUserDataUseCaseProvider.get());
    injectGetCommunicationLocalUserDataUseCase(instance, getCommunicationLocalUserDataUseCaseProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null sets the view's field to null.
   */
  public static void injectPicasso(CommunicationView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectEventBus(CommunicationView instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSendMessageUseCase(CommunicationView instance,
      SendMessageUseCase sendMessageUseCase) {
    instance.sendMessageUseCase = sendMessageUseCase;
  }

  public static void injectUpdateCommunicationLocalUserDataUseCase(CommunicationView instance,
      UpdateCommunicationLocalUserDataUseCase updateCommunicationLocalUserDataUseCase) {
    instance.updateCommunicationLocalUserDataUseCase = updateCommunicationLocalUserDataUseCase;
  }

  public static void injectGetCommunicationLocalUserDataUseCase(CommunicationView instance,
      GetCommunicationLocalUserDataUseCase getCommunicationLocalUserDataUseCase) {
    instance.getCommunicationLocalUserDataUseCase = getCommunicationLocalUserDataUseCase;
  }
}
