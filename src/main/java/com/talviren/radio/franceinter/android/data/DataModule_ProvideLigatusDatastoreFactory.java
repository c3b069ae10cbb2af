/*
 * Supplies a LigatusDatastore on demand. It resolves a RemoteConfigDatastore from its provider and
 * hands it to the DataModule's provideLigatusDatastore method. The get path runs through the
 * static provideLigatusDatastore helper, which rejects a null result, so callers of get never
 * receive null. Nothing is cached here: each get call resolves the dependency again and calls the
 * module again.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.ligatus.LigatusDatastore;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see DataModule#provideLigatusDatastore(RemoteConfigDatastore)
 */
public final class DataModule_ProvideLigatusDatastoreFactory implements Factory<LigatusDatastore> {

    private final DataModule module;

    /**
     * Held unresolved, so the RemoteConfigDatastore is fetched only when get runs, not when the
     * factory is built.
     */
    private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

    public DataModule_ProvideLigatusDatastoreFactory(
            DataModule module,
            Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
        this.module = module;
        this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    }

    @Override
    public LigatusDatastore get() {
        return provideLigatusDatastore(module, remoteConfigDatastoreProvider.get());
    }

    /**
     * @see DataModule#provideLigatusDatastore(RemoteConfigDatastore)
     */
    public static DataModule_ProvideLigatusDatastoreFactory create(DataModule module,
            Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
        return new DataModule_ProvideLigatusDatastoreFactory(module, remoteConfigDatastoreProvider);
    }

    /**
     * @see DataModule#provideLigatusDatastore(RemoteConfigDatastore)
     */
    public static LigatusDatastore provideLigatusDatastore(
            DataModule instance, RemoteConfigDatastore remoteConfigDatastore) {
        // If the module method returns null, this throws NullPointerException with the message
        // below instead of returning null.
        return Preconditions.checkNotNull(
                instance.provideLigatusDatastore(remoteConfigDatastore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
