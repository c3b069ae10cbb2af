/*
 * Creates a RemoteConfigDatastore through DataModule.provideRemoteConfigDatastore from a
 * FirebaseRemoteConfig and a Context, both taken from providers when get is called. Several
 * factories in this package depend on a provider of RemoteConfigDatastore, which is the type this
 * one supplies. The static helper runs the module method and rejects a null result.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see DataModule#provideRemoteConfigDatastore(FirebaseRemoteConfig, Context)
 */
public final class DataModule_ProvideRemoteConfigDatastoreFactory implements Factory<RemoteConfigDatastore> {

    private final DataModule module;

    /**
     * Resolved only inside get, together with the Context provider.
     */
    private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    private final Provider<Context> contextProvider;

    public DataModule_ProvideRemoteConfigDatastoreFactory(
            DataModule module,
            Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public RemoteConfigDatastore get() {
        // The Firebase provider is asked before the Context provider, following argument order.
        return provideRemoteConfigDatastore(
                module,
                firebaseRemoteConfigProvider.get(),
                contextProvider.get());
    }

    /**
     * @see DataModule#provideRemoteConfigDatastore(FirebaseRemoteConfig, Context)
     */
    public static DataModule_ProvideRemoteConfigDatastoreFactory create(
            DataModule module,
            Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
            Provider<Context> contextProvider) {
        // Matches the constructor; neither provider is touched.
        return new DataModule_ProvideRemoteConfigDatastoreFactory(module, firebaseRemoteConfigProvider, contextProvider);
    }

    /**
     * @see DataModule#provideRemoteConfigDatastore(FirebaseRemoteConfig, Context)
     */
    public static RemoteConfigDatastore provideRemoteConfigDatastore(
            DataModule instance,
            FirebaseRemoteConfig firebaseRemoteConfig,
            Context context) {
        // Throws NullPointerException with the message below if the module returns null.
        return Preconditions.checkNotNull(
                instance.provideRemoteConfigDatastore(firebaseRemoteConfig, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
