package com.talviren.radio.franceinter.android.ui.utils.extension

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.SendChannel

/**
 * Sends the element unless the channel is closed for send.
 * A cancellation raised while sending is logged and reported as a failed send.
 */
fun <E> SendChannel<E>.safeOffer(element: E): Boolean {
    // Checking first avoids a send attempt on a closed channel. trySend would also fail there.
    if (isClosedForSend) {
        return false
    }

    // trySend never suspends, so a full buffer gives false instead of waiting.
    return try {
        trySend(element).isSuccess
    } catch (e: CancellationException) {
        Log.e("safeOffer", "Received an unhandled cancel of the Channel", e)
        false
    }
}
