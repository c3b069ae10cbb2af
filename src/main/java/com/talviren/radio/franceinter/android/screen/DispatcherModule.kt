/*
 * Binds Dispatchers.IO to the IoDispatcher qualifier in the singleton component, so classes asking
 * for an @IoDispatcher CoroutineDispatcher get the shared I/O pool.
 */
package com.talviren.radio.franceinter.android.screen

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides the dispatchers injected into the screens' view models.
 */
@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    /**
     * Unscoped, yet every call returns the same Dispatchers.IO object.
     */
    @IoDispatcher
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
