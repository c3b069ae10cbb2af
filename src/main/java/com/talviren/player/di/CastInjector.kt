/*
 * Builds a CastService from a logger and an Android context by way of CastProvider.
 */
package com.talviren.player.di

import android.content.Context
import com.talviren.player.cast.CastService
import com.talviren.player.logger.Logger

internal object CastInjector {
    fun provideCastService(logger: Logger, context: Context): CastService {
        val provider = CastProvider
        val castContext = provider.castContext(context)
        // The session manager is derived from the cast context, so that lookup has to come first.
        val castSessionManager = provider.castSessionManager(castContext)
        return CastService.getInstance(logger, castContext, castSessionManager)
    }
}
