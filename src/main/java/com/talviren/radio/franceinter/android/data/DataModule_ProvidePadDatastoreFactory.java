/*
 * Assembles a PadDatastore from three inputs: a PublicCruiser, a SharedPreferencesManager and a
 * RemoteConfigDatastore, each taken from its own provider when get is called. get passes them,
 * with the stored DataModule, to the static providePadDatastore. That helper invokes the module
 * and throws if the module returns null. The providers are stored rather than resolved, so
 * building this factory builds none of the three inputs. Each get repeats the provider lookups and
 * the module call.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.pad.PadDatastore;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see DataModule#providePadDatastore(PublicCruiser, SharedPreferencesManager, RemoteConfigDatastore)
 */
public final class DataModule_ProvidePadDatastoreFactory implements Factory<PadDatastore> {

    /**
     * The same module instance serves every get call; the datastore is built by its
     * providePadDatastore method.
     */
    private final DataModule module;

    private final Provider<PublicCruiser> publicCruiserProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

    public DataModule_ProvidePadDatastoreFactory(
            DataModule module,
            Provider<PublicCruiser> publicCruiserProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
        this.module = module;
        this.publicCruiserProvider = publicCruiserProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    }

    @Override
    public PadDatastore get() {
        // Arguments resolve left to right: public cruiser, then shared preferences manager, then
        // remote config datastore.
        return providePadDatastore(
                module,
                publicCruiserProvider.get(),
                sharedPreferencesManagerProvider.get(),
                remoteConfigDatastoreProvider.get());
    }

    /**
     * @see DataModule#providePadDatastore(PublicCruiser, SharedPreferencesManager, RemoteConfigDatastore)
     */
    public static DataModule_ProvidePadDatastoreFactory create(
            DataModule module,
            Provider<PublicCruiser> publicCruiserProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
        // Static counterpart of the constructor; like it, this resolves none of the providers.
        return new DataModule_ProvidePadDatastoreFactory(
                module, publicCruiserProvider, sharedPreferencesManagerProvider, remoteConfigDatastoreProvider);
    }

    /**
     * @see DataModule#providePadDatastore(PublicCruiser, SharedPreferencesManager, RemoteConfigDatastore)
     */
    public static PadDatastore providePadDatastore(
            DataModule instance,
            PublicCruiser publicCruiser,
            SharedPreferencesManager sharedPreferencesManager,
            RemoteConfigDatastore remoteConfigDatastore) {
        // A null from the module raises NullPointerException with this message, so callers of get
        // never see null.
        return Preconditions.checkNotNull(
                instance.providePadDatastore(publicCruiser, sharedPreferencesManager, remoteConfigDatastore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
