/*
 * Dagger factory that builds a CommunicationUseCase from four providers: the repository, the
 * remote config datastore, the contact mapper and the answering machine mapper. create wraps the
 * providers in a new factory. get asks each provider for a value and hands the values to
 * newInstance, which calls the constructor directly. Each get call builds a new use case, and
 * whether the dependencies are shared between use cases depends only on the providers passed in.
 */
package com.talviren.radio.franceinter.android.domain.communication;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.domain.communication.mapper.AnsweringMachineMapper;
import com.talviren.radio.franceinter.android.domain.communication.mapper.ContactMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class manages the creation of the CommunicationUseCase.
 */
public final class CommunicationUseCase_Factory implements Factory<CommunicationUseCase> {
    /**
     * No provider is read when the factory is created; every get call reads all four again.
     */
    private final Provider<CommunicationRepository> communicationRepositoryProvider;

    private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

    private final Provider<ContactMapper> contactMapperProvider;

    private final Provider<AnsweringMachineMapper> answeringMachineMapperProvider;

    public CommunicationUseCase_Factory(Provider<CommunicationRepository> communicationRepositoryProvider, Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider, Provider<ContactMapper> contactMapperProvider, Provider<AnsweringMachineMapper> answeringMachineMapperProvider) {
        this.communicationRepositoryProvider = communicationRepositoryProvider;
        this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
        this.contactMapperProvider = contactMapperProvider;
        this.answeringMachineMapperProvider = answeringMachineMapperProvider;
    }

    public static CommunicationUseCase_Factory create(Provider<CommunicationRepository> communicationRepositoryProvider, Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider, Provider<ContactMapper> contactMapperProvider, Provider<AnsweringMachineMapper> answeringMachineMapperProvider) {
        return new CommunicationUseCase_Factory(communicationRepositoryProvider, remoteConfigDatastoreProvider, contactMapperProvider, answeringMachineMapperProvider);
    }

    /**
     * Lets callers that already hold the four dependencies build the use case without providers.
     * The argument order must match the CommunicationUseCase constructor.
     */
    public static CommunicationUseCase newInstance(CommunicationRepository communicationRepository, RemoteConfigDatastore remoteConfigDatastore, ContactMapper contactMapper, AnsweringMachineMapper answeringMachineMapper) {
        return new CommunicationUseCase(communicationRepository, remoteConfigDatastore, contactMapper, answeringMachineMapper);
    }

    @Override
    public CommunicationUseCase get() {
        // Providers are called left to right, repository first, so any work they do at lookup
        // happens in that order.
        return newInstance(communicationRepositoryProvider.get(), remoteConfigDatastoreProvider.get(), contactMapperProvider.get(), answeringMachineMapperProvider.get());
    }
}
