/*
 * Builds CommunicationDatastore objects for Dagger. create wraps the Gson, OkHttpClient and
 * SharedPreferencesManager providers in a factory. Each get call then pulls one value from every
 * provider and hands them to newInstance, which calls the constructor directly.
 */
package com.talviren.radio.franceinter.android.data.communication;

import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CommunicationDatastore_Factory implements Factory<CommunicationDatastore> {

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public CommunicationDatastore_Factory(
            Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public CommunicationDatastore get() {
        // Providers are queried on every call, so whether instances are shared is decided by each
        // provider's scope, not here; the argument order matches the constructor.
        return newInstance(
                gsonProvider.get(), okHttpClientProvider.get(), sharedPreferencesManagerProvider.get());
    }

    public static CommunicationDatastore_Factory create(
            Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new CommunicationDatastore_Factory(
                gsonProvider, okHttpClientProvider, sharedPreferencesManagerProvider);
    }

    /**
     * Static, so callers that already hold the three objects can build a datastore without
     * wrapping them in providers.
     */
    public static CommunicationDatastore newInstance(
            Gson gson, OkHttpClient okHttpClient, SharedPreferencesManager sharedPreferencesManager) {
        return new CommunicationDatastore(
                gson, okHttpClient, sharedPreferencesManager);
    }
}
