/*
 * Binds to InteractionsService and returns its InteractionsServiceBinder from a suspend call. It
 * keeps the latest connection so that unbind can release it.
 */
package com.talviren.android.rfengage.ui.service

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.util.Log
import kotlinx.coroutines.suspendCancellableCoroutine

internal class InteractionsServiceBinderProvider(
    private val context: Context,
) {
    companion object {
        const val TAG = "InteractionsBinder"
    }

    private var serviceConnection: ServiceConnection? = null

    suspend fun bindAndGetAsync(): InteractionsServiceBinder? {
        Log.d(TAG, "RFEngage Binding InteractionsService...")
        // The coroutine stays suspended after this block returns, until the connection resumes the
        // continuation it was given.
        return suspendCancellableCoroutine<InteractionsServiceBinder?> { continuation ->
            val serviceConnection = InteractionsCoroutineServiceConnection(continuation)
            val intent = Intent(context, InteractionsService::class.java)
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            // Each call replaces the stored connection, so unbind releases only the latest one.
            this.serviceConnection = serviceConnection

            Log.d(TAG, "RFEngage InteractionsService bound : $serviceConnection")
        }
    }

    fun unbind() {
        serviceConnection?.let { context.unbindService(it) }
    }
}
