/*
 * Holds a success flag and media browser id and, when invoked, passes both to the manager's
 * onRfMediaPersisted.
 */
package com.talviren.player.playback

import kotlinx.coroutines.CoroutineScope

internal class MediaProviderPersistence(
    private val manager: PlayerManager,
    private val success: Boolean,
    private val mediaBrowserId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        manager.onRfMediaPersisted(success, mediaBrowserId)
    }
}
