/*
 * Yields a PathDatastore by resolving a PublicCruiser from its provider and passing it to
 * DataModule.providePathDatastore, with the static helper enforcing a non-null result. Each get
 * call redoes the lookup and the module call.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.path.PathDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see DataModule#providePathDatastore(PublicCruiser)
 */
public final class DataModule_ProvidePathDatastoreFactory implements Factory<PathDatastore> {

    private final DataModule module;

    /**
     * Stored unresolved; the PublicCruiser is requested only inside get.
     */
    private final Provider<PublicCruiser> publicCruiserProvider;

    public DataModule_ProvidePathDatastoreFactory(
            DataModule module,
            Provider<PublicCruiser> publicCruiserProvider) {
        this.module = module;
        this.publicCruiserProvider = publicCruiserProvider;
    }

    @Override
    public PathDatastore get() {
        return providePathDatastore(module, publicCruiserProvider.get());
    }

    /**
     * @see DataModule#providePathDatastore(PublicCruiser)
     */
    public static DataModule_ProvidePathDatastoreFactory create(DataModule module, Provider<PublicCruiser> publicCruiserProvider) {
        // Gives the same object the constructor would.
        return new DataModule_ProvidePathDatastoreFactory(module, publicCruiserProvider);
    }

    /**
     * @see DataModule#providePathDatastore(PublicCruiser)
     */
    public static PathDatastore providePathDatastore(DataModule instance, PublicCruiser publicCruiser) {
        // Throws NullPointerException with the message below on a null result.
        return Preconditions.checkNotNull(
                instance.providePathDatastore(publicCruiser),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
