/*
 * Provides a PreferencesDataRepository, built by DataModule.providePreferencesDataRepository from
 * a Context that is resolved on each get call. The static helper performs the module call and the
 * null check; get only supplies the resolved Context.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.preferences.PreferencesDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see DataModule#providePreferencesDataRepository(Context)
 */
public final class DataModule_ProvidePreferencesDataRepositoryFactory implements Factory<PreferencesDataRepository> {

    private final DataModule module;

    /**
     * Not called until get runs.
     */
    private final Provider<Context> contextProvider;

    public DataModule_ProvidePreferencesDataRepositoryFactory(
            DataModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferencesDataRepository get() {
        return providePreferencesDataRepository(module, contextProvider.get());
    }

    /**
     * @see DataModule#providePreferencesDataRepository(Context)
     */
    public static DataModule_ProvidePreferencesDataRepositoryFactory create(DataModule module,
            Provider<Context> contextProvider) {
        // Produces the same factory as the constructor.
        return new DataModule_ProvidePreferencesDataRepositoryFactory(module, contextProvider);
    }

    /**
     * @see DataModule#providePreferencesDataRepository(Context)
     */
    public static PreferencesDataRepository providePreferencesDataRepository(DataModule module, Context context) {
        // A null repository from the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePreferencesDataRepository(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
