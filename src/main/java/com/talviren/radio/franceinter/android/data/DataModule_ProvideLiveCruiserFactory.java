/*
 * Builds a LiveCruiser by taking a Context, an EventBus and a ServerClockDatastore from their
 * providers and passing them to DataModule.provideLiveCruiser. get resolves the three providers
 * and delegates to the static provideLiveCruiser, which is where the null check on the result
 * happens. No instance is kept, so each get call repeats the provider lookups and the module call.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.access.webservice.LiveCruiser;
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * @see DataModule#provideLiveCruiser(Context, EventBus, ServerClockDatastore)
 */
public final class DataModule_ProvideLiveCruiserFactory implements Factory<LiveCruiser> {

    private final DataModule module;

    private final Provider<Context> contextProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Read only inside get; until then the three providers are stored, not called.
     */
    private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

    public DataModule_ProvideLiveCruiserFactory(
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
    public LiveCruiser get() {
        // Java evaluates arguments left to right, so the context provider runs first, then the
        // event bus, then the server clock, which matters only if those providers have side
        // effects.
        return provideLiveCruiser(
                module,
                contextProvider.get(),
                eventBusProvider.get(),
                serverClockDatastoreProvider.get());
    }

    /**
     * @see DataModule#provideLiveCruiser(Context, EventBus, ServerClockDatastore)
     */
    public static DataModule_ProvideLiveCruiserFactory create(
            DataModule module,
            Provider<Context> contextProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ServerClockDatastore> serverClockDatastoreProvider) {
        // Same as calling the constructor, with an identical argument order; no provider is
        // resolved here.
        return new DataModule_ProvideLiveCruiserFactory(
                module, contextProvider, eventBusProvider, serverClockDatastoreProvider);
    }

    /**
     * @see DataModule#provideLiveCruiser(Context, EventBus, ServerClockDatastore)
     */
    public static LiveCruiser provideLiveCruiser(
            DataModule instance,
            Context context,
            EventBus eventBus,
            ServerClockDatastore serverClockDatastore) {
        // Throws NullPointerException carrying this message if the module returns null for this
        // non-nullable binding.
        return Preconditions.checkNotNull(
                instance.provideLiveCruiser(context, eventBus, serverClockDatastore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
