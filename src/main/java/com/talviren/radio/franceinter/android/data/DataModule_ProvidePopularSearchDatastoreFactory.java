/*
 * Creates a PopularSearchDatastore from a RemoteConfigDatastore obtained from its provider at get
 * time. The static providePopularSearchDatastore helper makes the module call and rejects null,
 * and get simply feeds it the resolved configuration datastore. The only state held is the module
 * and the provider, so each get repeats the work.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.popularsearch.PopularSearchDatastore;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see DataModule#providePopularSearchDatastore(RemoteConfigDatastore)
 */
public final class DataModule_ProvidePopularSearchDatastoreFactory implements Factory<PopularSearchDatastore> {

    private final DataModule module;

    /**
     * Stored rather than resolved, so the remote config datastore is not requested while this
     * factory is built.
     */
    private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

    public DataModule_ProvidePopularSearchDatastoreFactory(
            DataModule module,
            Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
        this.module = module;
        this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    }

    @Override
    public PopularSearchDatastore get() {
        return providePopularSearchDatastore(module, remoteConfigDatastoreProvider.get());
    }

    /**
     * @see DataModule#providePopularSearchDatastore(RemoteConfigDatastore)
     */
    public static DataModule_ProvidePopularSearchDatastoreFactory create(
            DataModule module,
            Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
        // Static alternative to the constructor with the same effect.
        return new DataModule_ProvidePopularSearchDatastoreFactory(module, remoteConfigDatastoreProvider);
    }

    /**
     * @see DataModule#providePopularSearchDatastore(RemoteConfigDatastore)
     */
    public static PopularSearchDatastore providePopularSearchDatastore(
            DataModule instance, RemoteConfigDatastore remoteConfigDatastore) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                instance.providePopularSearchDatastore(remoteConfigDatastore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
