/*
 * Supplies a CommunicationDomain built by provideCommunicationDomain$app_release on the held
 * DomainModule from an EventBus and a CommunicationDatastore. Control runs from get() to
 * provideInstance, which resolves the two providers in parameter order, and then to the proxy
 * method, which calls the module and checks the result. No instance is kept, so each get() repeats
 * the whole chain.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.communication.CommunicationDatastore;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideCommunicationDomain$app_releaseFactory implements Factory<CommunicationDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommunicationDatastore> communicationDatastoreProvider;

  public DomainModule_ProvideCommunicationDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider,
      Provider<CommunicationDatastore> communicationDatastoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.communicationDatastoreProvider = communicationDatastoreProvider;
  }

  @Override
  public CommunicationDomain get() {
    return provideInstance(module, eventBusProvider, communicationDatastoreProvider);
  }

  public static CommunicationDomain provideInstance(DomainModule module,
      Provider<EventBus> eventBusProvider,
      Provider<CommunicationDatastore> communicationDatastoreProvider) {
    // The event bus is resolved before the datastore. If either provider throws, the module method
    // is never reached.
    return proxyProvideCommunicationDomain$app_release(module, eventBusProvider.get(), communicationDatastoreProvider.get());
  }

  /**
   * Builds the factory from a module and its two providers without resolving either provider yet.
   */
  public static DomainModule_ProvideCommunicationDomain$app_releaseFactory create(
      DomainModule module, Provider<EventBus> eventBusProvider,
      Provider<CommunicationDatastore> communicationDatastoreProvider) {
    return new DomainModule_ProvideCommunicationDomain$app_releaseFactory(module, eventBusProvider, communicationDatastoreProvider);
  }

  public static CommunicationDomain proxyProvideCommunicationDomain$app_release(
      DomainModule instance, EventBus eventBus, CommunicationDatastore communicationDatastore) {
    // Throws NullPointerException with this message if the module returns null, since the provides
    // method is not declared nullable.
    return Preconditions.checkNotNull(instance.provideCommunicationDomain$app_release(eventBus, communicationDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
