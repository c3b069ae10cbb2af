/*
 * Turns a LiveCruiser into a LiveMetadataDatastore via DataModule.provideLiveMetadataDatastore,
 * resolving the LiveCruiser from its provider on each get call. The static helper performs the
 * module call and a null check, and both get and outside callers go through it.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.webservice.LiveCruiser;
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see DataModule#provideLiveMetadataDatastore(LiveCruiser)
 */
public final class DataModule_ProvideLiveMetadataDatastoreFactory implements Factory<LiveMetadataDatastore> {

    private final DataModule module;

    /**
     * Not called in the constructor, so building this factory does not request a LiveCruiser.
     */
    private final Provider<LiveCruiser> liveCruiserProvider;

    public DataModule_ProvideLiveMetadataDatastoreFactory(
            DataModule module,
            Provider<LiveCruiser> liveCruiserProvider) {
        this.module = module;
        this.liveCruiserProvider = liveCruiserProvider;
    }

    @Override
    public LiveMetadataDatastore get() {
        // Asks the provider again on every call and passes whatever it returns straight through.
        return provideLiveMetadataDatastore(module, liveCruiserProvider.get());
    }

    /**
     * @see DataModule#provideLiveMetadataDatastore(LiveCruiser)
     */
    public static DataModule_ProvideLiveMetadataDatastoreFactory create(DataModule module, Provider<LiveCruiser> liveCruiserProvider) {
        return new DataModule_ProvideLiveMetadataDatastoreFactory(module, liveCruiserProvider);
    }

    /**
     * @see DataModule#provideLiveMetadataDatastore(LiveCruiser)
     */
    public static LiveMetadataDatastore provideLiveMetadataDatastore(DataModule instance, LiveCruiser liveCruiser) {
        // Rejects a null result from the module with NullPointerException.
        return Preconditions.checkNotNull(
                instance.provideLiveMetadataDatastore(liveCruiser),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
