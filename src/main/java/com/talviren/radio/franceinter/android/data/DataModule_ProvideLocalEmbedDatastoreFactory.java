/*
 * Creates a LocalEmbedDatastore from a SharedPreferencesManager by delegating to
 * DataModule.provideLocalEmbedDatastore. The manager is fetched from its provider inside get. The
 * resulting datastore passes a null check in the static helper before it is returned. No result is
 * stored, so repeated get calls repeat the whole chain.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see DataModule#provideLocalEmbedDatastore(SharedPreferencesManager)
 */
public final class DataModule_ProvideLocalEmbedDatastoreFactory implements Factory<LocalEmbedDatastore> {

    private final DataModule module;

    /**
     * Kept as a provider, so resolving the SharedPreferencesManager waits until a get call.
     */
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public DataModule_ProvideLocalEmbedDatastoreFactory(
            DataModule module,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.module = module;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public LocalEmbedDatastore get() {
        return provideLocalEmbedDatastore(module, sharedPreferencesManagerProvider.get());
    }

    /**
     * @see DataModule#provideLocalEmbedDatastore(SharedPreferencesManager)
     */
    public static DataModule_ProvideLocalEmbedDatastoreFactory create(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        // Equivalent to the public constructor.
        return new DataModule_ProvideLocalEmbedDatastoreFactory(module, sharedPreferencesManagerProvider);
    }

    /**
     * @see DataModule#provideLocalEmbedDatastore(SharedPreferencesManager)
     */
    public static LocalEmbedDatastore provideLocalEmbedDatastore(DataModule instance, SharedPreferencesManager sharedPreferencesManager) {
        // If the module method returns null, this throws NullPointerException with the message
        // below rather than returning it.
        return Preconditions.checkNotNull(
                instance.provideLocalEmbedDatastore(sharedPreferencesManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
