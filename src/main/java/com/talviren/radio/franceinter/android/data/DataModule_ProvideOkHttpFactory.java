/*
 * Provides an OkHttpClient by passing a Context, resolved on each get call, to
 * DataModule.provideOkHttp and returning the result once it is checked to be non-null.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * @see DataModule#provideOkHttp(Context)
 */
public final class DataModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {

    private final DataModule module;

    /**
     * Resolved at get time, not at construction.
     */
    private final Provider<Context> contextProvider;

    public DataModule_ProvideOkHttpFactory(DataModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttp(module, contextProvider.get());
    }

    /**
     * @see DataModule#provideOkHttp(Context)
     */
    public static DataModule_ProvideOkHttpFactory create(DataModule module,
            Provider<Context> contextProvider) {
        return new DataModule_ProvideOkHttpFactory(module, contextProvider);
    }

    /**
     * @see DataModule#provideOkHttp(Context)
     */
    public static OkHttpClient provideOkHttp(DataModule instance,
            Context context) {
        // Throws NullPointerException with the message below if provideOkHttp returns null; the
        // client itself is not kept, so each get asks the module again.
        return Preconditions.checkNotNull(
                instance.provideOkHttp(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
