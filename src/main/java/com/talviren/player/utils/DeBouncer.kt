/*
 * Each debounce call cancels the pending job and starts a new delayed one, so only the last call
 * in a burst runs.
 */
package com.talviren.player.utils

import com.talviren.player.coroutine.PlayerCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal class DeBouncer {
    private var debounceJob: Job? = null

    fun debounce(
        waitMs: Long = 300L,
        coroutineScope: PlayerCoroutineScope,
        destinationFunction: () -> Unit,
    ) {
        // With waitMs 300, calls at 0 and 200 ms cancel the first job, so the action runs once at
        // 500 ms.
        debounceJob?.cancel()
        debounceJob = coroutineScope.launchOnMain {
            delay(waitMs)
            destinationFunction()
        }
    }

    fun cancel() {
        debounceJob?.cancel()
    }
}
