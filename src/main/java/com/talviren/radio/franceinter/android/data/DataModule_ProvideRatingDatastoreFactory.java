/*
 * Turns a RemoteConfigDatastore into a RatingDatastore via DataModule.provideRatingDatastore,
 * fetching it from its provider on each get call. The static helper does the call and a null
 * check, and get delegates to it.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.rating.RatingDatastore;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see DataModule#provideRatingDatastore(RemoteConfigDatastore)
 */
public final class DataModule_ProvideRatingDatastoreFactory implements Factory<RatingDatastore> {

    private final DataModule module;

    /**
     * Kept as a provider, so resolution waits until get.
     */
    private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

    public DataModule_ProvideRatingDatastoreFactory(
            DataModule module,
            Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
        this.module = module;
        this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    }

    @Override
    public RatingDatastore get() {
        // No result is cached; each call resolves the dependency and invokes the module again.
        return provideRatingDatastore(module, remoteConfigDatastoreProvider.get());
    }

    /**
     * @see DataModule#provideRatingDatastore(RemoteConfigDatastore)
     */
    public static DataModule_ProvideRatingDatastoreFactory create(DataModule module, Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
        return new DataModule_ProvideRatingDatastoreFactory(module, remoteConfigDatastoreProvider);
    }

    /**
     * @see DataModule#provideRatingDatastore(RemoteConfigDatastore)
     */
    public static RatingDatastore provideRatingDatastore(DataModule instance, RemoteConfigDatastore remoteConfigDatastore) {
        // Raises NullPointerException with this message on a null result.
        return Preconditions.checkNotNull(
                instance.provideRatingDatastore(remoteConfigDatastore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
