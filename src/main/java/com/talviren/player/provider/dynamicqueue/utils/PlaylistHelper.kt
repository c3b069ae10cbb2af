/*
 * Turns the first path segment of a dynamic-queue browser id into a playlist id; other ids yield
 * null.
 */
package com.talviren.player.provider.dynamicqueue.utils

import android.net.Uri

object PlaylistHelper {
    fun extractPlaylistIdFromParentMediaBrowserId(parentMediaBrowserId: String?): Long? =
        if (parentMediaBrowserId?.startsWith("rfplayer://player.dynamic.queue.rf/") == true) {
            // A non-numeric first segment makes toLong throw.
            Uri.parse(parentMediaBrowserId)?.pathSegments?.firstOrNull()?.toLong()
        } else {
            null
        }
}
