/*
 * Dagger factory holding one StandbyRepository provider, which create stores. Every get() fetches
 * a repository from that provider and wraps it in a new StandbyUseCase through newInstance, so no
 * use case is reused across calls.
 */
package com.talviren.radio.franceinter.android.domain.standby;

import com.talviren.radio.franceinter.android.data.standby.StandbyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link StandbyUseCase} instances.
 */
public final class StandbyUseCase_Factory implements Factory<StandbyUseCase> {
    private final Provider<StandbyRepository> standbyRepositoryProvider;

    public StandbyUseCase_Factory(Provider<StandbyRepository> standbyRepositoryProvider) {
        this.standbyRepositoryProvider = standbyRepositoryProvider;
    }

    @Override
    public StandbyUseCase get() {
        return newInstance(standbyRepositoryProvider.get());
    }

    public static StandbyUseCase_Factory create(
            Provider<StandbyRepository> standbyRepositoryProvider) {
        return new StandbyUseCase_Factory(standbyRepositoryProvider);
    }

    /**
     * Static path for building the use case when a repository is already at hand, without going
     * through the provider.
     */
    public static StandbyUseCase newInstance(StandbyRepository standbyRepository) {
        return new StandbyUseCase(standbyRepository);
    }
}
