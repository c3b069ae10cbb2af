/*
 * Produces a LiveMetadataDataRepository from a LiveMetadataDatastore and a RemoteConfigDatastore,
 * both obtained from providers only when get is called. get forwards the resolved values, together
 * with the stored DataModule, to the static provideLiveMetadataDataRepository. That helper calls
 * the module and refuses a null result. It can also be called directly with already resolved
 * objects, skipping the providers. Nothing is cached between calls.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDataRepository;
import com.talviren.radio.franceinter.android.data.livemetadata.LiveMetadataDatastore;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see DataModule#provideLiveMetadataDataRepository(LiveMetadataDatastore, RemoteConfigDatastore)
 */
public final class DataModule_ProvideLiveMetadataDataRepositoryFactory implements Factory<LiveMetadataDataRepository> {

    /**
     * The module whose instance method actually builds the repository; every get call reuses this
     * same object.
     */
    private final DataModule module;

    private final Provider<LiveMetadataDatastore> liveMetadataDatastoreProvider;

    private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

    public DataModule_ProvideLiveMetadataDataRepositoryFactory(
            DataModule module,
            Provider<LiveMetadataDatastore> liveMetadataDatastoreProvider,
            Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
        this.module = module;
        this.liveMetadataDatastoreProvider = liveMetadataDatastoreProvider;
        this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    }

    @Override
    public LiveMetadataDataRepository get() {
        // The datastore provider is asked before the remote config provider, following argument
        // order.
        return provideLiveMetadataDataRepository(
                module,
                liveMetadataDatastoreProvider.get(),
                remoteConfigDatastoreProvider.get());
    }

    /**
     * @see DataModule#provideLiveMetadataDataRepository(LiveMetadataDatastore, RemoteConfigDatastore)
     */
    public static DataModule_ProvideLiveMetadataDataRepositoryFactory create(
            DataModule module,
            Provider<LiveMetadataDatastore> liveMetadataDatastoreProvider,
            Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
        // Wraps the providers without resolving them; no dependency is touched until get.
        return new DataModule_ProvideLiveMetadataDataRepositoryFactory(module, liveMetadataDatastoreProvider, remoteConfigDatastoreProvider);
    }

    /**
     * @see DataModule#provideLiveMetadataDataRepository(LiveMetadataDatastore, RemoteConfigDatastore)
     */
    public static LiveMetadataDataRepository provideLiveMetadataDataRepository(
            DataModule instance,
            LiveMetadataDatastore liveMetadataDatastore,
            RemoteConfigDatastore remoteConfigDatastore) {
        // Keeps the rule that this binding is never null by throwing NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(
                instance.provideLiveMetadataDataRepository(liveMetadataDatastore, remoteConfigDatastore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
