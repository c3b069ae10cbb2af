/*
 * Builds a PublicCruiser by delegating to DataModule.providePublicCruiser, passing it a Context,
 * an EventBus and a ServerClockDatastore resolved from providers when get is called. The static
 * providePublicCruiser helper is the shared path for get and for direct callers, and it throws if
 * the module yields null. Nothing is cached here, so repeated get calls repeat the lookups and the
 * module call.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * @see DataModule#providePublicCruiser(Context, EventBus, ServerClockDatastore)
 */
public final class DataModule_ProvidePublicCruiserFactory implements Factory<PublicCruiser> {

    private final DataModule module;

    private final Provider<Context> contextProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * The three providers are stored untouched; none is invoked during construction.
     */
    private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

    public DataModule_ProvidePublicCruiserFactory(
            DataModule module,
            Provider<Context> contextProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ServerClockDatastore> serverClockDatastoreProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
        this.serverClockDatastoreProvider = serverClockDatastoreProvider;
    }

    @Override
    public PublicCruiser get() {
        // Providers run in argument order: context, then event bus, then server clock datastore.
        return providePublicCruiser(
                module,
                contextProvider.get(),
                eventBusProvider.get(),
                serverClockDatastoreProvider.get());
    }

    /**
     * @see DataModule#providePublicCruiser(Context, EventBus, ServerClockDatastore)
     */
    public static DataModule_ProvidePublicCruiserFactory create(
            DataModule module,
            Provider<Context> contextProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ServerClockDatastore> serverClockDatastoreProvider) {
        // Same as using the constructor; no dependency is resolved here.
        return new DataModule_ProvidePublicCruiserFactory(
                module, contextProvider, eventBusProvider, serverClockDatastoreProvider);
    }

    /**
     * @see DataModule#providePublicCruiser(Context, EventBus, ServerClockDatastore)
     */
    public static PublicCruiser providePublicCruiser(
            DataModule instance,
            Context context,
            EventBus eventBus,
            ServerClockDatastore serverClockDatastore) {
        // Throws NullPointerException with the message below when the module returns null.
        return Preconditions.checkNotNull(
                instance.providePublicCruiser(context, eventBus, serverClockDatastore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
