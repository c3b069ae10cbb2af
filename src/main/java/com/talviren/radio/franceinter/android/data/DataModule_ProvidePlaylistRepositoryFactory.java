/*
 * Supplies a PlaylistRepository by passing a Context, looked up on each get call, to
 * DataModule.providePlaylistRepository and checking that the result is not null.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.talviren.radio.franceinter.android.service.player.PlaylistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see DataModule#providePlaylistRepository(Context)
 */
public final class DataModule_ProvidePlaylistRepositoryFactory implements Factory<PlaylistRepository> {

    private final DataModule module;

    /**
     * Resolved only inside get.
     */
    private final Provider<Context> contextProvider;

    public DataModule_ProvidePlaylistRepositoryFactory(
            DataModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PlaylistRepository get() {
        // No repository is kept; each call asks the provider for a Context and the module for a
        // repository.
        return providePlaylistRepository(module, contextProvider.get());
    }

    /**
     * @see DataModule#providePlaylistRepository(Context)
     */
    public static DataModule_ProvidePlaylistRepositoryFactory create(DataModule module,
            Provider<Context> contextProvider) {
        return new DataModule_ProvidePlaylistRepositoryFactory(module, contextProvider);
    }

    /**
     * @see DataModule#providePlaylistRepository(Context)
     */
    public static PlaylistRepository providePlaylistRepository(DataModule module, Context context) {
        // The module parameter here is named module rather than instance, but the behaviour
        // matches the other helpers: a null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.providePlaylistRepository(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
