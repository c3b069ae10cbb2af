/*
 * Turns Android's callback-based service binding into a single coroutine result. The continuation
 * is resumed with the cast binder when the service connects, or with null when it disconnects.
 */
package com.talviren.android.rfengage.ui.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * Simple service connection allowing coroutines for getting a [InteractionsServiceBinder]
 */
internal class InteractionsCoroutineServiceConnection(
    private val continuation: Continuation<InteractionsServiceBinder?>,
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A binder of another type makes this cast throw here, outside the continuation.
        continuation.resumeWith(Result.success(binder as InteractionsServiceBinder?))
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        continuation.resumeWith(Result.success(null))
    }
}
