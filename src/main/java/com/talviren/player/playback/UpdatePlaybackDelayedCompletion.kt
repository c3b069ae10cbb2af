/*
 * Waits the given number of milliseconds, then calls the manager's onCompletion. Cancelling the
 * coroutine during the delay prevents completion.
 */
package com.talviren.player.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class UpdatePlaybackDelayedCompletion(
    private val delayBeforeEnd: Long,
    private val manager: PlayerManager
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(delayBeforeEnd)
        manager.onCompletion()
    }
}
