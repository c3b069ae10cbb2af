/*
 * Fetches the shared Cast context asynchronously and, on success, builds a CastService from it and
 * its session manager before passing it to the caller's callback. On failure it logs the error and
 * calls the failure callback. The returned Task gives callers the same lookup to observe.
 */
package com.talviren.player.di

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.tasks.Task
import com.talviren.player.cast.CastService
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import java.util.concurrent.Executors

object CastProvider {

    private val TAG = LogHelper.makeLogTag(CastProvider::class.java)

    /**
     * Each call creates a new single-thread executor and hands it to getSharedInstance; both
     * listeners are added to the resulting Task.
     */
    private fun castContext(
        logger: Logger?,
        context: Context,
        onSuccess: (CastContext) -> Unit,
        onFailure: () -> Unit,
    ): Task<CastContext> = CastContext.getSharedInstance(
        context,
        Executors.newSingleThreadExecutor()
    )
        .addOnSuccessListener { onSuccess(it) }
        .addOnFailureListener {
            // Logger is nullable here, so with no logger only the log line is skipped and
            // onFailure still runs.
            logger?.e(TAG, "Cast context couldn't be retrieved", it)
            onFailure()
        }

    internal fun castService(
        logger: Logger,
        context: CastContext,
        manager: SessionManager
    ) = CastService.getInstance(logger, context, manager)

    internal fun castSessionManager(context: CastContext): SessionManager = context.sessionManager

    fun provideCastService(
        logger: Logger,
        context: Context,
        onCastService: (CastService) -> Unit,
        onFailure: () -> Unit
    ): Task<CastContext> {
        // The session manager is read from the same CastContext just resolved, so the service and
        // its manager always share one context.
        return castContext(logger, context, onSuccess = {
            onCastService(
                castService(
                    logger,
                    it,
                    castSessionManager(it)
                )
            )
        }, onFailure = onFailure)
    }
}
